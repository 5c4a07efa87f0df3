/*
 * Handles the confirm click of the activity's pvOptionsOccupation picker. It calls returnData and
 * then dismiss on that picker, inside the NBS click enter/exit hooks, and afterwards reports the
 * clicked view to the Sensors auto-track helper.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
class EditInfoActivity$14 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$14(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.activity.pvOptionsOccupation.returnData();
        this.activity.pvOptionsOccupation.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        // The Sensors tracking call sits after the exit hook, so it falls outside the enter/exit
        // bracket.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
