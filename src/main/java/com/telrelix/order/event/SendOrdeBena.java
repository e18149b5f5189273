/*
 * Data holder for an assigned order: record id, buy order id, patient and accompanying member ids,
 * assignment completion time, order name, head image string, patient name and expected time. The
 * nine-argument constructor sets every field; the empty one leaves ints at 0 and Strings at null.
 * The getters and setters only read and write fields.
 */
package com.telrelix.order.event;

public class SendOrdeBena {
    /**
     * Takes four ints followed by five Strings in a fixed order; swapping two same-typed values,
     * such as the member ids or the two time strings, compiles without error and stores wrong
     * data.
     */
    public SendOrdeBena(int id, int buyOrderId, int patientMemberId, int accompanyMemberId, String assignCompleteTimeStr, String orderName, String headImg, String patientName,String expectTimeStr) {
        this.id = id;
        this.buyOrderId = buyOrderId;
        this.patientMemberId = patientMemberId;
        this.accompanyMemberId = accompanyMemberId;
        this.assignCompleteTimeStr = assignCompleteTimeStr;
        this.orderName = orderName;
        this.headImg = headImg;
        this.patientName = patientName;
        this.expectTimeStr=expectTimeStr;
    }
    public SendOrdeBena(){

    }

    /**
     * Package-private fields, reachable directly from this package as well as through the
     * accessors.
     */
    int id;
    int  buyOrderId;
    int  patientMemberId;
    int  accompanyMemberId;
    /**
     * Times are kept as preformatted strings; this class does no parsing or checking of their
     * format.
     */
    String assignCompleteTimeStr;
    String orderName;
    String headImg;
    String patientName;
    String expectTimeStr;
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

    public int getPatientMemberId() {
        return patientMemberId;
    }

    public void setPatientMemberId(int patientMemberId) {
        this.patientMemberId = patientMemberId;
    }

    public int getAccompanyMemberId() {
        return accompanyMemberId;
    }

    public void setAccompanyMemberId(int accompanyMemberId) {
        this.accompanyMemberId = accompanyMemberId;
    }

    public String getAssignCompleteTimeStr() {
        return assignCompleteTimeStr;
    }

    public void setAssignCompleteTimeStr(String assignCompleteTimeStr) {
        this.assignCompleteTimeStr = assignCompleteTimeStr;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getExpectTimeStr() {
        return expectTimeStr;
    }

    public void setExpectTimeStr(String expectTimeStr) {
        this.expectTimeStr = expectTimeStr;
    }
}
