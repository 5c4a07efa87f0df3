/*
 * Read-only record whose score, reason and time all stay strings; nothing here parses the score or
 * the time, and only reflection-based parsing can set them.
 */
package com.evvotia.cheftalk.bean;

/**
 * One line of the chuzhi (score) history; actionScore is signed, e.g. "-5".
 */
public class DetailBean {

    private String actionScore;
    private String actionReason;
    private String createdAtTime;

    public String getActionScore() {
        return actionScore;
    }

    public String getActionReason() {
        return actionReason;
    }

    public String getCreatedAtTime() {
        return createdAtTime;
    }
}
