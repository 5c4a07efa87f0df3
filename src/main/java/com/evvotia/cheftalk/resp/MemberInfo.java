/*
 * Holds the user's ids, contact details, profile, place, identity and flags, and is Serializable,
 * so the whole record can be written out as one object. The ids and activated have no setters, so
 * they keep their received values. The name, avatar, mobile, place, identity and tagSelected
 * fields can be changed after an edit.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;

/**
 * The signed-in user as the login calls return it.
 */
public class MemberInfo implements Serializable {

    private String aid;
    private String unionId;
    private String openId;
    private String mobile;
    private String name;
    private String avatar;
    /**
     * province, city, country, identityDesc and tagSelected are write-only here: they have setters
     * but no getters.
     */
    private String province;
    private String city;
    private String country;
    /**
     * identity is an int code and identityDesc its text; they have separate setters, so changing
     * one does not update the other.
     */
    private int identity;
    private String identityDesc;
    private boolean activated;
    private boolean tagSelected;

    public String getAid() {
        return aid;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIdentityDesc(String identityDesc) {
        this.identityDesc = identityDesc;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setTagSelected(boolean tagSelected) {
        this.tagSelected = tagSelected;
    }
}
