/*
 * Pairs a list of RecipeProduct subjects with a totalNum count; totalNum is stored separately and
 * never derived from the list size, so the two can differ.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class SearchHuTiList {

    /**
     * subjects : []
     * totalNum : 0
     */

    private List<RecipeProduct> subjects;
    private int totalNum;

    public List<RecipeProduct> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<RecipeProduct> subjects) {
        this.subjects = subjects;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
