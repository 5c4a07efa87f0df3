/*
 * Shows a bottom-sheet menu of share and action buttons for a post, choosing one of two layouts by
 * whether the current user wrote it, and reports each tap to OnSelectConfirm as an int code before
 * closing. Both constructors pick a layout, set content, bind, clear the container background and
 * register the same ten click targets; they differ only in the chef check. Both layouts must hold
 * every bound id, since each binding is required.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.util.ZPreference;

@NBSInstrumented
public class PostDetailShareDialog extends BottomSheetDialog implements View.OnClickListener {
    OnSelectConfirm onSelectConfirm;
    @BindView(R.id.we_share)
    View weShare;
    @BindView(R.id.qq)
    View weCollect;
    @BindView(R.id.we_moments)
    View weMoments;
    @BindView(R.id.qq_kongjian)
    View qqKongjian;
    @BindView(R.id.download)
    public View download;
    @BindView(R.id.tv_home)
    View home;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_report)
    View jubaoLayout;

    @BindView(R.id.tv_feedback)
    View feedbackLayout;

    @BindView(R.id.tv_delete)
    View deleteButtonLayout;

    /**
     * aid must be non-null because equals is called on it.
     */
    public PostDetailShareDialog(Context context, int isChef, final String aid, OnSelectConfirm onSelectConfirm) {
        super(context);
        this.onSelectConfirm = onSelectConfirm;
        View view;
        // The owner's layout (with delete) is shown only to the author who is not a chef
        if (aid.equals(ZPreference.getUserId()) && isChef == 0) {
            view = getLayoutInflater().inflate(R.layout.post_detail_share_dialog, null);
        } else {
            view = getLayoutInflater().inflate(R.layout.post_detail_share_dialog2, null);
        }
        setContentView(view);
        ButterKnife.bind(this);
        // Failures when clearing the container background are only logged.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);
        download.setOnClickListener(this);
        home.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);
    }

    /**
     * Unlike the four-argument form, there is no chef check: any post whose aid matches the stored
     * user id gets the owner layout.
     */
    public PostDetailShareDialog(Context context, final String aid, OnSelectConfirm onSelectConfirm) {
        super(context);
        this.onSelectConfirm = onSelectConfirm;
        View view;
        if (aid.equals(ZPreference.getUserId())) {
            view = getLayoutInflater().inflate(R.layout.post_detail_share_dialog, null);
        } else {
            view = getLayoutInflater().inflate(R.layout.post_detail_share_dialog2, null);
        }
        setContentView(view);
        ButterKnife.bind(this);
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);
        download.setOnClickListener(this);
        home.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Codes are we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5, tv_home 6,
        // tv_report 8, tv_feedback 9, tv_delete 10 and iv_close 453.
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
            case R.id.tv_home:
                onSelectConfirm.onItemSeletec(6);
                break;
            case R.id.iv_close:
                // Closing also reports 453, so the receiver hears of a plain close.
                onSelectConfirm.onItemSeletec(453);
                dismiss();
                break;
            case R.id.tv_feedback:
                onSelectConfirm.onItemSeletec(9);
                break;
            case R.id.tv_report:
                onSelectConfirm.onItemSeletec(8);
                break;
            case R.id.tv_delete:
                onSelectConfirm.onItemSeletec(10);
                break;
        }
        // Every tap closes the sheet after the callback has run.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the codes listed in onClick.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int index);
    }

}
