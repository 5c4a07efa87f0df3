/*
 * An int tagId with its tagName, both read-only.
 */
package com.evvotia.cheftalk.resp;

public class Tag {

    private int tagId;
    private String tagName;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
