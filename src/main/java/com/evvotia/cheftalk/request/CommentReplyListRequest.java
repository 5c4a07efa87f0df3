/*
 * Adds a parentId to the BaseRequest fields. It stays 0 until setParentId is called.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class CommentReplyListRequest extends BaseRequest {

    private int parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
