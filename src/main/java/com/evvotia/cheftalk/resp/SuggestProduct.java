/*
 * Wraps a product suggestion payload of a "hotProductList" and a "topProductList" of Product
 * entries plus one AdContent. Each stays null when its key is missing from the JSON.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestProduct {

    @SerializedName("hotProductList")
    private List<Product> hotProductList;

    /**
     * The "topProductList" key maps onto mTopProductList, whose accessors are getmTopProductList
     * and setmTopProductList.
     */
    @SerializedName("topProductList")
    private List<Product> mTopProductList;
    private AdContent adContent;

    public AdContent getAdContent() {
        return adContent;
    }

    public void setAdContent(AdContent adContent) {
        this.adContent = adContent;
    }

    public List<Product> getHotProductList() {
        return hotProductList;
    }

    public void setHotProductList(List<Product> hotProductList) {
        this.hotProductList = hotProductList;
    }

    public List<Product> getmTopProductList() {
        return mTopProductList;
    }

    public void setmTopProductList(List<Product> mTopProductList) {
        this.mTopProductList = mTopProductList;
    }
}
