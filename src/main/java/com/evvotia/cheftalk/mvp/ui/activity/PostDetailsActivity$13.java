/*
 * Click listener that closes the BottomFeckDialog it was given when built. The dismiss call sits
 * between the NBS enter and exit hooks, and a Sensors Data click event for the view is recorded
 * afterwards.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.dialog.BottomFeckDialog;

@NBSInstrumented
class PostDetailsActivity$13 implements View.OnClickListener {
    final PostDetailsActivity activity;
    final BottomFeckDialog dialog;
    PostDetailsActivity$13(final PostDetailsActivity activity, final BottomFeckDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Because dismissal falls between the enter and exit calls, the instrumented click action
        // spans only this step.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
