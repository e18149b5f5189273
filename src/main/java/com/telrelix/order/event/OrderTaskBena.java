/*
 * Mutable record of one task step, filled field by field through setters and read back through
 * getters, with no checks on any value. Ints start at 0 and strings at null, so a step that is
 * never filled reads as state 0, the open state.
 */
package com.telrelix.order.event;

/**
 * One step of a running order's task list (orderTaskSet). state 0 is open, 1 done.
 */
public class OrderTaskBena {
    private int id;
    /**
     * Id of the order this step belongs to; the holder keeps only the number and does not link to
     * any order object.
     */
    private int buyOrderId;
    private int taskTempleteId;
    private String createTimeStr;
    /**
     * 0 is open and 1 is done, per the class comment; the setter accepts any int, so other values
     * pass through unchanged.
     */
    private int state;
    private String taskIcon;
    private String taskCommentIcon1;
    private String deadTaskIcon;
    private int taskStep;
    private String taskName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public int getTaskTempleteId() {
        return taskTempleteId;
    }

    public void setTaskTempleteId(int taskTempleteId) {
        this.taskTempleteId = taskTempleteId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getTaskCommentIcon1() {
        return taskCommentIcon1;
    }

    public void setTaskCommentIcon1(String taskCommentIcon1) {
        this.taskCommentIcon1 = taskCommentIcon1;
    }

    public String getDeadTaskIcon() {
        return deadTaskIcon;
    }

    public void setDeadTaskIcon(String deadTaskIcon) {
        this.deadTaskIcon = deadTaskIcon;
    }

    public int getTaskStep() {
        return taskStep;
    }

    public void setTaskStep(int taskStep) {
        this.taskStep = taskStep;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
