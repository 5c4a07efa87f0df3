/*
 * Adds one messageId to the BaseRequest fields. It stays 0 until set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class MessagePoster extends BaseRequest {

    private int messageId;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
