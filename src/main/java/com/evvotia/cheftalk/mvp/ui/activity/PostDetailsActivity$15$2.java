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
 * PostDetailsActivity$15$2$1 instead of sending here.
 */
@NBSInstrumented
class PostDetailsActivity$15$2 implements View.OnClickListener {
    final PostDetailsActivity$15 parent;
    final PostBo mPostBo;
    final View view;
    final BottomReportDialog dialog;
    PostDetailsActivity$15$2(final PostDetailsActivity$15 parent, final PostBo mPostBo, final View view, final BottomReportDialog dialog) {
        this.parent = parent;
        this.mPostBo = mPostBo;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ZR.isLogin(parent.activity, new PostDetailsActivity$15$2$1(this));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
