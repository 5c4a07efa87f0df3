/*
 * Request type extending BaseRequest that adds only a list of restaurant type strings, read and
 * replaced whole through its accessors.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.request.base.BaseRequest;

import java.util.List;

public class RestaurantType extends BaseRequest {

    private List<String> rstTypeList;

    public List<String> getRstTypeList() {
        return rstTypeList;
    }

    public void setRstTypeList(List<String> rstTypeList) {
        this.rstTypeList = rstTypeList;
    }
}
