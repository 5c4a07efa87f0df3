/*
 * Request body with a product id and three boolean flags, all of which stay false until their
 * setters are called.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class YouliaoDetectRequest extends BaseRequest {
    private boolean isLiveChat;
    private boolean isSampling;
    private boolean isApply;
    private long productId;

    /**
     * Leaves productId at 0; use the long constructor or setProductId to supply it.
     */
    public YouliaoDetectRequest(){

    }
    public YouliaoDetectRequest(long productId){
this.productId = productId;
    }

    /**
     * The accessors drop the is prefix of the boolean fields, so setLiveChat writes isLiveChat and
     * isLiveChat() reads it.
     */
    public boolean isLiveChat() {
        return isLiveChat;
    }

    public void setLiveChat(boolean liveChat) {
        isLiveChat = liveChat;
    }

    public boolean isSampling() {
        return isSampling;
    }

    public void setSampling(boolean sampling) {
        isSampling = sampling;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
