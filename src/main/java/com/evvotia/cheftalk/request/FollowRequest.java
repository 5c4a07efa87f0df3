/*
 * Request body naming the follower by its followerAid string, which is null until setFollowerAid
 * is called.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class FollowRequest extends BaseRequest {

    private String followerAid;

    public String getFollowerAid() {
        return followerAid;
    }

    public void setFollowerAid(String followerAid) {
        this.followerAid = followerAid;
    }
}
