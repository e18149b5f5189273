package com.telrelix.order.event;

import java.io.Serializable;

/**
 * One bound bank card (bankCardPage's bankCardKey). A card with no fields set stands for the
 * "add" entry at the end of the list.
 */
public class BankInfo implements Serializable {
    private int id;
    private String ico;
    private String bankCardNo;
    private String bankCardTypeName;
    private String bankCardTempleteName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardTypeName() {
        return bankCardTypeName;
    }

    public void setBankCardTypeName(String bankCardTypeName) {
        this.bankCardTypeName = bankCardTypeName;
    }

    public String getBankCardTempleteName() {
        return bankCardTempleteName;
    }

    public void setBankCardTempleteName(String bankCardTempleteName) {
        this.bankCardTempleteName = bankCardTempleteName;
    }
}
