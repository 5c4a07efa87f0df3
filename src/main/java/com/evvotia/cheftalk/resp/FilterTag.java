/*
 * A filter tag that nests child tags of the same type, forming a tree.
 */
package com.evvotia.cheftalk.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipe filter tag; tags holds its child tags, path is what a count request sends.
 */
public class FilterTag {

    private String id;
    private String title;
    private String catgory;
    private String path;
    /**
     * Starts as an empty list, so getTags returns null only if a reader later sets the field to
     * null.
     */
    private List<FilterTag> tags = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCatgory() {
        return catgory;
    }

    public String getPath() {
        return path;
    }

    public List<FilterTag> getTags() {
        return tags;
    }
}
