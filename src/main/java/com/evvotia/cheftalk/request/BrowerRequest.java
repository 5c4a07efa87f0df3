/*
 * Request body that adds a daily quest id to whatever fields BaseRequest already carries.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class BrowerRequest extends BaseRequest {
    /**
     * Left at 0 until setDailyQuestId is called.
     */
    private int dailyQuestId;

    public int getDailyQuestId() {
        return dailyQuestId;
    }

    public void setDailyQuestId(int dailyQuestId) {
        this.dailyQuestId = dailyQuestId;
    }
}
