/*
 * Request body carrying an activity session id as a string.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class ConditionRequest extends BaseRequest {

    /**
     * The "1" initialiser never survives, because the only constructor always assigns its argument
     * over it, even when that argument is null.
     */
    private String activitySessionId = "1";

    public ConditionRequest(String activitySessionId) {
        this.activitySessionId = activitySessionId;
    }

    public String getActivitySessionId() {
        return activitySessionId;
    }

    public void setActivitySessionId(String activitySessionId) {
        this.activitySessionId = activitySessionId;
    }
}
