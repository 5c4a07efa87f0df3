/*
 * Models one entry of a mixed feed list, with slots for a topic, a comment, a product list and a
 * list of recommended follows, plus an int type that it reports to the adapter library through
 * MultiItemEntity.
 */
package com.evvotia.cheftalk.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeGuanzhuResponse implements MultiItemEntity {

    private QuestionDetail topic;

    private QuestionDetail comment;

    RemmendProductList product;

    private int type;

    public final static int TEXT = 1;

    public final static int IMG = 2;

    private List<RecommendFollowList> follower;//关注推荐好友列表

    public boolean isFirst;

    public QuestionDetail getTopic() {
        return topic;
    }

    public void setTopic(QuestionDetail topic) {
        this.topic = topic;
    }

    public QuestionDetail getComment() {
        return comment;
    }

    public void setComment(QuestionDetail comment) {
        this.comment = comment;
    }

    public RemmendProductList getProduct() {
        return product;
    }

    public void setProduct(RemmendProductList product) {
        this.product = product;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public List<RecommendFollowList> getFollower() {
        return follower;
    }

    public void setFollower(List<RecommendFollowList> follower) {
        this.follower = follower;
    }

    /**
     * The multi-type adapter picks the view layout from this value, so it returns type as is:
     * TEXT, IMG or whatever setType last stored, and zero if it was never set.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
