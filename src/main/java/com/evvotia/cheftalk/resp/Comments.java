/*
 * Gson-mapped comment with m-prefixed fields. Each @SerializedName ties a field to its JSON key,
 * so the JSON keys and accessor names carry no prefix.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

public class Comments {

    /**
     * Mapped to "isThumb", while the accessors are isThumb() and setThumb().
     */
    @SerializedName(value = "isThumb")
    private boolean isThumb;
    @SerializedName("aid")
    private String mAid;
    @SerializedName("avatar")
    private String mAvatar;
    /**
     * Filled from "commentId" or, as a fallback key, "id". When Gson writes the object it always
     * uses "commentId".
     */
    @SerializedName(alternate = "id", value = "commentId")
    private long mCommentId;
    @SerializedName("content")
    private String mContent;
    @SerializedName(value = "createTime")
    private String mCreateTime;
    /**
     * Read from "username" or "nickname" but written as "username", so a payload that used
     * "nickname" comes back under the other key.
     */
    @SerializedName(alternate = "nickname", value = "username")
    private String mNickname;
    /**
     * A long count returned as stored; nothing here changes it when isThumb flips.
     */
    @SerializedName("thumbNum")
    private long mThumbNum;

    public boolean isThumb() {
        return isThumb;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    public String getAid() {
        return mAid;
    }

    public void setAid(String aid) {
        mAid = aid;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public long getCommentId() {
        return mCommentId;
    }

    public void setCommentId(long commentId) {
        mCommentId = commentId;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public long getThumbNum() {
        return mThumbNum;
    }

    public void setThumbNum(long thumbNum) {
        mThumbNum = thumbNum;
    }
}
