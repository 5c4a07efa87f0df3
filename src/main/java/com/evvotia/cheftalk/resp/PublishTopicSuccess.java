/*
 * Holds the ids, two message strings and two first-time flags returned after publishing, each
 * behind a plain getter and setter with no checks.
 */
package com.evvotia.cheftalk.resp;

public class PublishTopicSuccess {
    private long topicId;
    private String message;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    /**
     * toastMessage and message are independent fields; reading one never falls back to the other.
     */
    private String toastMessage;
    private long commentId;
    /**
     * isFirst and firstProduct are likewise separate flags, and both stay false unless set.
     */
    private boolean isFirst;
    private boolean firstProduct;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isFirstProduct() {
        return firstProduct;
    }

    public void setFirstProduct(boolean firstProduct) {
        this.firstProduct = firstProduct;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
