/*
 * Nests the id inside a Param object, so it sits under param instead of beside the base fields.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class CirclePostRequest extends BaseRequest {

    private Param param;

    public static class Param {
        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }

    public void setParam(Param param) {
        this.param = param;
    }
}
