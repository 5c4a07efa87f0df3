/*
 * Holds five search result counts, for circles, content, subjects, themes and videos, each an int
 * with a plain getter and setter. Java starts each at 0, matching the sample values in the field
 * comment, so an unset count reads as zero.
 */
package com.evvotia.cheftalk.resp;

public class SearchCountResp {


    /**
     * circleCount : 0
     * contentCount : 0
     * subjectCount : 0
     * themeCount : 0
     * videoCount : 0
     */

    private int circleCount;
    private int contentCount;
    private int subjectCount;
    private int themeCount;
    private int videoCount;

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public int getThemeCount() {
        return themeCount;
    }

    public void setThemeCount(int themeCount) {
        this.themeCount = themeCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
