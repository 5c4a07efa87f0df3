/*
 * Bottom sheet that shows an HTML-formatted description in a detail panel sized to half the
 * screen, with a join button and a close icon. Join calls the OnJoinClick callback, and either tap
 * dismisses the sheet.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;

@NBSInstrumented
public class CircleActivityDialog extends BottomSheetDialog implements View.OnClickListener {


    @BindView(R.id.iv_close)
    ImageView closeIv;

    @BindView(R.id.tv_join)
    TextView joinTv;

    @BindView(R.id.tv_des)
    TextView desTv;
    @BindView(R.id.ll_detail)
    LinearLayout detailLl;

    public interface OnJoinClick {
        void onJoinClick();
    }

    OnJoinClick onJoinClick;

    public CircleActivityDialog(Context context, String des, OnJoinClick onJoinClick) {
        super(context, R.style.BottomSheetDialog);
        this.onJoinClick = onJoinClick;
        View view = getLayoutInflater().inflate(R.layout.dialog_circle_activity, null);
        setContentView(view);

        ButterKnife.bind(this);

        // The cast requires ll_detail to sit in a RelativeLayout; the height is half the screen,
        // so a 1920 px screen gives 960 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailLl.getLayoutParams();

        layoutParams.height = (int) (ScreenUtils.getHeight(context) * 0.5);
        detailLl.setLayoutParams(layoutParams);

        // des is parsed as HTML, so tags in it render as formatting rather than as text.
        desTv.setText(Html.fromHtml(des));


        closeIv.setOnClickListener(this);
        joinTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Close dismisses in its own case; every click, including join after its callback, also
        // reaches the dismiss below.
        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_join:
                onJoinClick.onJoinClick();
                break;
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
