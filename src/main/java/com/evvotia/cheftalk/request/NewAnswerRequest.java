/*
 * A write-only body: every field has a setter and none has a getter, so a caller fills only what
 * its call needs and the rest stay null or 0. topicId is a long that defaults to 0, while draftId
 * is a string. images and tags are string lists, and labels and topic_labels are primitive long
 * arrays.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;
import java.util.List;

/**
 * Question, answer and draft body. labels and topic_labels both carry topic label ids.
 */
public class NewAnswerRequest extends BaseRequest {

    private long topicId;
    private String draftId;
    private String title;
    private String content;
    private List<String> images;
    private List<String> tags;
    private long[] labels;
    private long[] topic_labels;

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setLabels(long[] labels) {
        this.labels = labels;
    }

    public void setTopic_labels(long[] topic_labels) {
        this.topic_labels = topic_labels;
    }
}
