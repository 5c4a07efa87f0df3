/*
 * A titled range with startDate and endDate as plain strings and a week flag, all read-only.
 */
package com.evvotia.cheftalk.resp;

public class WeekResponse {

    private String title;
    private String startDate;
    private String endDate;
    private boolean week;

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isWeek() {
        return week;
    }
}
