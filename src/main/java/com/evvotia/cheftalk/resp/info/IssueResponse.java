/*
 * Wraps a list of IssueList entries in a mutable field, read and replaced through a plain getter
 * and setter.
 */
package com.evvotia.cheftalk.resp.info;

import com.evvotia.cheftalk.resp.IssueList;

import java.util.List;

public class IssueResponse {

    List<IssueList> list;

    public List<IssueList> getList() {
        return list;
    }

    public void setList(List<IssueList> list) {
        this.list = list;
    }
}
