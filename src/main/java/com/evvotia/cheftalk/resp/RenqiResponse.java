/*
 * Groups the parts of one ranking response: three single RenqiTask entries (topCommentUser,
 * fullAnswerUser, topHotTopicUser), a Member in selfChuzhi, a RenqiTask list in chuzhiMemberRank,
 * a separate memberSix entry and a Product in top1Product. Getters and setters only pass
 * references through, and every field starts null until set.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class RenqiResponse {

    public RenqiTask getTopCommentUser() {
        return topCommentUser;
    }

    public void setTopCommentUser(RenqiTask topCommentUser) {
        this.topCommentUser = topCommentUser;
    }

    public RenqiTask getFullAnswerUser() {
        return fullAnswerUser;
    }

    public void setFullAnswerUser(RenqiTask fullAnswerUser) {
        this.fullAnswerUser = fullAnswerUser;
    }

    public RenqiTask getTopHotTopicUser() {
        return topHotTopicUser;
    }

    public void setTopHotTopicUser(RenqiTask topHotTopicUser) {
        this.topHotTopicUser = topHotTopicUser;
    }


    public Member getSelfChuzhi() {
        return selfChuzhi;
    }

    public void setSelfChuzhi(Member selfChuzhi) {
        this.selfChuzhi = selfChuzhi;
    }

    public List<RenqiTask> getChuzhiMemberRank() {
        return chuzhiMemberRank;
    }

    public void setChuzhiMemberRank(List<RenqiTask> chuzhiMemberRank) {
        this.chuzhiMemberRank = chuzhiMemberRank;
    }

    public RenqiTask getMemberSix() {
        return memberSix;
    }

    public void setMemberSix(RenqiTask memberSix) {
        this.memberSix = memberSix;
    }

    public Product getTop1Product() {
        return top1Product;
    }

    public void setTop1Product(Product top1Product) {
        this.top1Product = top1Product;
    }

    /**
     * Declared after the accessors and carrying no annotations, so any name-based mapping uses
     * these names exactly.
     */
    private RenqiTask topCommentUser;
    private RenqiTask fullAnswerUser;
    private RenqiTask topHotTopicUser;
    private Member selfChuzhi;
    private List<RenqiTask> chuzhiMemberRank;
    private RenqiTask memberSix;
    private Product top1Product;
}
