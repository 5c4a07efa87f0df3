/*
 * A menu tag with its id, tag_name, tag_type, show_tag_id and image, all read-only except
 * selected.
 */
package com.evvotia.cheftalk.resp;

public class MenuList {

    private int id;
    private String tag_name;
    private int tag_type;
    private int show_tag_id;
    private String imageUrl;
    /**
     * selected is an int flag rather than a boolean, so callers compare it to a number; it starts
     * at 0.
     */
    private int selected;

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public int getTag_type() {
        return tag_type;
    }

    public int getShow_tag_id() {
        return show_tag_id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
