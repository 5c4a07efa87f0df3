/*
 * Only a long topicId and a title, both read-only.
 */
package com.evvotia.cheftalk.resp;

public class Topics {

    private long topicId;
    private String title;

    public long getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }
}
