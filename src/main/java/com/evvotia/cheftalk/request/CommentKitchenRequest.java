/*
 * The product id is fixed by the constructor, and no setter can change it.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class CommentKitchenRequest extends BaseRequest {

    private long productId;

    public CommentKitchenRequest(long productId) {
        this.productId = productId;
    }
}
