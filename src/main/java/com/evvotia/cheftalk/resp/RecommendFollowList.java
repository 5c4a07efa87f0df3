/*
 * A user to follow: aid, avatar and nickname are read-only, while follow has a setter so its state
 * can be changed on the object.
 */
package com.evvotia.cheftalk.resp;

public class RecommendFollowList {

    private String aid;
    private String avatar;
    private String nickname;
    private boolean follow;
    /**
     * isFirst is a public field with no accessor, so it is written and read directly.
     */
    public boolean isFirst;

    public String getAid() {
        return aid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
