/*
 * Holds one row of an order list: id, name, state, pay and registration codes, patient name, head
 * image string and creation time string. The eight-argument constructor sets every field; the
 * empty one leaves ints at 0 and Strings at null for setters to fill. The accessors only read and
 * write fields.
 */
package com.telrelix.order.event;

public class OrderListBena {
    /**
     * Package-private fields, so same-package code can read and write them without accessors.
     */
    int id;
    String name;
    int state;
    String patientName;
    String patientHeadImg;
    String createTimeStr;
    int payState;
    int registrationState;

    /**
     * Argument order matters: state, payState and registrationState are all ints, so passing them
     * in the wrong order still compiles and silently stores wrong values.
     */
    public OrderListBena(int id, String name, int state, String patientName, String patientHeadImg, String createTimeStr, int payState, int registrationState) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.patientName = patientName;
        this.patientHeadImg = patientHeadImg;
        this.createTimeStr = createTimeStr;
        this.payState = payState;
        this.registrationState = registrationState;
    }

    public int getRegistrationState() {
        return registrationState;
    }

    public void setRegistrationState(int registrationState) {
        this.registrationState = registrationState;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public OrderListBena(){

    }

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientHeadImg() {
        return patientHeadImg;
    }

    public void setPatientHeadImg(String patientHeadImg) {
        this.patientHeadImg = patientHeadImg;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
