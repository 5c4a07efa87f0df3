/*
 * Holds one member's profile as plain fields with getter/setter pairs: birth year, month and day
 * kept as separate strings beside a combined birthday string, location references alongside
 * display names, free text, and survey answers stored either as a single CodeValueBean choice or
 * as a list of them. Most accessors return the field untouched, so null stays null. A few display
 * getters turn null into an empty string, and getMobile runs the stored number through a
 * decryption step before returning it. Field declarations are interleaved with accessors, which
 * Java allows, so where a field is declared tells nothing about payload order.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.util.AESUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.List;

public class MemberDetail {
    /**
     * birth_year : 2018
     * opt_pur_freq : { "code": "AFTER_MEAL", "value": "HPCHEF_MP_PF1" }
     * opt_activityInfo_getMethod : [{ "code": "DD", "value": "HPCHEF_PT_RAM_DD" }]
     * opt_pur_category : [{ "code": "GRAIN_OILS", "value": "HPCHEF_MP_PURCAT_GrainsOils" }]
     * opt_flavour_brand : [{ "code": "YD", "value": "HPCHEF_MP_YD" }]
     * city : User/city/224692
     * country : User/country/677105
     * birth_month : 1
     * opt_cook_freq : { "code": "5TIMES_WEEK", "value": "HPCHEF_MP_CF1" }
     * marriage : { "code": "SINGLE", "value": "HPCHEF_MP_MS1" }
     * opt_wantToKnow : [{ "code": "STAFF_MANAGEMENT", "value": "HPCHEF_MP_WTK7" }]
     * opt_supply_rest_type : [{ "code": "YDZS", "value": "HPCHEF_MP_RST1" }]
     * cook_freq :
     * birthday : 2014 年 01 月 01 日
     * temp_poi :
     * opt_customer_num : { "code": "LESS_ONEHUNDRED", "value": "HPCHEF_MP_CN1" }
     * avatar :
     * shop_name :
     * birth_day : 1
     * intro :
     */

    private String birth_year;
    /**
     * The opt_ fields typed as a single CodeValueBean hold one chosen answer, while the List
     * fields hold several; the sample above shows both shapes, e.g. opt_pur_freq as one object and
     * opt_pur_category as an array.
     */
    private CodeValueBean opt_pur_freq;
    private String birth_month;
    private CodeValueBean opt_cook_freq;
    private String temp_poi;
    private CodeValueBean opt_customer_num;
    private String birth_day;
    private String intro;
    private List<CodeValueBean> opt_activityInfo_getMethod;
    private List<CodeValueBean> opt_pur_category;
    private List<CodeValueBean> opt_flavour_brand;
    private List<CodeValueBean> opt_wantToKnow;
    private List<CodeValueBean> opt_supply_rest_type;


    /**
     * birth_month, birth_year and birth_day are separate strings and nothing here keeps them in
     * step with the birthday field; setting one leaves the others as they were.
     */
    public String getBirth_month() {
        return birth_month;
    }

    public void setBirth_month(String birth_month) {
        this.birth_month = birth_month;
    }

    public String getBirth_year() {
        return birth_year;
    }

    public void setBirth_year(String birth_year) {
        this.birth_year = birth_year;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state.
     */
    public List<CodeValueBean> getOpt_activityInfo_getMethod() {
        return opt_activityInfo_getMethod;
    }

    public void setOpt_activityInfo_getMethod(List<CodeValueBean> opt_activityInfo_getMethod) {
        this.opt_activityInfo_getMethod = opt_activityInfo_getMethod;
    }


    public CodeValueBean getOpt_cook_freq() {
        return opt_cook_freq;
    }

    public void setOpt_cook_freq(CodeValueBean opt_cook_freq) {
        this.opt_cook_freq = opt_cook_freq;
    }


    public List<CodeValueBean> getOpt_wantToKnow() {
        return opt_wantToKnow;
    }

    public void setOpt_wantToKnow(List<CodeValueBean> opt_wantToKnow) {
        this.opt_wantToKnow = opt_wantToKnow;
    }


    public String getTemp_poi() {
        return temp_poi;
    }

    public void setTemp_poi(String temp_poi) {
        this.temp_poi = temp_poi;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String nickname;

    public List<CodeValueBean> getOpt_pur_category() {
        return opt_pur_category;
    }

    public void setOpt_pur_category(List<CodeValueBean> opt_pur_category) {
        this.opt_pur_category = opt_pur_category;
    }

    public List<CodeValueBean> getOpt_flavour_brand() {
        return opt_flavour_brand;
    }

    public void setOpt_flavour_brand(List<CodeValueBean> opt_flavour_brand) {
        this.opt_flavour_brand = opt_flavour_brand;
    }

    public List<CodeValueBean> getOpt_supply_rest_type() {
        return opt_supply_rest_type;
    }

    public void setOpt_supply_rest_type(List<CodeValueBean> opt_supply_rest_type) {
        this.opt_supply_rest_type = opt_supply_rest_type;
    }


    /**
     * tencent_poi and temp_poi are two separate string fields; nothing here derives one from the
     * other.
     */
    public String getTencent_poi() {
        return tencent_poi;
    }

    public void setTencent_poi(String tencent_poi) {
        this.tencent_poi = tencent_poi;
    }

    private String tencent_poi;

    public CodeValueBean getOpt_pur_freq() {
        return opt_pur_freq;
    }

    public void setOpt_pur_freq(CodeValueBean opt_pur_freq) {
        this.opt_pur_freq = opt_pur_freq;
    }

    public CodeValueBean getOpt_customer_num() {
        return opt_customer_num;
    }

    public void setOpt_customer_num(CodeValueBean opt_customer_num) {
        this.opt_customer_num = opt_customer_num;
    }

    private String mobile;
    private String province;
    private String city;
    private String country;
    private String birthday;

    /**
     * These answers use the same CodeValueBean code/value pair as the opt_ fields; cookFreq is a
     * separate field from opt_cook_freq and the two are set independently.
     */
    private CodeValueBean income;
    private CodeValueBean occupation;
    private CodeValueBean marriage;
    private CodeValueBean hasChild;
    private CodeValueBean cookFreq;

    /**
     * cityName, provinceName and countryName carry display text next to the province, city and
     * country reference strings (sample form User/city/224692); their getters below never return
     * null.
     */
    private String cityName;
    private String address;

    private String avatar;
    private String shop_name;
    private String provinceName;

    private String countryName;

    private String username;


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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public CodeValueBean getIncome() {
        return income;
    }

    public void setIncome(CodeValueBean income) {
        this.income = income;
    }

    public CodeValueBean getOccupation() {
        return occupation;
    }

    public void setOccupation(CodeValueBean occupation) {
        this.occupation = occupation;
    }

    public CodeValueBean getMarriage() {
        return marriage;
    }

    public void setMarriage(CodeValueBean marriage) {
        this.marriage = marriage;
    }

    public CodeValueBean getHasChild() {
        return hasChild;
    }

    public void setHasChild(CodeValueBean hasChild) {
        this.hasChild = hasChild;
    }

    public CodeValueBean getCookFreq() {
        return cookFreq;
    }

    public void setCookFreq(CodeValueBean cookFreq) {
        this.cookFreq = cookFreq;
    }

    /**
     * Maps null to "" so callers can display or concatenate without a null check; an empty string
     * set earlier is returned as is.
     */
    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Each call re-reads the key from ZPreference.pref under CONST.PrefKey.SecretKey, with "" as
     * the fallback, and calls AESUtils.decrypt on the stored value; nothing is cached, so a key
     * change takes effect on the next call.
     */
    public String getMobile() {
        // When StringUtil.isEmpty reports the stored value empty, returns "" without reading the
        // key or decrypting.
        if (!StringUtil.isEmpty(mobile)) {
            String firstMobile = mobile;
            String secondMobile = null;
            try {
                secondMobile = AESUtils.decrypt(StringUtil.getEmptyStr(firstMobile),
                        ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""));
            } catch (Exception e) {
                // Any exception from decryption is printed and swallowed, leaving secondMobile
                // null so the raw stored value is returned below.
                e.printStackTrace();
            }
            // The raw stored value is the fallback in two cases: decrypt returned null, or
            // returned something StringUtil.isEmpty treats as empty; only a non-empty decrypt
            // result replaces it.
            if (secondMobile != null) {
                if (!StringUtil.isEmpty(secondMobile)) {
                    return secondMobile;
                } else {
                    return firstMobile;
                }
            } else {
                return firstMobile;
            }
        } else {
            return "";
        }
    }

    /**
     * Stores the value as given; decryption happens only in getMobile, so this field keeps
     * whatever form the payload or caller supplied.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Like getCityName, maps null to "".
     */
    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCountryName() {
        return countryName == null ? "" : countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Passes intro through StringUtil.getEmptyStr, unlike most getters here, which return the raw
     * field.
     */
    public String getIntro() {
        return StringUtil.getEmptyStr(intro);
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
