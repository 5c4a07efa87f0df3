/*
 * Cancel handler for the occupation picker. It sends an analytics event through the application
 * singleton, with the activity's category, action "Click" and a label for the occupation popup's
 * cancel button. It then dismisses pvOptionsOccupation without calling returnData, unlike the
 * confirm listener.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.app.Application;

@NBSInstrumented
class EditInfoActivity$15 implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoActivity$15(final EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The activity's category field becomes the event category, so it must be set before this
        // listener can fire.
        Application.APP.get().sentEvent(this.activity.category, "Click", "A::个人资料:职业选择弹窗_B::_C::_D::_E::_F::_G::取消");
        this.activity.pvOptionsOccupation.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
