/*
 * Adds one int type to the BaseRequest fields. It is 0 until set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RenqiRequest extends BaseRequest {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
