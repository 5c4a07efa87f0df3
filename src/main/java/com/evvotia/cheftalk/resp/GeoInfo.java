/*
 * Serializable node of an address tree, holding one name and id per level and the next level down
 * in districts. Gson reads the name from "provice", "city" or "districts" and the id from
 * "proviceId", "cityId" or "districtsId", so one class covers each level.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地理编码
 */
public class GeoInfo implements Serializable {
    @SerializedName(alternate = {"city", "districts"}, value = "provice")
    private String name;
    @SerializedName(alternate = {"cityId", "districtsId"}, value = "proviceId")
    private int addressId;
    /**
     * Filled from the "child" key; each entry is another GeoInfo, so the tree nests as deep as the
     * JSON does.
     */
    @SerializedName("child")
    private ArrayList<GeoInfo> districts;
    /**
     * No annotation, so Gson maps it by its own field name.
     */
    private String addressIdStrings;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * There is no setter, so addressId is filled only by deserialization.
     */
    public int getAddressId() {
        return addressId;
    }

    public ArrayList<GeoInfo> getDistricts() {
        return districts;
    }

    public void setDistricts(ArrayList<GeoInfo> districts) {
        this.districts = districts;
    }

    public String getAddressIdStrings() {
        return addressIdStrings;
    }

    public void setAddressIdStrings(String addressIdStrings) {
        this.addressIdStrings = addressIdStrings;
    }
}
