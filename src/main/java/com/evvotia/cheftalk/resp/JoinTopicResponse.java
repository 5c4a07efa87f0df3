/*
 * Pairs a Topic list, held under the name topciList as spelled, with a Tag list.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class JoinTopicResponse {

    private List<Topic> topciList;
    private List<Tag> tagList;

    public List<Topic> getTopciList() {
        return topciList;
    }

    public List<Tag> getTagList() {
        return tagList;
    }
}
