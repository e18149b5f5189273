/*
 * Mutable holder for one withdrawal row, set and read through plain accessors with no checks.
 */
package com.telrelix.order.event;

/**
 * One withdrawal record (withDrawPage's WithDrawPageKey), as the list shows it.
 */
public class TransactionInfo {
    private int id;
    private String name;
    /**
     * The amount is kept as text, so it shows as it was set; nothing in this class does arithmetic
     * with it.
     */
    private String money;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
