/*
 * Adds a list of circle ids, so one request can name several circles.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;
import java.util.List;

public class JoinCircleRequest extends BaseRequest {

    private List<Integer> circleIds;

    public void setCircleIds(List<Integer> circleIds) {
        this.circleIds = circleIds;
    }
}
