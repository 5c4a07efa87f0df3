/*
 * Holds two separate lists of RecipeProduct, labelList and list; the getters return them as
 * stored, so either one is null until it is set.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class RecipeProductResponse {

    private List<RecipeProduct> labelList;
    private List<RecipeProduct> list;

    public List<RecipeProduct> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<RecipeProduct> labelList) {
        this.labelList = labelList;
    }

    public List<RecipeProduct> getList() {
        return list;
    }

    public void setList(List<RecipeProduct> list) {
        this.list = list;
    }
}
