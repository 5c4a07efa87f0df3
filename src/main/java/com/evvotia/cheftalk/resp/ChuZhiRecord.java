/*
 * One entry pairing a title with its int score, both read-only.
 */
package com.evvotia.cheftalk.resp;

public class ChuZhiRecord {

    private int score;
    private String title;

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }
}
