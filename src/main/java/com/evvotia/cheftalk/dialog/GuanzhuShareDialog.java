/*
 * Shows a bottom sheet of share and action buttons for one recommended product, reports each tap
 * to the OnSelectConfirm callback as an int code, then closes. The dislike button alone keeps the
 * sheet open. After a login check it sends an analytics event and asks the server to set or clear
 * the product's dislike, and only a successful reply flips the product's flag and the icon. The
 * constructor sets the content view before ButterKnife.bind, because binding searches the dialog
 * window for the views.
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
import com.evvotia.cheftalk.resp.RemmendProductList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;

@NBSInstrumented
public class GuanzhuShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Called from onClick without a null check, so it must be supplied.
     */
    OnSelectConfirm onSelectConfirm;
    /**
     * The caller's product object; dislike() reads and changes its flag in place, so the caller
     * sees the new state.
     */
    RemmendProductList p;
    @BindView(R.id.we_share)
    View weShare;
    /**
     * Bound to the qq id, which onClick reports as code 3.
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


    public GuanzhuShareDialog(Context context, RemmendProductList p, OnSelectConfirm onSelectConfirm) {
        super(context);
        this.p = p;
        this.onSelectConfirm = onSelectConfirm;
        View view = getLayoutInflater().inflate(R.layout.product_detail_share_dialog, null);
        setContentView(view);
        ButterKnife.bind(this);
        mContext = context;

        // Clears the background of the container the sheet puts the layout in; if the parent is
        // null or not a ViewGroup, the exception is only logged.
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
        dislikeLayout.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);

        cancelAction.setOnClickListener(this);

        // For an already disliked product the icon stays as the layout sets it.
        if (!p.isDisLike())
            dislikeIv.setImageResource(R.mipmap.ico_buganxingqu);

        // Delete is always hidden here, so users cannot tap it to send code 10.
        deleteButtonLayout.setVisibility(View.GONE);

    }

    public void clickMiss(final View v) {
        dismiss();
    }

    /**
     * Used only by dislike() for the login check.
     */
    private Context mContext;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Codes are we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5, home 6, jubao 8,
        // feedback 9 and delete 10. For example, a tap on qq reports 3 and the sheet then closes.
        // cancel_action matches no case, so it only closes.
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
            case R.id.feedback_layout:
                onSelectConfirm.onItemSeletec(9);
                break;
            case R.id.jubao_layout:
                onSelectConfirm.onItemSeletec(8);
                break;
            case R.id.delete_button_layout:
                onSelectConfirm.onItemSeletec(10);
                break;
            case R.id.dislike_layout: {
                // The dialog stays open while toggling "dislike"
                dislike();
                // Instrumentation is closed here too, because the early return skips the shared
                // exit below.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

        }
        // Every id but dislike reaches this after the callback has run, so the receiver is called
        // while the sheet is still showing.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The toggle runs in the callback given to ZR.isLogin. The current flag picks the direction: a
     * disliked product gets the clear request and a CancelDislike event, and any other gets the
     * dislike request and a Dislike event. A failed request leaves flag and icon unchanged, so the
     * next tap tries the same direction again.
     */
    private void dislike() {
        ZR.isLogin(mContext, () -> {
            if (p.isDisLike()) {

                // The event label joins the product's title, id, nickname and aid between fixed
                // segment markers.
                Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "CancelDislike", "A::作品介绍_B::作品:" + p.getTitle() + "_C::" + p.getProductId() + "_D::_E::" + p.getNickname() + "_F::" + p.getAid());


                APIClient.getInstance().apiInterface.productDislikeClear(new ProductRequest(p.getProductId())).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            // fail comes from ZCallBackWithProgress; state changes only on
                            // success, and any exception while updating is just logged.
                            if (!fail) {
                                p.setDisLike(false);
                                dislikeIv.setImageResource(R.mipmap.ico_buganxingqu);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {

                Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Dislike", "A::作品介绍_B::作品:" + p.getTitle() + "_C::" + p.getProductId() + "_D::_E::" + p.getNickname() + "_F::" + p.getAid());


                APIClient.getInstance().apiInterface.productDislike(new ProductRequest(p.getProductId())).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                p.setDisLike(true);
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
     * Receives the tap codes listed in onClick.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int index);
    }

}
