/*
 * Holds two separate id fields, art_id and artId, plus a campaignCode. Setting one id leaves the
 * other null.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RecipeDetailRequest extends BaseRequest {

    private String art_id;
    private String artId;
    private String campaignCode;

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }
}
