/*
 * Request body for a user's notification settings, with each switch sent as an int rather than a
 * boolean. All seven fields are ints that default to 0, so any switch a caller never sets goes out
 * as 0. The class only holds values; what 0 or other numbers mean is decided by whoever receives
 * the request.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class NotifySetUp extends BaseRequest {

    /**
     * notifyId : 用户id
     * notify : 是否接受全部消息
     * thumb : 是否接受赞消息
     * productComment : 是否接受评论消息
     * follower : 是否接受新增关注
     * addProduct : 是否接受视频更新
     * dailyQuest : 是否接受活动通知
     */


    private int notifyId;
    /**
     * None of the setters checks a range, so any integer a caller passes is sent unchanged.
     */
    private int notify;
    private int thumb;
    private int productComment;
    private int follower;
    private int addProduct;
    private int dailyQuest;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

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

    public int getProductComment() {
        return productComment;
    }

    public void setProductComment(int productComment) {
        this.productComment = productComment;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public int getAddProduct() {
        return addProduct;
    }

    public void setAddProduct(int addProduct) {
        this.addProduct = addProduct;
    }

    public int getDailyQuest() {
        return dailyQuest;
    }

    public void setDailyQuest(int dailyQuest) {
        this.dailyQuest = dailyQuest;
    }
}
