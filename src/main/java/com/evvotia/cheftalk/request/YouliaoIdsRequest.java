/*
 * Request body holding two comment id strings, commentIds and targetCommentIds.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class YouliaoIdsRequest extends BaseRequest {
    private String commentIds;
    /**
     * Because this field is public, callers can assign it directly as well as through
     * setTargetCommentIds; both fields stay null until set.
     */
    public String targetCommentIds;

    public String getTargetCommentIds() {
        return targetCommentIds;
    }

    public void setTargetCommentIds(String targetCommentIds) {
        this.targetCommentIds = targetCommentIds;
    }

    public String getCommentIds() {
        return commentIds;
    }

    public void setCommentIds(String commentIds) {
        this.commentIds = commentIds;
    }
}
