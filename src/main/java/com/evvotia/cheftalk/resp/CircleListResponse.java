/*
 * Exposes id, title, status and rewardSign through getters only; being Serializable, it can be
 * written out with Java serialization along with the objects that hold it.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;

/**
 * A circle a draft was posted to; PostBo copies it into a resp.Circle.
 */
public class CircleListResponse implements Serializable {

    private int id;
    private String title;
    private int status;
    private String rewardSign;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getRewardSign() {
        return rewardSign;
    }
}
