/*
 * Submits a report for a post from the recommend list, through a login check. Each tap builds a
 * RecommendedPostReportLoginCallback from this listener, which carries the post, its list
 * position, the sheet view and the dialog.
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
 * Confirm button listener for the post report sheet. It keeps the post, its position and the
 * sheet view, so the text input can be read at submit time.
 */
@NBSInstrumented
class RecommendedPostReportConfirmClickListener implements View.OnClickListener {
    /**
     * Gives access to the activity, which isLogin needs and which holds the shared selectedTag.
     */
    final RecommendedPostReportListCallBack callback;
    /**
     * The post's position as passed in from the recommend list, stored unchanged.
     */
    final int position;
    final PostBo postBo;
    /**
     * The inflated sheet view, from which the typed reason text is read at submit time.
     */
    final View view;
    /**
     * RecommendedPostReportCallBack dismisses this after a successful report.
     */
    final BottomReportDialog dialog;

    /**
     * The post comes before the position in the parameters, although the fields declare position
     * first.
     */
    RecommendedPostReportConfirmClickListener(final RecommendedPostReportListCallBack callback, final PostBo postBo, final int position, final View view, final BottomReportDialog dialog) {
        this.callback = callback;
        this.postBo = postBo;
        this.position = position;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The report is sent only from the login callback, so this click alone sends nothing for a
        // logged-out user.
        ZR.isLogin(this.callback.activity, new RecommendedPostReportLoginCallback(this));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
