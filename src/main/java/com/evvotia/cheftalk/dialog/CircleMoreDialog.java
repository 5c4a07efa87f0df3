/*
 * Bottom sheet offering two options and a close icon. Tapping an option reports its number to the
 * OnSelectConfirm callback, and every tap then dismisses the sheet.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;

@NBSInstrumented
public class CircleMoreDialog extends BottomSheetDialog implements View.OnClickListener {


    @BindView(R.id.iv_close)
    ImageView closeIv;


    @BindView(R.id.first_ll)
    LinearLayout firstLl;

    @BindView(R.id.feedback_ll)
    LinearLayout feedbackLl;


    public interface OnSelectConfirm {
        void onItemSeletec(int type);
    }

    /**
     * Receives 1 for the first_ll row and 2 for the feedback_ll row.
     */
    OnSelectConfirm onSelectConfirm;

    public CircleMoreDialog(Context context, OnSelectConfirm onSelectConfirm) {
        super(context, R.style.BottomSheetDialog);
        this.onSelectConfirm = onSelectConfirm;
        View view = getLayoutInflater().inflate(R.layout.dialog_circle_more, null);
        setContentView(view);

        ButterKnife.bind(this);


        closeIv.setOnClickListener(this);
        firstLl.setOnClickListener(this);
        feedbackLl.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Close only dismisses; both option rows call the callback before the shared dismiss
        // below, so the callback runs while the sheet is still showing.
        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;

            case R.id.first_ll:
                onSelectConfirm.onItemSeletec(1);
                break;
            case R.id.feedback_ll:
                onSelectConfirm.onItemSeletec(2);
                break;
        }

        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
