/*
 * Groups three counts with lists of products, comments and topics, plus two MyZanRecipeDetail
 * lists, all read-only.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class ShouCangResponse {

    private int productCount;
    private int commentCount;
    /**
     * The counts cover products, comments and topics only; the two recipe lists have no count
     * field, so their size is the only measure.
     */
    private int topicCount;
    private List<Product> productList;
    private List<CommentDetail> commentList;
    private List<QuestionDetail> topicList;
    /**
     * recipeList and recipeDetailsList share a type but are separate fields filled independently.
     */
    private List<MyZanRecipeDetail> recipeList;
    private List<MyZanRecipeDetail> recipeDetailsList;

    public int getProductCount() {
        return productCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public List<CommentDetail> getCommentList() {
        return commentList;
    }

    public List<QuestionDetail> getTopicList() {
        return topicList;
    }

    public List<MyZanRecipeDetail> getRecipeList() {
        return recipeList;
    }

    public List<MyZanRecipeDetail> getRecipeDetailsList() {
        return recipeDetailsList;
    }
}
