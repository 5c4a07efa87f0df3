/*
 * Dismiss-only click handler for the activity's pvOptionsCustomNum picker. It does not call
 * returnData and sends no application event. The same NBS enter/exit hooks and Sensors click
 * tracking surround the call as in the other picker listeners.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
class EditInfoActivity$21 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$21(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.activity.pvOptionsCustomNum.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
