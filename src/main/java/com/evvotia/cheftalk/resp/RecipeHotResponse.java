/*
 * A row fills only the fields of its own kind. The other kind's fields keep their defaults: null
 * for word or wordContent, and 0 for the int fields.
 */
package com.evvotia.cheftalk.resp;

/**
 * A search word: history rows (word, type) and hot rows (wordContent, toType, showTagId).
 */
public class RecipeHotResponse {

    private String word;
    private String wordContent;
    private int type;
    private int toType;
    private int showTagId;

    public String getWord() {
        return word;
    }

    public String getWordContent() {
        return wordContent;
    }

    public int getType() {
        return type;
    }

    public int getToType() {
        return toType;
    }

    public int getShowTagId() {
        return showTagId;
    }
}
