/*
 * Request body holding tag ids as one string.
 */
package com.evvotia.cheftalk.request;

import com.google.gson.annotations.SerializedName;
import com.evvotia.cheftalk.request.base.BaseRequest;

public class InsertTag extends BaseRequest {

    /**
     * Gson reads and writes this field under the JSON key tagIds, not under the m-prefixed Java
     * name.
     */
    @SerializedName("tagIds")
    private String mTagIds;

    public String getTagIds() {
        return mTagIds;
    }

    public void setTagIds(String tagIds) {
        mTagIds = tagIds;
    }
}
