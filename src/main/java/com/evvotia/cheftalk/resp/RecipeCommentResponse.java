/*
 * Models a comment with its replies. It holds ids, a creation time, text, a reply count, author
 * data in the nested User, and replyList, which contains further RecipeCommentResponse objects, so
 * comments form a tree of any depth. String getters here and in User pass their fields through
 * StringUtil.getEmptyStr instead of returning them raw. Numeric getters return the stored values,
 * which are 0 when never set.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class RecipeCommentResponse {

    private String artId;
    private long commentId;
    /**
     * createdTime is stored as a plain long; no formatting or unit conversion happens in this
     * class.
     */
    private long createdTime;
    /**
     * Each reply has this same type, so code walking replyList recursively must handle a null list
     * at any level, since the getter returns the field as stored.
     */
    private List<RecipeCommentResponse> replyList;
    /**
     * replyNumers is stored separately from replyList, and nothing keeps it equal to the list's
     * size.
     */
    private int replyNumers;
    private String aid;
    private String content;
    private User user;
    private long parentId;
    private long replyId;

    public String getArtId() {
        return StringUtil.getEmptyStr(artId);
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public List<RecipeCommentResponse> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<RecipeCommentResponse> replyList) {
        this.replyList = replyList;
    }

    public int getReplyNumers() {
        return replyNumers;
    }

    public void setReplyNumers(int replyNumers) {
        this.replyNumers = replyNumers;
    }

    public String getAid() {
        return StringUtil.getEmptyStr(aid);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getContent() {
        return StringUtil.getEmptyStr(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    /**
     * User is a non-static inner class, so building one by hand needs an enclosing instance, as in
     * response.new User(). Each User also holds an implicit reference to that enclosing object.
     */
    public class User {
        private String nickname;
        private String aid;
        private String avatar;
        private String pnickname;

        public String getNickname() {
            return StringUtil.getEmptyStr(nickname);
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAid() {
            return StringUtil.getEmptyStr(aid);
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAvatar() {
            return StringUtil.getEmptyStr(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPnickname() {
            return StringUtil.getEmptyStr(pnickname);
        }

        public void setPnickname(String pnickname) {
            this.pnickname = pnickname;
        }
    }
}
