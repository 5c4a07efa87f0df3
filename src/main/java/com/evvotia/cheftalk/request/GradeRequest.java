/*
 * Request body carrying an integer grade id.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class GradeRequest extends BaseRequest {

    private int gradeId;

    /**
     * This is the only constructor, so every instance starts with the grade id it is given.
     */
    public GradeRequest(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
