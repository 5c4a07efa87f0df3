/*
 * Holds one page of keyword results: the RecipeKeyWordItem list plus paging counters and the
 * abgroup label. Of its getters, only getAbgroup passes its value through StringUtil.getEmptyStr.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class RecipeKeyWordResponse {
    /**
     * The paging counters are primitives, so any missing from the JSON read as 0; nothing here
     * checks that currentrows matches the size of keyWords.
     */
    private int totals;
    private List<RecipeKeyWordItem> keyWords;
    private int currentpage;
    private int currentrows;
    private String abgroup; //ABGroup分组内容

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public List<RecipeKeyWordItem> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<RecipeKeyWordItem> keyWords) {
        this.keyWords = keyWords;
    }

    public int getCurrentrows() {
        return currentrows;
    }

    public void setCurrentrows(int currentrows) {
        this.currentrows = currentrows;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public String getAbgroup() {
        return StringUtil.getEmptyStr(abgroup);
    }

    public void setAbgroup(String abgroup) {
        this.abgroup = abgroup;
    }
}
