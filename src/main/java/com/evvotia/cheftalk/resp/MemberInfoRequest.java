/*
 * A profile-update request. Every profile field is write-only through a setter, except occupation,
 * which can also be read back. It extends BaseRequest, so whatever that base holds is sent along
 * with these fields. It can also carry a whole NewCanTingRequest nested inside it.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class MemberInfoRequest extends BaseRequest {

    private String name;
    private String avatar;
    private String intro;
    /**
     * Stored exactly as given: no format is checked for birthDay or for any other field.
     */
    private String birthDay;
    private String province;
    private String city;
    private String county;
    private String address;
    private String shopName;
    /**
     * Snake-case names such as tencent_poi and the opt_ fields are kept as spelled, since a
     * serializer that maps fields by name would emit exactly these keys.
     */
    private String tencent_poi;
    private String occupation;
    private String cookfreq;
    private String opt_pur_freq;
    private String opt_customer_num;
    private String opt_pur_category;
    private String opt_flavour_brand;
    private String opt_supply_rest_type;
    /**
     * Null unless setNewCanTingRequest is called; the nested object also extends BaseRequest, so
     * serializing it carries its own base fields too.
     */
    private NewCanTingRequest newCanTingRequest;

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTencent_poi(String tencent_poi) {
        this.tencent_poi = tencent_poi;
    }

    /**
     * This is the only getter here, so occupation is the one field callers can read back before
     * sending.
     */
    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setCookfreq(String cookfreq) {
        this.cookfreq = cookfreq;
    }

    public void setOpt_pur_freq(String opt_pur_freq) {
        this.opt_pur_freq = opt_pur_freq;
    }

    public void setOpt_customer_num(String opt_customer_num) {
        this.opt_customer_num = opt_customer_num;
    }

    public void setOpt_pur_category(String opt_pur_category) {
        this.opt_pur_category = opt_pur_category;
    }

    public void setOpt_flavour_brand(String opt_flavour_brand) {
        this.opt_flavour_brand = opt_flavour_brand;
    }

    public void setOpt_supply_rest_type(String opt_supply_rest_type) {
        this.opt_supply_rest_type = opt_supply_rest_type;
    }

    public void setNewCanTingRequest(NewCanTingRequest newCanTingRequest) {
        this.newCanTingRequest = newCanTingRequest;
    }
}
