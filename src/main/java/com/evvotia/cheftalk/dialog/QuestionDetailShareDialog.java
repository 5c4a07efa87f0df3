/*
 * Shows a bottom sheet of actions for a question detail and reports each tap to its caller, either
 * as an integer code or, for dislike, through a separate callback. The constructor picks one of
 * two layouts by isFromFragmentFollower, binds the views, hooks every entry to onClick and sets
 * which entries are shown, so that flag decides both the layout and the visible entries. onClick
 * maps the tapped id to a code, calls OnSelectConfirm and dismisses the sheet. onClick sends no
 * request itself.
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
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;

/**
 * 问答分享dialog
 */
@NBSInstrumented
public class QuestionDetailShareDialog extends BottomSheetDialog implements View.OnClickListener {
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
    @BindView(R.id.home)
    View home;

    @BindView(R.id.dislike_layout)
    View dislikeLayout;
    @BindView(R.id.jubao_layout)
    View jubaoLayout;
    @BindView(R.id.feedback_layout)
    View feedbackLayout;
    @BindView(R.id.delete_button_layout)
    View deleteButtonLayout;
    @BindView(R.id.dislike_iv)
    ImageView dislikeIv;
    @BindView(R.id.cancel_action)
    View cancelAction;

    QuestionDetail p;
    OnSelectConfirm onSelectConfirm;

    boolean isFromFragmentFollower;

    public QuestionDetailShareDialog(Context context, QuestionDetail p, OnSelectConfirm onSelectConfirm,boolean isFromFragmentFollower) {
        super(context);
        this.p = p;
        this.onSelectConfirm = onSelectConfirm;
        View view;
        // The follower fragment gets its own layout; both layouts must hold every id bound here,
        // or binding throws.
        if (isFromFragmentFollower) {
            view = getLayoutInflater().inflate(R.layout.fragment_follower_share_dialog, null);
        } else {
            view = getLayoutInflater().inflate(R.layout.question_detail_share_dialog, null);
        }

        setContentView(view);
        // Binding must follow setContentView because the lookups run in the dialog window.
        ButterKnife.bind(this);
        mContext = context;
        // After setContentView the view has a parent container inside the sheet; making that
        // parent transparent leaves only the layout's own background, and a failing cast or
        // missing parent is only logged.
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

        // Defaults: dislike is GONE and takes no space, while jubao and delete are INVISIBLE and
        // keep their space. Listeners are still attached below, but views that are not VISIBLE
        // receive no taps.
        dislikeLayout.setVisibility(View.GONE);
        jubaoLayout.setVisibility(View.INVISIBLE);
        deleteButtonLayout.setVisibility(View.INVISIBLE);

        dislikeLayout.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);
        cancelAction.setOnClickListener(this);

        // From the follower fragment, home is hidden and dislike and jubao are shown, while delete
        // stays invisible in both cases. For example, true leaves dislike, jubao and feedback
        // tappable and hides home and delete.
        if (isFromFragmentFollower) {
            home.setVisibility(View.INVISIBLE);
            dislikeLayout.setVisibility(View.VISIBLE);
            jubaoLayout.setVisibility(View.VISIBLE);
        }

    }

    public void clickMiss(final View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Codes: we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5, home 6, jubao_layout
        // 8, feedback_layout 9, delete_button_layout 10, cancel_action 22; each path then
        // dismisses the sheet.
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
            case R.id.home:
                onSelectConfirm.onItemSeletec(6);
                break;
            case R.id.jubao_layout:
                onSelectConfirm.onItemSeletec(8);
                break;
            case R.id.feedback_layout:
                onSelectConfirm.onItemSeletec(9);
                break;
            case R.id.delete_button_layout:
                onSelectConfirm.onItemSeletec(10);
                break;
            // Cancel reports code 22 before dismissing, so the caller learns that the sheet was
            // closed without a choice.
            case R.id.cancel_action:
                onSelectConfirm.onItemSeletec(22);
                break;
            // Dislike goes to its own callback with no code; the sheet is dismissed here, and the
            // tracking exit calls are repeated because the return skips the shared tail.
            case R.id.dislike_layout:
                onSelectConfirm.onItemDislike();
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 切换不感兴趣
     */
    private void dislike() {
        ZR.isLogin(mContext, () -> {
            if (p.getPraise() == 1) {
                Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "CancelDislike", "A::FooterButton_B::作品:"+p.getTitle()+"_C::"+p.getTopicId()+"_D::_E::"+p.getNickname()+"_F::"+p.getAid());

                APIClient.getInstance().apiInterface.productDislikeClear(new ProductRequest(p.getTopicId())).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                p.setPraise(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Dislike", "A::FooterButton_B::作品:"+p.getTitle()+"_C::"+p.getTopicId()+"_D::_E::"+p.getNickname()+"_F::"+p.getAid());

                APIClient.getInstance().apiInterface.productDislike(new ProductRequest(p.getTopicId())).enqueue(new ZCallBackWithProgress<RespBody>() {

                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                p.setPraise(1);
                                dislikeIv.setImageResource(R.mipmap.unlike33);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * onItemSeletec gets the code from onClick; onItemDislike is called with no argument when
     * dislike_layout is tapped.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int value);
        void onItemDislike();
    }

    private Context mContext;
}
