/*
 * A click body with an int clickType and two long ids, commentId and productId. Both ids stay 0
 * when not set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class ZuopinXiangqingClickRequest extends BaseRequest {

    private int clickType;
    private long commentId;
    private long productId;

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
