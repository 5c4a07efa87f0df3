/*
 * Request body that adds an article id string, artId, to the base request fields.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class  YouLiaoRelateListRequest extends BaseRequest {

    private String artId;

    public String getArtId() {
        return artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }
}
