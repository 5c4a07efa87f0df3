/*
 * Connects the confirm button of the comment report sheet to a login check. Each click builds a
 * CommentReportLoginCallback, which reaches the activity, the sheet view, the comment and the
 * dialog through this listener's fields.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.util.ZR;

/**
 * Confirm listener for the comment report sheet. It keeps the sheet view to read the text input,
 * and the comment being reported.
 */
@NBSInstrumented
class CommentReportConfirmClickListener implements View.OnClickListener {
    /**
     * Leads to the activity, whose selectedTag, mCategory and postBo the login callback reads.
     */
    final CommentReportListCallBack callback;
    final View view;
    final CommentPostBo commentPostBo;
    /**
     * CommentReportCallBack dismisses this after a successful report.
     */
    final BottomReportDialog dialog;

    CommentReportConfirmClickListener(final CommentReportListCallBack callback, final View view, final CommentPostBo commentPostBo, final BottomReportDialog dialog) {
        this.callback = callback;
        this.view = view;
        this.commentPostBo = commentPostBo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // The enter and exit calls bracket the handler for the monitoring agent, and exit runs
        // after isLogin returns.
        NBSActionInstrumentation.onClickEventEnter(v);
        // The report is sent only through the login callback, so a logged-out user gets no request
        // from this click.
        ZR.isLogin(this.callback.activity, new CommentReportLoginCallback(this));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
