/*
 * Bottom-sheet post menu that reports which entry was tapped as an integer code through
 * OnSelectConfirm, then closes itself. Every constructor first calls initView, which inflates the
 * layout, binds the fields with ButterKnife and makes this dialog the click listener. Only after
 * that can the title and row visibility be set, because the fields are null until binding. The
 * constructors differ only in which rows they hide or swap, and showDislike can change the dislike
 * row afterwards.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;

/**
 * 功能描述:
 * 更多开关。分享/首页
 */
@NBSInstrumented
public class PostMoreDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;

    @BindView(R.id.we_share)
    View weShare;
    @BindView(R.id.qq)
    View weCollect;
    @BindView(R.id.we_moments)
    View weMoments;
    @BindView(R.id.qq_kongjian)
    View qqKongjian;
    @BindView(R.id.home)
    View home;
    @BindView(R.id.jubao_layout)
    View jubaoLayout;
    @BindView(R.id.feedback_layout)
    View feedbackLayout;
    @BindView(R.id.delete_button_layout)
    View deleteButtonLayout;
    @BindView(R.id.dislike_button_layout)
    View dislikeButtonLayout;
    @BindView(R.id.second_ll)
    View secondLineLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.cancel_action)
    View closeIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Set in initView; onClick passes it 1 to 9 for the menu rows and -1 for the cancel control.
     */
    OnSelectConfirm onSelectConfirm;

    /**
     * If the viewer is not the host, the second row and the divider above it are hidden; the other
     * rows keep their layout visibility.
     */
    public PostMoreDialog(Context context,String moreButtonTitle, boolean curUserIsHost, OnSelectConfirm onSelectConfirm) {
        super(context);
        initView(context, onSelectConfirm);
        titleTv.setText(moreButtonTitle);
        if (!curUserIsHost) {
            secondLineLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * isShowHome=false hides the home row; isDefault=false swaps the delete row for the dislike
     * row, so delete becomes GONE and dislike becomes VISIBLE.
     */
    public PostMoreDialog(Context context,String moreButtonTitle, boolean isShowHome,boolean isDefault, OnSelectConfirm onSelectConfirm) {
        super(context);
        initView(context, onSelectConfirm);
        titleTv.setText(moreButtonTitle);

        if(!isShowHome){
            home.setVisibility(View.GONE);
        }

        if(!isDefault){
            deleteButtonLayout.setVisibility(View.GONE);
            dislikeButtonLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same as the four-flag constructor, plus isShowJubao=false hides jubaoLayout.
     */
    public PostMoreDialog(Context context,String moreButtonTitle, boolean isShowHome, boolean isShowJubao,boolean isDefault, OnSelectConfirm onSelectConfirm) {
        super(context);
        initView(context, onSelectConfirm);
        titleTv.setText(moreButtonTitle);

        if(!isShowHome){
            home.setVisibility(View.GONE);
        }

        if(!isShowJubao){
            jubaoLayout.setVisibility(View.GONE);
        }

        if(!isDefault){
            deleteButtonLayout.setVisibility(View.GONE);
            dislikeButtonLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * setContentView must run before ButterKnife.bind, because binding searches the inflated
     * content; listeners are attached after binding, since the fields are null until then.
     */
    private void initView(Context context, OnSelectConfirm onSelectConfirm) {
        this.onSelectConfirm = onSelectConfirm;
        setContentView(R.layout.dialog_post_more);
        ButterKnife.bind(this);
        this.mContext = context;
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);

        home.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);
        dislikeButtonLayout.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The codes follow the ids, not the field names: we_share→1, we_moments→2, qq (the
        // weCollect field)→3, qq_kongjian→4, home→5, delete→6, jubao→7, feedback→8, dislike→9.
        switch (view.getId()) {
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
            case R.id.home:
                onSelectConfirm.onItemSeletec(5);
                break;
            case R.id.delete_button_layout:
                onSelectConfirm.onItemSeletec(6);
                break;
            case R.id.jubao_layout:
                onSelectConfirm.onItemSeletec(7);
                break;
            case R.id.feedback_layout:
                onSelectConfirm.onItemSeletec(8);
                break;
            case R.id.dislike_button_layout:
                onSelectConfirm.onItemSeletec(9);
                break;
            // Cancel reports -1, so the caller also hears about a plain close.
            case R.id.cancel_action:
                onSelectConfirm.onItemSeletec(-1);
                dismiss();
                break;
        }
        // The dialog closes after every click; an id outside the switch closes it without sending
        // any callback.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Overrides whatever the constructor chose; for example, isDefault=false followed by
     * showDislike(false) leaves neither the delete row nor the dislike row visible.
     */
    public void showDislike(boolean isShowDislike){
        dislikeButtonLayout.setVisibility(isShowDislike?View.VISIBLE:View.GONE);
    }

    /**
     * Callback for the caller; postionIndex takes the codes that onClick assigns.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int postionIndex);
    }
}
