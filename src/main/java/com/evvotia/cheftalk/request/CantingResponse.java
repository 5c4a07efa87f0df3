/*
 * Holder for a list of CanTing records; records stays null until setRecords is called.
 */
package com.evvotia.cheftalk.request;

import java.util.List;

public class CantingResponse {

    private List<CanTing> records;

    public List<CanTing> getRecords() {
        return records;
    }

    public void setRecords(List<CanTing> records) {
        this.records = records;
    }

}
