/*
 * Starts submission of a post report when the sheet's confirm button is tapped. It passes itself
 * to a new PostReportLoginCallback, so the callback can reach the activity, the post, the sheet
 * view and the dialog.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.util.ZR;

/**
 * Confirm button of the report dialog. It hands submission to ZR.isLogin with
 * PostReportLoginCallback instead of sending here.
 */
@NBSInstrumented
class PostReportConfirmClickListener implements View.OnClickListener {
    final PostReportListCallBack parent;
    final PostBo mPostBo;
    /**
     * The inflated sheet view, in which the login callback finds the text input.
     */
    final View view;
    /**
     * PostReportCallBack dismisses this after a successful report.
     */
    final BottomReportDialog dialog;
    PostReportConfirmClickListener(final PostReportListCallBack parent, final PostBo mPostBo, final View view, final BottomReportDialog dialog) {
        this.parent = parent;
        this.mPostBo = mPostBo;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A new login callback is made on each tap, so every confirm checks login again and
        // rereads the input.
        ZR.isLogin(parent.activity, new PostReportLoginCallback(this));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
