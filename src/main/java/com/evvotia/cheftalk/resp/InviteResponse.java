/*
 * Groups invite data: two URL strings, two int values for activated and unactivated, and a list of
 * ConditionResponse entries, each held in a private field behind a getter and setter with no
 * checks or defaults.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class InviteResponse {

    private String inviteRuleUrl;
    private String promotionUrl;

    /**
     * Both ints stay zero when never set, so a zero cannot be told apart from an absent value.
     */
    private int unactivate;
    private int activate;
    private List<ConditionResponse> activityList;

    public String getInviteRuleUrl() {
        return inviteRuleUrl;
    }

    public void setInviteRuleUrl(String inviteRuleUrl) {
        this.inviteRuleUrl = inviteRuleUrl;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public int getUnactivate() {
        return unactivate;
    }

    public void setUnactivate(int unactivate) {
        this.unactivate = unactivate;
    }

    public int getActivate() {
        return activate;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }

    public List<ConditionResponse> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ConditionResponse> activityList) {
        this.activityList = activityList;
    }
}
