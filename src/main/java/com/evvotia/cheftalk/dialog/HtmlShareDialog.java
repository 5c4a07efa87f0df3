/*
 * Shows an image loaded from a URL in a bottom sheet that fills the screen below the status bar,
 * and shares a snapshot of the content to a WeChat chat or moments. The constructor sets content,
 * binds, sizes the outer child and wires the clicks: the outer child closes the sheet, while the
 * inner root_view consumes its own clicks. On first display, show() sets the peek height to the
 * screen height so the sheet opens at full size. A share tap takes the snapshot, hands it to
 * Wechat and closes the sheet at once.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.EventHandler;
import com.evvotia.cheftalk.activity.qb.util.share.WXScene;
import com.evvotia.cheftalk.activity.qb.util.share.Wechat;
import com.evvotia.cheftalk.callback.ShareCallBack;
import com.evvotia.cheftalk.util.ScaleImageUtils;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.ZR;

@NBSInstrumented
public class HtmlShareDialog extends BottomSheetDialog implements View.OnClickListener {
    @BindView(R.id.we_share)
    View weShare;
    @BindView(R.id.we_moments)
    View weMoments;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.root_view)
    View view;
    @BindView(R.id.delete_button)
    View deleteButton;
    public static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Zero until the first show() measures the content, so it serves as a run-once flag.
     */
    int peekHeight = 0;
    public String qrcode;
    private ShareCallBack shareCallBack;


    public HtmlShareDialog(Context context, String url, ShareCallBack shareCallBack) {
        super(context);
        this.shareCallBack = shareCallBack;

        // This local view is the whole layout; the field view is the bound root_view inside it,
        // which onShare snapshots.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_html_share, null);
        View view1 = view.findViewById(R.id.first_child);
        setContentView(view);

        ButterKnife.bind(this);

        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a 2340 px screen with an 80 px status bar gives the child 2260 px.
        view1.getLayoutParams().height = ScreenUtils.getHeight(getContext()) - StatusbarUtil.getStatusBarHeight(getContext());

        // Swallows clicks on the content so they do not reach the dismissing outer view
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Loads asynchronously; the bitmap reaches imageView through the ScaleImageUtils target.
        Glide.with(context).asBitmap().load(url).into(new ScaleImageUtils(imageView));


        weShare.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void show() {
        super.show();
        if (peekHeight == 0) {
            View view = findViewById(R.id.first_child);
            // measure(0, 0) passes unspecified specs, giving the content's natural height; if that
            // height is 0, this block runs again on the next show.
            view.measure(0, 0);
            peekHeight = view.getMeasuredHeight();

            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) findViewById(com.evvotia.cheftalk.R.id.design_bottom_sheet));
            // A peek height equal to the screen height makes the collapsed state show the whole
            // sheet.
            behavior.setPeekHeight(ScreenUtils.getHeight(getContext()));
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // we_share shares to Session, we_moments to Timeline, and delete_button only closes. Every
        // path reaches the dismiss below, so the sheet closes without waiting for WeChat.
        switch (v.getId()) {
            case R.id.we_share:
                onShare(1);
                break;
            case R.id.we_moments:
                onShare(2);
                break;
            case R.id.delete_button:
                dismiss();
                break;
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    void onShare(int shareType) {
        WXScene scene = WXScene.Session;
        if (shareType == 2) {
            scene = WXScene.Timeline;
        }
        // The snapshot is drawn from root_view while the sheet is still showing, since onClick
        // calls this before dismiss.
        String path = ZR.generateFile(ZR.getBitmapFromView(view)).getAbsolutePath();
        Wechat.INSTANCE.shareImage(path, scene, new EventHandler() {
            @Override
            public void onResp(BaseResp baseResp) {
                // Reports 1 for any reply, whatever baseResp holds.
                shareCallBack.onReceiveValue(1);
            }
        });

    }


    public interface OnSelectConfirm {
        void onItemSeletec(int index, String message);
    }

}
