/*
 * Describes one product entry read from JSON: ids, name, content, thumbnail, tag, want count, an
 * apply value and a free-product icon. Some fields carry @Expose and some do not, which matters
 * only to a Gson instance built to skip unexposed fields.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YouLiaoProduct {

    private String freeProductIcon;
    /**
     * Kept as an int rather than a boolean; an absent key leaves it 0.
     */
    private int isApply;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Declared after its accessors; field order has no effect on parsing.
     */
    private  String sku;

    public String getFreeProductIcon() {
        return freeProductIcon;
    }

    public void setFreeProductIcon(String freeProductIcon) {
        this.freeProductIcon = freeProductIcon;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    /**
     * Filled from "content" or "introduce" and written back as "content".
     */
    @Expose
    @SerializedName(value = "content", alternate = "introduce")
    private String content;
    @Expose
    private String artId;
    @Expose
    private String name;
    @Expose
    private long productId;
    @SerializedName("tag_name")
    private String tagName;
    @Expose
    private String thumbnails;
    @Expose
    private long wantNum;
    /**
     * Public, with no accessor and no annotation, so callers reach it directly.
     */
    public boolean isFirst;

    public String getArtId() {
        return artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public long getWantNum() {
        return wantNum;
    }

    public void setWantNum(long wantNum) {
        this.wantNum = wantNum;
    }
}
