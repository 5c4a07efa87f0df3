/*
 * Cancel handler for the pvOptionsPurFreq picker. It only dismisses the picker; it neither calls
 * returnData nor sends an application analytics event, unlike the occupation and city cancel
 * listeners. The NBS hooks and the Sensors click tracking still wrap it.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
class EditInfoActivity$18 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$18(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.activity.pvOptionsPurFreq.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
