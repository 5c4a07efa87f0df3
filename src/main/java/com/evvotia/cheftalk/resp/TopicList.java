/*
 * A tag name with its ChildNode children; the name and children are read-write, and selected is
 * write-only with no getter.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class TopicList {

    private String tagName;
    /**
     * setChild stores the list passed rather than a copy, so the caller and this object share it.
     */
    private List<ChildNode> child;
    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<ChildNode> getChild() {
        return child;
    }

    public void setChild(List<ChildNode> child) {
        this.child = child;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
