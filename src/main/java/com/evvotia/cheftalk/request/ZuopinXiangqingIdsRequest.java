/*
 * Request body holding a single commentId string together with a targetCommentIds string.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class ZuopinXiangqingIdsRequest extends BaseRequest {
    /**
     * Both are private strings that stay null until their setters run; unlike YouliaoIdsRequest,
     * the first field holds a single commentId.
     */
    private String commentId;
    private String targetCommentIds;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getTargetCommentIds() {
        return targetCommentIds;
    }

    public void setTargetCommentIds(String targetCommentIds) {
        this.targetCommentIds = targetCommentIds;
    }
}
