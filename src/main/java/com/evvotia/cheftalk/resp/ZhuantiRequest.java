/*
 * A BaseRequest that adds one long subjectId, which stays 0 until setSubjectId is called.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class ZhuantiRequest extends BaseRequest {

    private long subjectId;

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
