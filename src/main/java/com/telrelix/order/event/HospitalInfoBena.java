/*
 * Plain holder for one hospital: its id, its name, and a price kept both as an int and as a
 * String, with a getter and setter for each and no logic.
 */
package com.telrelix.order.event;

/**
 * One hospital of getHospitalSet.
 */
public class HospitalInfoBena {
    private int id;
    private String hospitalName;
    /**
     * The two price fields are set separately, and nothing here keeps them in agreement.
     */
    private int price;
    private String priceCent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceCent() {
        return priceCent;
    }

    public void setPriceCent(String priceCent) {
        this.priceCent = priceCent;
    }
}
