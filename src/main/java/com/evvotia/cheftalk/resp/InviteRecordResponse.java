/*
 * One invite record holding an avatar, a nickname and a createTime string, all exposed read-only
 * through getters.
 */
package com.evvotia.cheftalk.resp;

public class InviteRecordResponse {

    private String avatar;
    private String nickname;
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }
}
