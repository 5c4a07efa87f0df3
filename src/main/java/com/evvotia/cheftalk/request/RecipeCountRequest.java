/*
 * A body with a numeric tagId and a tags string, both readable. tagId is 0 and tags is null until
 * they are set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RecipeCountRequest extends BaseRequest {

    private int tagId;
    private String tags;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
