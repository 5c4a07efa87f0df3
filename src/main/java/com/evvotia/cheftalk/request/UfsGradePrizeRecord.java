/*
 * A prize-record body. The int ids gradeId and prizeId sit alongside the strings mobile, name,
 * recipients and size, plus the address parts province, city, country and address. Every field has
 * only a setter, and the two ids stay 0 until they are set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class UfsGradePrizeRecord extends BaseRequest {

    private int gradeId;
    private int prizeId;
    private String mobile;
    private String name;
    private String recipients;
    private String size;
    private String province;
    private String city;
    private String country;
    private String address;

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
