/*
 * A Serializable canteen record with a name, province, city, county, address, a POI string and a
 * canteen type. Because it is Serializable, it can be put in an Intent or a Bundle.
 */
package com.evvotia.cheftalk.request;

import java.io.Serializable;

/**
 * A restaurant or company record; province, city and county hold area ids.
 */
public class CanTing implements Serializable {

    private String name;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * tencent_poi and canteenType have getters but no setters. Code in this class can only read
     * them, so any values must come from outside.
     */
    private String tencent_poi;
    private String canteenType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTencent_poi() {
        return tencent_poi;
    }

    public String getCanteenType() {
        return canteenType;
    }
}
