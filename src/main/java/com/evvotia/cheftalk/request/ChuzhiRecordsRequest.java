/*
 * Adds start and end date strings to the BaseRequest fields. Neither has a getter, so they cannot
 * be read back.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class ChuzhiRecordsRequest extends BaseRequest {

    private String startDate;
    private String endDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
