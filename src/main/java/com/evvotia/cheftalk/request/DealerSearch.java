/*
 * A search body with a keyword, district and city ids, and a latitude and longitude. Only keyword
 * can be read back. The coordinates are primitive doubles, so an unset position stays 0.0 rather
 * than null.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class DealerSearch extends BaseRequest {

    private String keyword;
    private String district_id;
    private String city_id;
    private double latitude;
    private double longitude;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
