/*
 * Serializable data holder for one order: patient and booking details, order number, payment and
 * status codes, timers and a price string. The two constructors fill separate field groups. The
 * first sets the eleven patient and booking fields, and the second sets the nine order and payment
 * fields. An object built by either one keeps the other group at defaults (0 or null) until its
 * setters run. priceCent is set only through its setter. Every field has a plain getter and
 * setter, and toString prints all twenty-one fields.
 */
package com.telrelix.order.event;

import java.io.Serializable;

public class OrderBena implements Serializable{
    /**
     * Sets only the patient and booking fields; order_id, orderNo, the pay and state codes and
     * both timers stay 0 or null, and priceCent stays null.
     */
    public OrderBena(String patient_name, String patient_phone, int patient_age, int patient_id, int patient_sex, int patient_relation, String hospitalName, String specialRequirement, int shuttleTransferState, int assistanceState, String expectTimeStr) {
        this.patient_name = patient_name;
        this.patient_phone = patient_phone;
        this.patient_age = patient_age;
        this.patient_id = patient_id;
        this.patient_sex = patient_sex;
        this.patient_relation = patient_relation;
        this.hospitalName = hospitalName;
        this.specialRequirement = specialRequirement;
        this.shuttleTransferState = shuttleTransferState;
        this.assistanceState = assistanceState;
        this.expectTimeStr = expectTimeStr;
    }
    /**
     * Leaves every int and long at 0 and every String, plus the boxed Long timer, at null, so
     * callers must fill fields through setters before reading them.
     */
    public OrderBena(){

    }

    /**
     * Package-private fields, so same-package code can read and write them directly as well as
     * through the accessors.
     */
    String patient_name;
    String  patient_phone;
    int  patient_age;
    int  patient_id;
    int patient_sex;
    int patient_relation;
    String hospitalName;
    String specialRequirement;
    int shuttleTransferState;
    int assistanceState;
    String expectTimeStr;

    /**
     * Order-side fields, filled only by the second constructor or by setters.
     */
    int order_id;
    String orderNo;
    /**
     * Payment and order status are raw int codes; this class defines no constants for their
     * meanings and checks no range.
     */
    int payType;
    int payState;
    int state;
    /**
     * Boxed Long, unlike fromServiceStartTimer, so it can be null; unboxing a null getter result
     * into a long throws NullPointerException.
     */
    Long assignOrderTimer;
    long fromServiceStartTimer;
    String payCompleteTimeStr;
    String createTimeStr;

    /**
     * The price is kept as text, not a number, so callers converting it must handle null and
     * non-numeric values themselves.
     */
    public String getPriceCent() {
        return priceCent;
    }

    public void setPriceCent(String priceCent) {
        this.priceCent = priceCent;
    }

    /**
     * Neither constructor sets this field, so it is null unless setPriceCent is called.
     */
    String priceCent;

    /**
     * Sets only the order and payment fields; a null assignOrderTimer is stored as is, while
     * fromServiceStartTimer is primitive and defaults to 0 rather than null.
     */
    public OrderBena(int order_id, String orderNo, int payType, int payState, int state, Long assignOrderTimer, long fromServiceStartTimer, String payCompleteTimeStr, String createTimeStr) {
        this.order_id = order_id;
        this.orderNo = orderNo;
        this.payType = payType;
        this.payState = payState;
        this.state = state;
        this.assignOrderTimer = assignOrderTimer;
        this.fromServiceStartTimer = fromServiceStartTimer;
        this.payCompleteTimeStr = payCompleteTimeStr;
        this.createTimeStr = createTimeStr;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_phone() {
        return patient_phone;
    }

    public void setPatient_phone(String patient_phone) {
        this.patient_phone = patient_phone;
    }

    public int getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(int patient_age) {
        this.patient_age = patient_age;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public int getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(int patient_sex) {
        this.patient_sex = patient_sex;
    }

    public int getPatient_relation() {
        return patient_relation;
    }

    public void setPatient_relation(int patient_relation) {
        this.patient_relation = patient_relation;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getSpecialRequirement() {
        return specialRequirement;
    }

    public void setSpecialRequirement(String specialRequirement) {
        this.specialRequirement = specialRequirement;
    }

    public int getShuttleTransferState() {
        return shuttleTransferState;
    }

    public void setShuttleTransferState(int shuttleTransferState) {
        this.shuttleTransferState = shuttleTransferState;
    }

    public int getAssistanceState() {
        return assistanceState;
    }

    public void setAssistanceState(int assistanceState) {
        this.assistanceState = assistanceState;
    }

    public String getExpectTimeStr() {
        return expectTimeStr;
    }

    public void setExpectTimeStr(String expectTimeStr) {
        this.expectTimeStr = expectTimeStr;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * May return null when the timer was never set; see the field.
     */
    public Long getAssignOrderTimer() {
        return assignOrderTimer;
    }

    public void setAssignOrderTimer(Long assignOrderTimer) {
        this.assignOrderTimer = assignOrderTimer;
    }

    /**
     * Returns 0 when never set, since the field is a primitive long.
     */
    public long getFromServiceStartTimer() {
        return fromServiceStartTimer;
    }

    public void setFromServiceStartTimer(long fromServiceStartTimer) {
        this.fromServiceStartTimer = fromServiceStartTimer;
    }

    public String getPayCompleteTimeStr() {
        return payCompleteTimeStr;
    }

    public void setPayCompleteTimeStr(String payCompleteTimeStr) {
        this.payCompleteTimeStr = payCompleteTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Joins every field into one string and wraps String values in single quotes, so a null String
     * prints as 'null' and looks the same as the literal text null; the output includes the
     * patient's name and phone.
     */
    @Override
    public String toString() {
        return "OrderBena{" +
                "patient_name='" + patient_name + '\'' +
                ", patient_phone='" + patient_phone + '\'' +
                ", patient_age=" + patient_age +
                ", patient_id=" + patient_id +
                ", patient_sex=" + patient_sex +
                ", patient_relation=" + patient_relation +
                ", hospitalName='" + hospitalName + '\'' +
                ", specialRequirement='" + specialRequirement + '\'' +
                ", shuttleTransferState=" + shuttleTransferState +
                ", assistanceState=" + assistanceState +
                ", expectTimeStr='" + expectTimeStr + '\'' +
                ", order_id=" + order_id +
                ", orderNo='" + orderNo + '\'' +
                ", payType=" + payType +
                ", payState=" + payState +
                ", state=" + state +
                ", assignOrderTimer=" + assignOrderTimer +
                ", fromServiceStartTimer=" + fromServiceStartTimer +
                ", payCompleteTimeStr='" + payCompleteTimeStr + '\'' +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", priceCent='" + priceCent + '\'' +
                '}';
    }
}
