/*
 * Read-only tag except for state, which setState can change after parsing; id, title and type can
 * only be set by reflection.
 */
package com.evvotia.cheftalk.bean;

public class MenuTag {

    private int id;
    private String title;
    private int type;
    private int state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
