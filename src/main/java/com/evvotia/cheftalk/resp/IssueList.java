/*
 * Models a comment-like entry with author fields, counts, images and an optional ChildComment,
 * mapped from JSON by Gson. When Gson is built to require @Expose, only the annotated fields are
 * read or written, so gradeImage, isThumb and isFirst hold only what the app sets. getContent is
 * the only accessor that changes the stored value on the way out.
 */
package com.evvotia.cheftalk.resp;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueList {

    @Expose
    private String aid;
    @Expose
    private String avatar;
    @Expose
    private ChildComment childComment;
    @Expose
    private long commentId;
    @Expose
    private long commentNum;
    /**
     * Gson fills content from the key "content", or from "introduce" when that key appears
     * instead.
     */
    @Expose
    @SerializedName(value = "content", alternate = "introduce")
    private String content;
    @Expose
    private List<String> imageList;
    @Expose
    private String nickname;
    @Expose
    private int opStatus;
    @Expose
    private long thumbupNum;

    private String gradeImage;

    public boolean isFirst;

    private boolean isThumb;

    public boolean isThumb() {
        return isThumb;
    }

    public void setThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ChildComment getChildComment() {
        return childComment;
    }

    public void setChildComment(ChildComment childComment) {
        this.childComment = childComment;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Null and empty content are returned unchanged, so the result can still be null; anything
     * else is trimmed, so "  tasty  " comes back as "tasty" while the stored field keeps its
     * spaces.
     */
    public String getContent() {
        if (TextUtils.isEmpty(content)) return content;

        return content.trim();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(int opStatus) {
        this.opStatus = opStatus;
    }

    public long getThumbupNum() {
        return thumbupNum;
    }

    public void setThumbupNum(long thumbupNum) {
        this.thumbupNum = thumbupNum;
    }
}
