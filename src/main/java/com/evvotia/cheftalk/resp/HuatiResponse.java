/*
 * Pairs a list of ActivityResponse topics with a list of Tag, both read-only and null until
 * filled.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class HuatiResponse {

    private List<ActivityResponse> topicList;
    private List<Tag> tagList;

    public List<ActivityResponse> getTopicList() {
        return topicList;
    }

    public List<Tag> getTagList() {
        return tagList;
    }
}
