/*
 * Holds one keyword entry with associated words, a type and an item id; every getter normalizes
 * its value through StringUtil.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

public class RecipeKeyWordItem {
    private String assoWords;
    private String item_id;

    public String getType() {
        return StringUtil.getEmptyStr(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public String getAssoWords() {
        return StringUtil.getEmptyStr(assoWords);
    }

    public void setAssoWords(String assoWords) {
        this.assoWords = assoWords;
    }

    public String getItem_id() {
        // When StringUtil.isEmpty reports the id empty, the literal "0" is returned instead of the
        // stored value.
        return StringUtil.isEmpty(item_id) ? "0" : item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
