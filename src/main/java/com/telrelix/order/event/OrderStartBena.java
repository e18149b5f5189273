/*
 * Plain data holder for one order waiting to start, filled through its setters and read through
 * its getters, with no checks or logic of its own, so every field stays 0 or null until it is set.
 */
package com.telrelix.order.event;

/**
 * One paid order waiting to start (unProcessOrderPage). fromServiceStartTimer is in seconds.
 */
public class OrderStartBena {
    private int id;
    private String name;
    private String patientName;
    private String serviceName;
    private String createTimeStr;
    /**
     * Seconds, per the class comment; kept as a long and reads 0 until setFromServiceStartTimer is
     * called.
     */
    private long fromServiceStartTimer;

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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public long getFromServiceStartTimer() {
        return fromServiceStartTimer;
    }

    public void setFromServiceStartTimer(long fromServiceStartTimer) {
        this.fromServiceStartTimer = fromServiceStartTimer;
    }
}
