/*
 * Shows a bottom sheet of share targets and topic actions and reports each tap to the caller as an
 * integer code. The constructor inflates the layout, binds the views, clears the container
 * background and routes every button to onClick. onClick maps the view id to a code, calls the
 * listener and closes the dialog. The dialog performs no sharing itself.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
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

@NBSInstrumented
public class TopicShareDialog extends BottomSheetDialog implements View.OnClickListener {

    OnSelectConfirm onSelectConfirm;
    private Context mContext;
    private String  title;

    /**
     * onSelect must not be null, because onClick calls it without a check. The topic name is kept
     * in title.
     */
    public TopicShareDialog(Context context, String topicName, OnSelectConfirm  onSelect) {
        super(context);
        this.onSelectConfirm = onSelect;

        LayoutInflater mFactory = getLayoutInflater();
        View v = mFactory.inflate(R.layout.topic_share_dialog, null);
        setContentView(v);
        ButterKnife.bind(this);
        mContext = context;
        title = topicName;
        // Clears the sheet container's background so only the layout's own background shows.
        // Failures are printed and ignored.
        try {
            ((ViewGroup) v.getParent()).setBackgroundResource(android.R.color.transparent);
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


    @BindView(R.id.we_share) View weShare;
    /**
     * weCollect is bound to the qq view and reports code 3.
     */
    @BindView(R.id.qq) View weCollect;
    @BindView(R.id.we_moments) View weMoments;
    @BindView(R.id.qq_kongjian) View qqKongjian;
    @BindView(R.id.download) public View download;

    @BindView(R.id.tv_home) View home;
    @BindView(R.id.tv_report) View jubaoLayout;
    @BindView(R.id.tv_feedback) View feedbackLayout;
    @BindView(R.id.tv_delete) View deleteButtonLayout;
    @BindView(R.id.iv_close) ImageView ivClose;

    /**
     * The codes are close -1, we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5, tv_home
     * 6, tv_report 8, tv_feedback 9 and tv_delete 10.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.iv_close:
                onSelectConfirm.onItemSeletec(-1);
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
            case R.id.tv_delete:
                onSelectConfirm.onItemSeletec(10);
                break;
            case R.id.tv_home:
                onSelectConfirm.onItemSeletec(6);
                break;
            case R.id.tv_feedback:
                onSelectConfirm.onItemSeletec(9);
                break;
            case R.id.tv_report:
                onSelectConfirm.onItemSeletec(8);
                break;
        }
        // Every tap dismisses the dialog only after the listener returns, so the listener runs
        // while the dialog is still showing.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the code chosen in onClick, where -1 means the close icon.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int type);
    }
}
