/*
 * One page of RecommendItem results, with total as a separate count independent of the list's
 * size.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class SearchQuestionTitleResponse {

    private List<RecommendItem> list;
    private int total;

    public List<RecommendItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
