/*
 * Shows a dialog as soon as it is constructed, with its message taken from the stored
 * "TOASTMESSAGE" preference. Both buttons clear the "ISFIRST" preference and dismiss the dialog.
 * The gift-details button first starts LevelPrivilegesActivity from the activity that
 * ZActivityManager reports as current. Click handling sits between instrumentation enter and exit
 * calls and ends with a click-tracking call.
 */
package com.evvotia.cheftalk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.util.ZPreference;

@NBSInstrumented
public class FirstTaskDialog extends Dialog implements  View.OnClickListener{
   @BindView(R.id.tv_message)TextView tvMsg;
   @BindView(R.id.tv_gift_details)View giftDetail;
   @BindView(R.id.iv_clean)View ivClean;
    public FirstTaskDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        setContentView(R.layout.first_dialog_layout);
        // Binding must follow setContentView so the annotated fields resolve; the listener calls
        // below depend on it.
        ButterKnife.bind(this);
        giftDetail.setOnClickListener(this);
        ivClean.setOnClickListener(this);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside the dialog do not close it, so the buttons are the intended way out.
        this.setCanceledOnTouchOutside(false);

        // The message is filled in before show, so the dialog never appears with stale text.
        init();
        show();
    }

    private void init(){
        tvMsg.setText(ZPreference.getObject("TOASTMESSAGE","").toString());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()){
            case R.id.tv_gift_details:
                //去享受特权
                ZActivityManager.getInstance().getCurrentActivity().startActivity(new Intent(ZActivityManager
                        .getInstance().getCurrentActivity(),LevelPrivilegesActivity.class));
                // The flag is cleared only after the activity start has been requested.
                ZPreference.remove("ISFIRST");
                FirstTaskDialog.this.dismiss();
                break;
            case R.id.iv_clean:
                ZPreference.remove("ISFIRST");
                FirstTaskDialog.this.dismiss();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
