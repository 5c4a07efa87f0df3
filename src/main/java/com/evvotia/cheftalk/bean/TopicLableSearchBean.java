/*
 * Read-only label search result, Serializable so it can go into a Bundle; labelId is a long and
 * reads 0 when absent.
 */
package com.evvotia.cheftalk.bean;

import java.io.Serializable;

public class TopicLableSearchBean implements Serializable {

    private long labelId;
    private String title;
    private int hotCorder;

    public long getLabelId() {
        return labelId;
    }

    public String getTitle() {
        return title;
    }

    public int getHotCorder() {
        return hotCorder;
    }
}
