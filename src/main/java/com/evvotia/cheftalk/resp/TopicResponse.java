/*
 * Carries two Topic lists, over and underway, matched by field name; either is null when its key
 * is absent.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

/**
 * 文 件 名: TopicResponse
 **/

public class TopicResponse {

    private List<Topic> over;
    private List<Topic> underway;

    public List<Topic> getUnderway() {
        return underway;
    }

    public void setUnderway(List<Topic> underway) {
        this.underway = underway;
    }

    public List<Topic> getOver() {
        return over;
    }

    public void setOver(List<Topic> over) {
        this.over = over;
    }
}
