/*
 * Cancel handler for the pvOptions picker. It sends an analytics event with the activity's
 * category, action "Click" and a label for the city-area popup's cancel button. It then dismisses
 * the picker without returnData, so the confirm path is the only one that calls returnData on it.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.app.Application;

@NBSInstrumented
class EditInfoActivity$24 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$24(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The event is sent before the dismiss, inside the NBS enter/exit bracket.
        Application.APP.get().sentEvent(this.activity.category, "Click", "A::个人资料:城市区域弹窗_B::_C::_D::_E::_F::_G::取消");
        this.activity.pvOptions.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
