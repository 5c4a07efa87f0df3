/*
 * Recipe search request body holding a single tag id, a tag id string, a sort code and a dingwei
 * string.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RecipeSearchRequest extends BaseRequest {

    /**
     * When nothing is set, tagId and sort stay 0 and tagIds stays null.
     */
    private int tagId;
    private String tagIds;
    private int sort;
    /**
     * Unlike tagIds, dingwei starts as an empty string rather than null.
     */
    private String dingwei = "";

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }


    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    public String getDingwei() {
        return dingwei;
    }

    public void setDingwei(String dingwei) {
        this.dingwei = dingwei;
    }
}
