/*
 * Confirm handler for the activity's pvOptionsPurFreq picker. Like the occupation confirm
 * listener, it calls returnData and then dismiss inside the NBS click hooks, then records the
 * click with Sensors.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
class EditInfoActivity$17 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$17(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // returnData comes before dismiss, so it is called while the picker is still open.
        this.activity.pvOptionsPurFreq.returnData();
        this.activity.pvOptionsPurFreq.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
