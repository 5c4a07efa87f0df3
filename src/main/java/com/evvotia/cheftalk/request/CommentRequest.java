/*
 * The single commentId is fixed by the constructor, and there is no setter.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class CommentRequest extends BaseRequest {

    private long commentId;

    public CommentRequest(long commentId) {
        this.commentId = commentId;
    }
}
