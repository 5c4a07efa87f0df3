/*
 * topicId is fixed at construction, and type is the only field that can change afterwards.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class TopicRequest extends BaseRequest {

    private long topicId;
    private int type;

    public TopicRequest(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
