/*
 * Confirm handler for the activity's main pvOptions picker. It calls returnData and then dismiss
 * inside the NBS click hooks, then records the click with Sensors, following the same pattern as
 * the occupation confirm listener.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
class EditInfoActivity$23 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$23(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // returnData runs before dismiss, while the picker is still shown.
        this.activity.pvOptions.returnData();
        this.activity.pvOptions.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
