/*
 * Collects share links for several targets: home page, product, topic, topic label, question,
 * circle, content, theme detail and ylProductLink, plus a toast message and an isFirst flag. Each
 * accessor stores or returns its field unchanged. Only homePageLink, productLink and topicLink
 * carry @Expose, so a Gson built to exclude unexposed fields fills just those three and leaves the
 * rest null and isFirst false.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.Expose;

public class ShareResponse {

    @Expose
    private String homePageLink;

    @Expose
    private String productLink;

    @Expose
    private String topicLink;

    private String themeDetailShareUrl;
    /**
     * Private here with isFirst() and setFirst, unlike the public isFirst field on RecommendItem,
     * RelatedRecipes and SuggestFollowResp.
     */
    private boolean isFirst;
    private String contentShareUrl;

    public String getQuestionShareUrl() {
        return questionShareUrl;
    }

    public void setQuestionShareUrl(String questionShareUrl) {
        this.questionShareUrl = questionShareUrl;
    }

    private String questionShareUrl;

    public String getYlProductLink() {
        return ylProductLink;
    }

    public void setYlProductLink(String ylProductLink) {
        this.ylProductLink = ylProductLink;
    }

    private String ylProductLink;

    public String getHomePageLink() {
        return homePageLink;
    }

    public void setHomePageLink(String homePageLink) {
        this.homePageLink = homePageLink;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public String getTopicLink() {
        return topicLink;
    }

    public void setTopicLink(String topicLink) {
        this.topicLink = topicLink;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    /**
     * Declared beside its accessors like questionShareUrl, ylProductLink and topicLabelLink; where
     * a field is declared has no effect on behaviour.
     */
    private String toastMessage;

    public String getTopicLabelLink() {
        return topicLabelLink;
    }

    public void setTopicLabelLink(String topicLabelLink) {
        this.topicLabelLink = topicLabelLink;
    }

    private String topicLabelLink;

    private String circleShareUrl;

    public String getCircleShareUrl() {
        return circleShareUrl;
    }

    public void setCircleShareUrl(String circleShareUrl) {
        this.circleShareUrl = circleShareUrl;
    }

    public String getContentShareUrl() {
        return contentShareUrl;
    }

    public void setContentShareUrl(String contentShareUrl) {
        this.contentShareUrl = contentShareUrl;
    }

    public String getThemeDetailShareUrl() {
        return themeDetailShareUrl;
    }

    public void setThemeDetailShareUrl(String themeDetailShareUrl) {
        this.themeDetailShareUrl = themeDetailShareUrl;
    }
}
