/*
 * Request object built on BaseRequest whose operate value starts as "open" until setOperate
 * replaces it; it is Serializable.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.request.base.BaseRequest;

import java.io.Serializable;

public class OpenNoticeRequest extends BaseRequest implements Serializable {
    private String operate = "open";

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
