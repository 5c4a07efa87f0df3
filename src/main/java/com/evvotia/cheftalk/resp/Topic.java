package com.evvotia.cheftalk.resp;

/**
 * A topic's long id, title, image, remark and productNum, all read-only, plus a selected flag that
 * can only be written.
 */
public class Topic {

    private long topicId;
    private String title;
    private String imageUrl;
    private String remark;
    /**
     * productNum is a string, not a number, so it must be parsed before any arithmetic.
     */
    private String productNum;
    private boolean selected;

    public long getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
