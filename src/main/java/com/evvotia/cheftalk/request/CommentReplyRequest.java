/*
 * Extends the product request with the id of the comment being replied to.
 */
package com.evvotia.cheftalk.request;

public class CommentReplyRequest extends ProductRequest {
    private long targetId;//评论id

    public CommentReplyRequest() {
    }

    /**
     * Hands the product id to ProductRequest; targetId stays 0 until setTargetId runs.
     */
    public CommentReplyRequest(long productId){
        super(productId);
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}
