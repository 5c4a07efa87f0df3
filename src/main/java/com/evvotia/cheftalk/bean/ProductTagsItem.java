/*
 * Holds a product tag's numeric id and name, mapped by Gson from JSON keys of the same names, and
 * the whole object is Serializable.
 */
package com.evvotia.cheftalk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductTagsItem implements Serializable {
    @SerializedName("productTagId")
    private long productTagId;
    @SerializedName("productTagName")
    private String productTagName;

    public long getProductTagId() {
        return productTagId;
    }

    public void setProductTagId(long productTagId) {
        this.productTagId = productTagId;
    }

    /**
     * Gives an empty string instead of null when no name was set or parsed.
     */
    public String getProductTagName() {
        return productTagName == null ? "" : productTagName;
    }

    public void setProductTagName(String productTagName) {
        this.productTagName = productTagName;
    }

}
