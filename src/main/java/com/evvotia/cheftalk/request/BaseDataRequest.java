/*
 * Request body carrying a numeric type, which stays 7 unless setType replaces it.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class BaseDataRequest extends BaseRequest {

    private int type = 7;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
