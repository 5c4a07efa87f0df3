/*
 * Holds message counters and on/off flags for messages: four *MsgNum counts, four is-prefixed
 * booleans, and the fans, notice, official and praise counts from the sample above. It is a plain
 * holder with no logic; every getter returns its field and every setter overwrites it.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.Expose;

public class MessageState {
    /**
     * fans : 0
     * notice : 0
     * official : 0
     * praise : 0
     * isCommentMsg : true
     * isFollowerMsg : true
     * isNotifyMsg : true
     * isThumbsUpMsg : true
     */

    private int commentMsgNum;
    private int fans;//消息总数

    public int getCommentMsgNum() {
        return commentMsgNum;
    }

    public void setCommentMsgNum(int commentMsgNum) {
        this.commentMsgNum = commentMsgNum;
    }

    public int getThumbsUpMsgNum() {
        return thumbsUpMsgNum;
    }

    public void setThumbsUpMsgNum(int thumbsUpMsgNum) {
        this.thumbsUpMsgNum = thumbsUpMsgNum;
    }

    public int getFollowerMsgNum() {
        return followerMsgNum;
    }

    public void setFollowerMsgNum(int followerMsgNum) {
        this.followerMsgNum = followerMsgNum;
    }

    public int getNotifyMsgNum() {
        return notifyMsgNum;
    }

    public void setNotifyMsgNum(int notifyMsgNum) {
        this.notifyMsgNum = notifyMsgNum;
    }

    private int thumbsUpMsgNum;
    private int followerMsgNum;
    private int notifyMsgNum;

    @Expose
    private boolean isCommentMsg;
    @Expose
    private boolean isFollowerMsg;
    @Expose
    private boolean isNotifyMsg;
    @Expose
    private boolean isThumbsUpMsg;

    /**
     * notice, official and praise are plain int counts stored as given; nothing here sums them
     * with fans or the MsgNum counters.
     */
    private int notice;
    private int official;



    private int praise;




    /**
     * The getter and setter drop the field's is-prefix, so bean-style tools see a property named
     * commentMsg, while Gson's default naming uses the field name isCommentMsg, matching the
     * sample.
     */
    public boolean isCommentMsg() {
        return isCommentMsg;
    }

    public void setCommentMsg(boolean commentMsg) {
        isCommentMsg = commentMsg;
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

    public boolean isThumbsUpMsg() {
        return isThumbsUpMsg;
    }

    public void setThumbsUpMsg(boolean thumbsUpMsg) {
        isThumbsUpMsg = thumbsUpMsg;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }


}
