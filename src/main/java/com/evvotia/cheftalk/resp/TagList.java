/*
 * Pairs a group name with its ChildNode tags and the int flags choice and ismulti, all read-only
 * apart from selected.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

/**
 * A tag group; choice 1 means it must be picked, ismulti 1 that several tags may be.
 */
public class TagList {

    private String catName;
    private List<ChildNode> childNode;
    /**
     * choice and ismulti are ints compared against 1, and an absent value reads as 0.
     */
    private int choice;
    private int ismulti;
    private boolean selected;

    public String getCatName() {
        return catName;
    }

    public List<ChildNode> getChildNode() {
        return childNode;
    }

    public int getChoice() {
        return choice;
    }

    public int getIsmulti() {
        return ismulti;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
