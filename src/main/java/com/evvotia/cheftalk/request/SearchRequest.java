/*
 * A search body with a keyword, a tag name and an int type. All three are write-only, and type
 * stays 0 when not set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class SearchRequest extends BaseRequest {

    private String keyword;
    private String tagName;
    private int type;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
