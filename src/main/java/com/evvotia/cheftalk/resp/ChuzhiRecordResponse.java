/*
 * Groups ChuZhiRecord entries under one date key: dateKey labels the group and dateVal holds its
 * records.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class ChuzhiRecordResponse {
    private String dateKey;
    private List<ChuZhiRecord> dateVal;

    public String getDateKey() {
        return dateKey;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public List<ChuZhiRecord> getDateVal() {
        return dateVal;
    }

    public void setDateVal(List<ChuZhiRecord> dateVal) {
        this.dateVal = dateVal;
    }
}
