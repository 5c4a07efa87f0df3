/*
 * Holds one comment or reply with its author, text, times and like state, and nests replies as a
 * list of the same type, so a thread forms a tree. Only the like count and flag, the official mark
 * and the reply list have setters, so a shown comment can be updated in place after a like or
 * after its replies load.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;
import java.util.List;

/**
 * A comment or reply. type 3 is a reply to another reply (targetNickname names its author).
 */
public class CommentVO implements Serializable {

    private int id;
    private String aid;
    private String avatar;
    private String nickname;
    private String targetNickname;
    private String content;
    private String createTime;
    private String createAt;
    private int type;
    private int thumbNum;
    private boolean thumb;
    private boolean official;
    /**
     * Nothing ties childCount to the size of childReplyList; the two are set separately and may
     * differ.
     */
    private int childCount;
    /**
     * Null until set; setChildReplyList replaces the held list rather than merging into it.
     */
    private List<CommentVO> childReplyList;

    public int getId() {
        return id;
    }

    public String getAid() {
        return aid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getType() {
        return type;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public boolean isThumb() {
        return thumb;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public int getChildCount() {
        return childCount;
    }

    public List<CommentVO> getChildReplyList() {
        return childReplyList;
    }

    public void setChildReplyList(List<CommentVO> childReplyList) {
        this.childReplyList = childReplyList;
    }
}
