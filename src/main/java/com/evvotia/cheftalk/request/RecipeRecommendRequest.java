/*
 * Holds type, tagId, themeId and pageSize. pageSize is an Integer, unlike the two int fields, so
 * it can stay null instead of defaulting to 0. themeId has a setter only.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RecipeRecommendRequest extends BaseRequest {

    private int type;
    private int tagId;
    private String themeId;
    private Integer pageSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
