/*
 * Adds a numeric tagId and a title string to the BaseRequest fields. Neither can be read back.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class SearchTopicRequest extends BaseRequest {

    private int tagId;
    private String title;

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
