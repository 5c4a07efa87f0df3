/*
 * Shows a bottom sheet of share targets and a block action, themed with R.style.BottomSheetDialog,
 * and reports each choice to a listener as an integer code. The constructor sets the layout by id,
 * binds the views and routes seven views to onClick. The close icon only dismisses. Every other
 * tap passes its code first and then dismisses.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;

@NBSInstrumented
public class UserInfoShareDialog extends BottomSheetDialog implements View.OnClickListener {

    OnSelectConfirm onSelectConfirm;


    /**
     * onSelect must be non-null for any tap other than close.
     */
    public UserInfoShareDialog(Context context, OnSelectConfirm  onSelect) {
        super(context, R.style.BottomSheetDialog);
        this.onSelectConfirm = onSelect;
        setContentView(R.layout.user_share_dialog);
        ButterKnife.bind(this);
        closeIv.setOnClickListener(this);
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);
        download.setOnClickListener(this);
        tvBlock.setOnClickListener(this);
    }


    @BindView(R.id.iv_close)
    ImageView closeIv;
    @BindView(R.id.we_share) View weShare;
    /**
     * weCollect is bound to the qq view and reports code 3.
     */
    @BindView(R.id.qq) View weCollect;
    @BindView(R.id.we_moments) View weMoments;
    @BindView(R.id.qq_kongjian) View qqKongjian;
    @BindView(R.id.download) public View download;
    @BindView(R.id.tv_block) TextView tvBlock;

    /**
     * The codes are we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5 and tv_block 666.
     * The close icon sends no code, and the dismiss after the switch runs for every tap.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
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
            case R.id.tv_block:
                onSelectConfirm.onItemSeletec(666);
                break;
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives 1 to 5 for the share targets and 666 for block.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int type);
    }
}
