/*
 * Plain holder for one offered order on the home screen, with a getter and setter for each of its
 * five fields and no logic. Unlike BankInfo it is not Serializable, so it cannot be put into an
 * Intent extra as it is.
 */
package com.telrelix.order.event;

/**
 * One order offered on the home screen (orderAssignPage): id is the buyOrderId, hospital the
 * orderName.
 */
public class BannerItem {
    private int id;
    /**
     * The time is kept as ready-made text, and nothing here parses it.
     */
    private String time;
    private String hospital;
    private String patientName;
    private String serviceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
