/*
 * Holds one recommended post entry: author fields (nickname, avatar, aid, level and medal images),
 * post title, content, topic id and comment count, plus follow, hot, view-type and isFirst flags
 * set through plain accessors or directly. Gson annotations bind JSON keys to fields. A few
 * getters derive display values instead of returning the stored field.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

import java.io.Serializable;

public class RecommendItem implements Serializable{

    /**
     * Gson reads this count from either "commentNum" or "num" and always writes it back as
     * "commentNum".
     */
    @SerializedName(value = "commentNum",alternate = "num")
    private int commentNum;

    /**
     * Accepts "nickName" or "nickname" on input; "nickName" is the key used on output.
     */
    @SerializedName(value = "nickName",alternate ="nickname")
    private String nickname;//用户昵称

    private String medalImage;

    @SerializedName("avatar")
    private String avatar; //头像地址

    @SerializedName("title")
    private String title; //帖子标题

    @SerializedName("content")
    private String content; //帖子内容

    @SerializedName("aid")
    private String aid;//个人主页id

    @SerializedName("levelImage")
    private String levelImage; //等级图标

    private boolean follow;

    private boolean hot;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getMedalImage() {
        return medalImage;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    @SerializedName("topicId")
    private long topicId;

    private int viewType;

    public void setTitle(String title) {
        this.title = title;
    }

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

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Stored as an int but handed out as the String from ZR.getNumberString, so the setter and
     * getter take different types.
     */
    public String getCommentNum() {
        return ZR.getNumberString(commentNum);
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    /**
     * String form of topicId by concatenation, e.g. 1024 gives "1024"; an unset id gives "0".
     */
    public String getId(){
        return topicId+"";
    }

    /**
     * Prefers levelImage; when StringUtil.isEmpty reports it empty, falls back to medalImage,
     * which may itself be null.
     */
    public String getGradeImage() {
        return StringUtil.isEmpty(levelImage) ? medalImage : levelImage;
    }

    public boolean isFirst;

}
