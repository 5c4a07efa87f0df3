/*
 * A label with a long id, title, desc and hotCorder, all read-only; isFirst is a public field
 * written directly.
 */
package com.evvotia.cheftalk.resp;

public class TopicLable {

    private long labelId;
    private String title;
    private String desc;
    private int hotCorder;
    public boolean isFirst;

    public long getLabelId() {
        return labelId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getHotCorder() {
        return hotCorder;
    }
}
