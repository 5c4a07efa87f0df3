/*
 * Adds one type string to the BaseRequest fields. It stays null until setType is called.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

/**
 * type names the list: "product", "comment", "topic" …
 */
public class CollectRequest extends BaseRequest {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
