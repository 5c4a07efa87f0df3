package com.evvotia.cheftalk.resp;

public class RecipeHotResponse {

    private String word;
    private String wordContent;

    public String getWord() {
        return word;
    }

    public String getWordContent() {
        return wordContent;
    }
}
