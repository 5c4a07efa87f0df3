/*
 * Request body carrying an int cancel_type, which stays 0 unless setCancel_type assigns another
 * value.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class UpdateUserRequest extends BaseRequest {

    private int cancel_type;

    public int getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(int cancel_type) {
        this.cancel_type = cancel_type;
    }
}
