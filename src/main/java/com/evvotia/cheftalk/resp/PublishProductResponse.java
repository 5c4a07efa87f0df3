/*
 * Holds a long productId, a boolean first flag and a toastMessage string, all exposed read-only.
 */
package com.evvotia.cheftalk.resp;

public class PublishProductResponse {

    private long productId;
    private boolean first;
    private String toastMessage;

    public long getProductId() {
        return productId;
    }

    public boolean isFirst() {
        return first;
    }

    public String getToastMessage() {
        return toastMessage;
    }
}
