/*
 * Holds the detail view of one product as Gson reads it: text fields, counts, image lists, nested
 * IssueList, ProductList, SubstituteSkus and ReciptRecommendList items, and a few int and boolean
 * status values. Most fields carry @Expose. buyLink, isShow, path, substituteSkus, sku, isApply,
 * reciptRecommendList, buttonDesc and buttonStatus do not, so a Gson instance set to skip
 * unexposed fields leaves those at their defaults. Each accessor reads or writes its field
 * directly, and any list may be null when its key is missing.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YouliaoDetailResponse {

    @Expose
    private String artId;
    @Expose
    private String avatar;
    /**
     * The JSON key is the snake_case "buy_link", not the field name.
     */
    @SerializedName("buy_link")
    private String buyLink;
    /**
     * Filled from either "content" or "introduce"; when both appear the later one in the JSON
     * wins, and output uses "content".
     */
    @Expose
    @SerializedName(value = "content", alternate = "introduce")
    private String content;
    /**
     * This and the other long counters stay 0 when their keys are missing.
     */
    @Expose
    private long exposureNum;
    @Expose
    private long issueNum;
    @Expose
    private String lightspotUrl;
    @Expose
    private String name;
    @Expose
    private String norm;
    @Expose
    private long productId;
    @Expose
    private long wantNum;
    /**
     * Bound to the "isWant" key through the field itself; isWant() and setWant are plain accessors
     * that Gson does not call.
     */
    @Expose
    private boolean isWant;
    /**
     * A list of plain strings, which Gson fills as an ArrayList when the key holds an array.
     */
    @Expose
    private List<String> fashionImageList;
    /**
     * exposureList and issueList share the IssueList element type but are filled from separate
     * keys.
     */
    @Expose
    private List<IssueList> exposureList;
    @Expose
    private List<IssueList> issueList;
    private boolean isShow;
    @Expose
    private List<ProductList> productList;
    private String path;

    /**
     * 产品主图
     */
    @Expose
    private List<String> productImageList;

    /**
     * 替代sku
     */
    private List<SubstituteSkus> substituteSkus;

    private String sku;

    /**
     * Kept as an int, not a boolean; an absent key leaves it 0.
     */
    private int isApply;

    /**
     * 推荐秘谱
     */
    private List<ReciptRecommendList> reciptRecommendList;

    public void setReciptRecommendList(List<ReciptRecommendList> reciptRecommendList) {
        this.reciptRecommendList = reciptRecommendList;
    }

    public List<ReciptRecommendList> getReciptRecommendList() {
        return reciptRecommendList;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public boolean isWant() {
        return isWant;
    }

    public void setWant(boolean want) {
        isWant = want;
    }

    public String getArtId() {
        return artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBuyLink() {
        return buyLink;
    }

    public void setBuyLink(String buyLink) {
        this.buyLink = buyLink;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<IssueList> getExposureList() {
        return exposureList;
    }

    public void setExposureList(List<IssueList> exposureList) {
        this.exposureList = exposureList;
    }

    public long getExposureNum() {
        return exposureNum;
    }

    public void setExposureNum(long exposureNum) {
        this.exposureNum = exposureNum;
    }

    public List<String> getFashionImageList() {
        return fashionImageList;
    }

    public void setFashionImageList(List<String> fashionImageList) {
        this.fashionImageList = fashionImageList;
    }

    public List<IssueList> getIssueList() {
        return issueList;
    }

    public void setIssueList(List<IssueList> issueList) {
        this.issueList = issueList;
    }

    public long getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(long issueNum) {
        this.issueNum = issueNum;
    }

    public String getLightspotUrl() {
        return lightspotUrl;
    }

    public void setLightspotUrl(String lightspotUrl) {
        this.lightspotUrl = lightspotUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNorm() {
        return norm;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public List<String> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<String> productImageList) {
        this.productImageList = productImageList;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public long getWantNum() {
        return wantNum;
    }

    public void setWantNum(long wantNum) {
        this.wantNum = wantNum;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<SubstituteSkus> getSubstituteSkus() {
        return substituteSkus;
    }

    public void setSubstituteSkus(List<SubstituteSkus> substituteSkus) {
        this.substituteSkus = substituteSkus;
    }

    /**
     * Static, so Gson can build instances without an enclosing YouliaoDetailResponse; its fields
     * are matched by name.
     */
    public static class SubstituteSkus {
        /**
         * An int here while the outer productId is a long, so a JSON value above 2147483647 cannot
         * be parsed into it.
         */
        private int productId;
        private String name;
        private String sku;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }

    /**
     * Declared after the nested class, which does not change which keys are read; both ints stay 0
     * when absent.
     */
    private int buttonDesc;
    private int buttonStatus;

    public int getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(int buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

}
