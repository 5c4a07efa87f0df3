/*
 * Sends the text typed in the feedback dialog as product feedback for the current post, then
 * closes the dialog. The message goes in a ProductRequest built from the post id and is enqueued
 * through the shared API client, and FeedbackCallBack reports the result.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.dialog.BottomFeckDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;

/**
 * Submit button of the feedback dialog.
 */
@NBSInstrumented
class FeedbackSubmitClickListener implements View.OnClickListener {
    final PostDetailsActivity activity;
    /**
     * Read only when the button is clicked, so it holds the final text the user entered.
     */
    final EditText destEt;
    final PostBo mPostBo;
    final BottomFeckDialog dialog;
    FeedbackSubmitClickListener(final PostDetailsActivity activity, final EditText destEt, final PostBo mPostBo, final BottomFeckDialog dialog) {
        this.activity = activity;
        this.destEt = destEt;
        this.mPostBo = mPostBo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        String destStr = destEt.getText().toString();
        // Empty input skips the request, but the dialog still closes below.
        if (!StringUtil.isEmpty(destStr)) {
            // The request is keyed by the post id, and the typed text is attached with setMsg.
            ProductRequest body = new ProductRequest(mPostBo.getId());
            body.setMsg(destStr);
            // The request is enqueued asynchronously, so dismissal below happens right away.
            APIClient.getInstance().apiInterface.adviseProduct(body)
                    .enqueue(new FeedbackCallBack(this));
        }
        // Dismissal does not wait for the response. The outcome is reported only by the callback's
        // toast.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
