/*
 * Handles the feedback dialog's confirm button. Non-empty text becomes a ProductRequest for the
 * product's id and is queued with adviseProduct, and the reply goes to AdviseFeedbackCallBack.
 */
package com.evvotia.cheftalk.adapter;

import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;

class AdviseFeedbackListener implements FeedbackDialog.OnClick {
    final MenuPostAdapter adapter;
    final RecipeProduct data;
    AdviseFeedbackListener(MenuPostAdapter adapter, RecipeProduct data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onConfirm(String content) {
        // Input that StringUtil.isEmpty rejects sends nothing and gives no message.
        if (!StringUtil.isEmpty(content)) {
            ProductRequest req = new ProductRequest(data.getId());
            req.setMsg(content);
            APIClient.getInstance().apiInterface.adviseProduct(req).enqueue(new AdviseFeedbackCallBack(this));
        }
    }

    @Override
    public void onClose() {

    }
}
