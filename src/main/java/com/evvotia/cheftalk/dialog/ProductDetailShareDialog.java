/*
 * Shows a bottom sheet of actions for a product detail and turns most taps into integer codes for
 * the caller, while it handles the dislike entry itself. The constructor inflates the layout,
 * binds the views, hooks every entry to onClick, and sets the dislike icon and the delete entry
 * from the given ProductDetail. onClick maps the tapped view id to a code, passes it to
 * OnSelectConfirm and dismisses the sheet. dislike() instead sends an analytics event and a
 * request, and on success flips the shared ProductDetail's dislike flag and the icon while the
 * sheet stays open.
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
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

/**
 * 作品分享dialog
 */
@NBSInstrumented
public class ProductDetailShareDialog extends BottomSheetDialog implements View.OnClickListener {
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

    /**
     * The product the sheet acts on; dislike() reads and writes its dislike flag on this same
     * reference, so the caller's object sees the change.
     */
    ProductDetail p;
    OnSelectConfirm onSelectConfirm;

    public ProductDetailShareDialog(Context context, ProductDetail p, OnSelectConfirm onSelectConfirm) {
        super(context);
        this.p = p;
        this.onSelectConfirm = onSelectConfirm;
        // Inflated with a null parent and then set as content; ButterKnife.bind must come after
        // setContentView because the ids are looked up in the dialog window.
        View view = getLayoutInflater().inflate(R.layout.product_detail_share_dialog, null);
        setContentView(view);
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
        dislikeLayout.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);
        cancelAction.setOnClickListener(this);
        // The icon is replaced only for a product that is not disliked; a disliked product keeps
        // whatever image the layout gives dislike_iv.
        if (!p.isDisLike()) {
            dislikeIv.setImageResource(R.mipmap.ico_buganxingqu);
        }

        // Delete is offered only when the product's aid equals the stored user id; aid is the
        // receiver of equals, so it must be non-null here.
        if (p.getAid().equals(ZPreference.getUserId())) {
            deleteButtonLayout.setVisibility(View.VISIBLE);
        } else {
            deleteButtonLayout.setVisibility(View.GONE);
        }
    }

    public void clickMiss(final View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Codes: we_share 1, we_moments 2, qq 3, qq_kongjian 4, download 5, home 6, jubao_layout
        // 8, feedback_layout 9, delete_button_layout 10. cancel_action has no case, so it only
        // reaches the dismiss below without calling the listener.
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
            // Dislike is handled here and returns early so the sheet stays open while the icon
            // updates; the instrumentation exit and tracking calls are repeated because the shared
            // tail is skipped.
            case R.id.dislike_layout:
                dislike();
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
        // The toggle runs inside a lambda given to ZR.isLogin; the current flag picks the request,
        // clear when already disliked and set otherwise.
        ZR.isLogin(mContext, () -> {
            if (p.isDisLike()) {
                // Both branches send the same event name and label built from title, id, nickname
                // and aid; only the action differs, CancelDislike here and Dislike below.
                Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "CancelDislike", "A::FooterButton_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+p.getNickname()+"_F::"+p.getAid());

                APIClient.getInstance().apiInterface.productDislikeClear(new ProductRequest(p.getId())).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            // fail is inherited from ZCallBackWithProgress; the model and icon
                            // change only when it is false, so a failed request leaves the old
                            // state in place.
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
                Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Dislike", "A::FooterButton_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+p.getNickname()+"_F::"+p.getAid());

                APIClient.getInstance().apiInterface.productDislike(new ProductRequest(p.getId())).enqueue(new ZCallBackWithProgress<RespBody>() {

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
     * Receives the numeric code of the tapped entry, as mapped in onClick.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int value);
    }

    /**
     * Set in the constructor and passed to ZR.isLogin by dislike().
     */
    private Context mContext;
}
