/*
 * Holds one recommended question entry mapped from JSON through Gson annotations. It carries text,
 * author avatar, level and medal images, follow and hot flags, an attached CommentVO and a view
 * type. Only getId and getGradeImage derive a value; every other getter returns its field as
 * stored.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;
import com.evvotia.cheftalk.util.StringUtil;

import java.io.Serializable;

public class QuestionRecommendItem implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("levelImage")
    private String levelImage;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    private boolean follow;

    public CommentVO getComment() {
        return comment;
    }

    public void setComment(CommentVO comment) {
        this.comment = comment;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    private CommentVO comment;
    private boolean hot;

    public String getMedalImage() {
        return medalImage;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    /**
     * 这个字段在显示的时候, 要根据情况显示勋章还是显示等级
     */
    private String medalImage;

    /**
     * Either nickName or nickname fills this field. With both present the one Gson reads last
     * wins, and output uses nickName.
     */
    @SerializedName(value = "nickName", alternate ={"nickname",})
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * viewType has no annotation, so it is set by a caller or by a key matching the field name
     * under default naming.
     */
    private int viewType;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    @SerializedName("topicId")
    private long topicId;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Reads commentNum or its alternate num; a missing key leaves 0.
     */
    @SerializedName(value ="commentNum", alternate = {"num",})
    private int commentNum;

    /**
     * levelImage, avatar, aid and content have no setters. They get values only through
     * deserialization, which Gson does by writing fields directly.
     */
    public String getLevelImage() {
        return levelImage;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

    public String getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns topicId as a decimal string and never null: 42 gives "42", and an absent topicId
     * gives "0".
     */
    public String getId() {
        return "" + topicId;
    }

    /**
     * Falls back to medalImage only when StringUtil.isEmpty reports levelImage empty. Otherwise
     * levelImage wins even when medalImage is also set.
     */
    public String getGradeImage() {
        return StringUtil.isEmpty(levelImage) ? medalImage : levelImage;
    }

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("title")
    private String title;
    @SerializedName("aid")
    private String aid;

}
