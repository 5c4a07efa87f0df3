/*
 * Bundles one member's profile with the option lists offered for each profile question. The list
 * fields share key names with MemberDetail. MemberDetail stores a single pick as one CodeValueBean
 * for opt_pur_freq, opt_customer_num, opt_cook_freq and occupation, while this class stores a full
 * list under each of those names, so the same key means a list here and a single value there. All
 * accessors store and return references directly, with no null handling.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class MemberDetailResponse {

    /**
     * Null when nothing set it; callers must check before reading profile fields through it.
     */
    private MemberDetail memberDetail;
    private List<CodeValueBean> occupation;
    private List<CodeValueBean> opt_pur_freq;
    private List<CodeValueBean> opt_customer_num;
    private List<CodeValueBean> opt_supply_rest_type;
    private List<CodeValueBean> opt_flavour_brand;
    private List<CodeValueBean> opt_pur_category;
    private List<CodeValueBean> opt_activityInfo_getMethod;
    private List<CodeValueBean> opt_wantToKnow;
    /**
     * opt_cook_freq here is a list of choices; MemberDetail also has a separate cookFreq field,
     * and this class has no list matching that one.
     */
    private List<CodeValueBean> opt_cook_freq;

    public List<CodeValueBean> getOpt_cook_freq() {
        return opt_cook_freq;
    }

    public void setOpt_cook_freq(List<CodeValueBean> opt_cook_freq) {
        this.opt_cook_freq = opt_cook_freq;
    }

    public List<CodeValueBean> getOpt_wantToKnow() {
        return opt_wantToKnow;
    }

    public void setOpt_wantToKnow(List<CodeValueBean> opt_wantToKnow) {
        this.opt_wantToKnow = opt_wantToKnow;
    }

    public List<CodeValueBean> getOpt_activityInfo_getMethod() {
        return opt_activityInfo_getMethod;
    }

    public void setOpt_activityInfo_getMethod(List<CodeValueBean> opt_activityInfo_getMethod) {
        this.opt_activityInfo_getMethod = opt_activityInfo_getMethod;
    }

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

    public List<CodeValueBean> getOpt_pur_freq() {
        return opt_pur_freq;
    }

    public void setOpt_pur_freq(List<CodeValueBean> opt_pur_freq) {
        this.opt_pur_freq = opt_pur_freq;
    }

    public List<CodeValueBean> getOpt_customer_num() {
        return opt_customer_num;
    }

    public void setOpt_customer_num(List<CodeValueBean> opt_customer_num) {
        this.opt_customer_num = opt_customer_num;
    }

    public List<CodeValueBean> getOccupation() {
        return occupation;
    }

    public void setOccupation(List<CodeValueBean> occupation) {
        this.occupation = occupation;
    }


    /**
     * Returns the same MemberDetail instance held here, so edits made through it change this
     * response's profile.
     */
    public MemberDetail getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(MemberDetail memberDetail) {
        this.memberDetail = memberDetail;
    }
}
