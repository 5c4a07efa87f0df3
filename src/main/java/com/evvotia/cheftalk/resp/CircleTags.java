/*
 * A circle tag: its int id and tagName, both read-only.
 */
package com.evvotia.cheftalk.resp;

public class CircleTags {

    private int id;
    private String tagName;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
