/*
 * Carries a restaurant or company both as a request to send and, through auditStatus and
 * auditMessage, as the record returned after review. Most fields have a getter and a setter, but
 * occupation, auditStatus and auditMessage have only getters, so no setter can change them. It
 * extends BaseRequest and is Serializable. Under Java serialization, the base class's fields are
 * written only if BaseRequest is Serializable itself.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.request.base.BaseRequest;
import java.io.Serializable;

/**
 * A restaurant or company as the member created it; auditStatus and auditMessage tell the review.
 */
public class NewCanTingRequest extends BaseRequest implements Serializable {

    private String shopName;
    private String phone;
    private String category;
    private int occupation;
    /**
     * Region ids are strings, not numbers, so leading zeros and non-numeric codes survive
     * unchanged.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * cityAndCountry is a separate string with its own setter and is not derived from the ids
     * above, so both must be set to keep them consistent.
     */
    private String cityAndCountry;
    private String address;
    /**
     * shop_photo and temp_poi keep their snake-case names, which are the keys a by-name serializer
     * would write.
     */
    private String shop_photo;
    private String temp_poi;
    private int auditStatus;
    private String auditMessage;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getOccupation() {
        return occupation;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getCityAndCountry() {
        return cityAndCountry;
    }

    public void setCityAndCountry(String cityAndCountry) {
        this.cityAndCountry = cityAndCountry;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShop_photo() {
        return shop_photo;
    }

    public void setShop_photo(String shop_photo) {
        this.shop_photo = shop_photo;
    }

    public String getTemp_poi() {
        return temp_poi;
    }

    public void setTemp_poi(String temp_poi) {
        this.temp_poi = temp_poi;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditMessage() {
        return auditMessage;
    }
}
