package com.telrelix.order.event;

/**
 * One department of a hospital (getHospitalAbteilungPage).
 */
public class HospitalAbteilungBena {
    private int hospitalId;
    private int id;
    private String name;

    public HospitalAbteilungBena(int hospitalId, int id, String name) {
        this.hospitalId = hospitalId;
        this.id = id;
        this.name = name;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
