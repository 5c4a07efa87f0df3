/*
 * Request body that adds a draft id string to the base request fields; it stays null until
 * setDraftId runs.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class DraftIdRequest extends BaseRequest {

    private String draftId;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }


}
