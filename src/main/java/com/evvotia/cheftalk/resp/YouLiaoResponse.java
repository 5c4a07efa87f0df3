/*
 * A tag name and icon with the list of YouLiaoProduct entries under it, all read-only.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class YouLiaoResponse {

    private String tagName;
    private String tagIcon;
    private List<YouLiaoProduct> productList;

    public String getTagName() {
        return tagName;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public List<YouLiaoProduct> getProductList() {
        return productList;
    }
}
