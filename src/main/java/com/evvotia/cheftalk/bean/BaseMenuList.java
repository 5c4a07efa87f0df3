/*
 * Wraps a single list of comment detail objects, read and replaced whole through its getter and
 * setter, with no null checks.
 */
package com.evvotia.cheftalk.bean;

import com.evvotia.cheftalk.resp.CommentDetail;

import java.util.List;

public class BaseMenuList {
    private List<CommentDetail> menuList;

    public List<CommentDetail> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<CommentDetail> menuList) {
        this.menuList = menuList;
    }
}
