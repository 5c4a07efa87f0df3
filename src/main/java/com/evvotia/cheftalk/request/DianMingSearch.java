/*
 * A search body holding a keyword, a category, district and city ids, a position and a page
 * number, each with a getter and a setter. page is a plain int that starts at 0 and is separate
 * from BaseRequest's pageNum, which stays null unless set, so a caller that pages this search must
 * set page. latitude and longitude likewise stay 0.0 when no position is given.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

/**
 * Restaurant search; paged by page, not pageNum.
 */
public class DianMingSearch extends BaseRequest {

    private String keyword;
    private String category;
    private String district_id;
    private String city_id;
    private double latitude;
    private double longitude;
    private int page;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
