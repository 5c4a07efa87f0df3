/*
 * Pairs a district name with its id, both set and read through plain accessors; the long id reads
 * 0 when unset.
 */
package com.evvotia.cheftalk.resp;

public class District {
    private String districts;
    private long districtsId;

    public long getDistrictsId() {
        return districtsId;
    }

    public void setDistrictsId(long districtsId) {
        this.districtsId = districtsId;
    }

    public String getDistricts() {
        return districts;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }
}
