/*
 * Shows a bottom sheet of share targets and reports the chosen one to its caller as an integer
 * code. The constructor applies the BottomSheetDialog style, sets the layout, binds the views and
 * hooks each one to onClick. onClick calls OnSelectConfirm with the matching code and then
 * dismisses the sheet.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;

/**
 * 分享dialog
 */
@NBSInstrumented
public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    @BindView(R.id.we_share)
    View weShare;
    /**
     * Bound to the view with id qq, so a tap on it reports code 3 in onClick.
     */
    @BindView(R.id.qq)
    View weCollect;
    @BindView(R.id.we_moments)
    View weMoments;
    @BindView(R.id.qq_kongjian)
    View qqKongjian;
    @BindView(R.id.download)
    public View download;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    OnSelectConfirm onSelectConfirm;

    public ShareDialog(Context context, OnSelectConfirm onSelectConfirm) {
        // The style goes to the superclass before content is set, and binding runs after
        // setContentView so the ids can be found in the dialog window.
        super(context, R.style.BottomSheetDialog);
        this.onSelectConfirm = onSelectConfirm;
        setContentView(R.layout.share_dialog);
        ButterKnife.bind(this);
        closeIv.setOnClickListener(this);
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);
        download.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Codes: we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5, close_iv 9999, so the
        // caller can tell closing apart from sharing.
        switch (v.getId()) {
            case R.id.we_share:
                onSelectConfirm.onItemSeletec(1);
                break;
            case R.id.we_moments:
                onSelectConfirm.onItemSeletec(2);
                break;
            case R.id.qq:
                onSelectConfirm.onItemSeletec(3);
                break;
            case R.id.qq_kongjian:
                onSelectConfirm.onItemSeletec(4);
                break;
            case R.id.download:
                onSelectConfirm.onItemSeletec(5);
                break;
            case R.id.close_iv:
                onSelectConfirm.onItemSeletec(9999);
                dismiss();
                break;
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the code chosen in onClick, where 9999 marks the close icon.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int value);
    }
}
