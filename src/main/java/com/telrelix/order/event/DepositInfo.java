/*
 * Plain holder for one wallet log line, with a getter and setter per field and no logic.
 */
package com.telrelix.order.event;

/**
 * One wallet log entry (incomeLogPage's dataKey). operateType 1 is a withdrawal, operateId the
 * record it points to.
 */
public class DepositInfo {
    private int id;
    /**
     * operateId is only meaningful together with operateType, since it names a record of that
     * type.
     */
    private int operateId;
    private int operateType;
    /**
     * Amounts are stored as Strings and never parsed here, so any sum or comparison needs parsing
     * first.
     */
    private String moneyCent;
    private String accountBalanceMoneyCent;
    /**
     * The time is also ready-made text, returned unchanged.
     */
    private String createTimeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperateId() {
        return operateId;
    }

    public void setOperateId(int operateId) {
        this.operateId = operateId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getMoneyCent() {
        return moneyCent;
    }

    public void setMoneyCent(String moneyCent) {
        this.moneyCent = moneyCent;
    }

    public String getAccountBalanceMoneyCent() {
        return accountBalanceMoneyCent;
    }

    public void setAccountBalanceMoneyCent(String accountBalanceMoneyCent) {
        this.accountBalanceMoneyCent = accountBalanceMoneyCent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
