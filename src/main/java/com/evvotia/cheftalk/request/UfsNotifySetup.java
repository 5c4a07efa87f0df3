/*
 * Notification settings request body that mixes types: notify and thumb are ints, while the other
 * switches are booleans. Its eight boolean fields default to false and its two ints to 0 until
 * their setters run. Half of the booleans are is-prefixed fields whose accessors drop that prefix,
 * so the Java property names differ from the field names.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class UfsNotifySetup extends BaseRequest {
    private int notify;
    private int thumb;
    private boolean productComment;
    private boolean follower;
    private boolean addProduct;
    private boolean dailyQuest;
    /**
     * Each of these is-prefixed fields is written by a setter without the prefix, so setCommentMsg
     * stores into isCommentMsg and isCommentMsg() returns it.
     */
    private boolean isCommentMsg;
    private boolean isThumbsUpMsg;
    private boolean isFollowerMsg;
    private boolean isNotifyMsg;

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public int getThumb() {
        return thumb;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    /**
     * The boolean getters use the is form, so productComment is read through isProductComment
     * rather than through a get method.
     */
    public boolean isProductComment() {
        return productComment;
    }

    public void setProductComment(boolean productComment) {
        this.productComment = productComment;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean isAddProduct() {
        return addProduct;
    }

    public void setAddProduct(boolean addProduct) {
        this.addProduct = addProduct;
    }

    public boolean isDailyQuest() {
        return dailyQuest;
    }

    public void setDailyQuest(boolean dailyQuest) {
        this.dailyQuest = dailyQuest ;
    }

    public boolean isCommentMsg() {
        return isCommentMsg;
    }

    public void setCommentMsg(boolean commentMsg) {
        isCommentMsg = commentMsg;
    }

    public boolean isThumbsUpMsg() {
        return isThumbsUpMsg;
    }

    public void setThumbsUpMsg(boolean thumbsUpMsg) {
        isThumbsUpMsg = thumbsUpMsg;
    }

    public boolean isFollowerMsg() {
        return isFollowerMsg;
    }

    public void setFollowerMsg(boolean followerMsg) {
        isFollowerMsg = followerMsg;
    }

    public boolean isNotifyMsg() {
        return isNotifyMsg;
    }

    public void setNotifyMsg(boolean notifyMsg) {
        isNotifyMsg = notifyMsg;
    }
}
