/*
 * Shows a bottom sheet with an image given as a string, a save button and a cancel button, sized
 * to the screen height below the status bar. The constructor inflates the layout, binds the views
 * with ButterKnife and wires the listeners. On first display, show() then sets the sheet's peek
 * height to the full screen height. onClick logs an analytics event under the given group and then
 * dismisses. The save path first checks storage permission, then renders root_view to a bitmap and
 * writes it to the gallery. On every path the instrumentation enter call is paired with an exit
 * call.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.Random;

@NBSInstrumented
public class WeChatFocusDialog extends BottomSheetDialog implements View.OnClickListener {


    @BindView(R.id.ivDialogBigImage)
    RoundishImageView imageView;

    @BindView(R.id.tvBottomSheetMissionCancelBtn)
    TextView tvBottomSheetMissionCancelBtn;
    @BindView(R.id.download)
    public View download;
    @BindView(R.id.root_view)
    View view;
    /**
     * Analytics group passed to each sentEvent call in onClick.
     */
    private String group;

    public WeChatFocusDialog(String group, Context context, String img) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.wechat_focus, null);
        View viewById = contentView.findViewById(R.id.first_child);
        setContentView(contentView);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        // The parent is the sheet container the dialog wraps around the layout; making it
        // transparent lets the layout's own background show through, and any failure here is only
        // logged.
        try {

            this.group = group;
            ((ViewGroup) contentView.getParent()).setBackgroundResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a 1920 px screen with a 72 px status bar gives first_child a height of 1848 px.
        viewById.getLayoutParams().height = ScreenUtils.getHeight(getContext()) - StatusbarUtil.getStatusBarHeight(getContext());

        // root_view's handler only reports the click and does not dismiss, unlike first_child's
        // handler below.
        view.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ZR.setImageViewNoCrop(imageView, img);
        download.setOnClickListener(this);
        tvBottomSheetMissionCancelBtn.setOnClickListener(this);

        viewById.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Zero means the sheet has not been sized yet.
     */
    int peekHeight = 0;

    @Override
    public void show() {
        super.show();
        // Sizing runs once. measure(0, 0) uses unspecified specs, and the measured height only
        // serves as the run-once flag. The peek height itself is set to the full screen height so
        // the sheet opens fully.
        if (peekHeight == 0) {
            View viewById = findViewById(R.id.first_child);
            viewById.measure(0, 0);
            peekHeight = viewById.getMeasuredHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
            behavior.setPeekHeight(ScreenUtils.getHeight(getContext()));
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        switch (view.getId()) {
            case R.id.tvBottomSheetMissionCancelBtn:
                Application.APP.get().sentEvent(group, "Click", "A::_B::_C::_D::_E::_F::_G::关注家乐小助理弹窗_取消");
                dismiss();
                break;
            case R.id.download:
                Application.APP.get().sentEvent(group, "Click", "A::_B::_C::_D::_E::_F::_G::关注家乐小助理弹窗_保存图片");
                // When permission is missing the handler returns early, so the dialog stays open
                // and the instrumentation pair is closed here.
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Saves root_view as drawn, named ufs followed by a random int, which may be
                // negative.
                Bitmap viewtoBitmap = ZR.getViewtoBitmap(this.view);
                ZR.saveBmp2Gallery(getContext(), viewtoBitmap, "ufs" + new Random().nextInt());
                ZToast.toast("图片已经保存到相册");
                break;
        }
        // Also reached after the cancel case's own dismiss.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * True when judgePermission, called with request code 10000 for the current activity, reports
     * the storage permission as not held.
     */
    private boolean requestPermission() {
        return !MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 10000, CONST.permissionStorage);
    }

    public interface OnSelectConfirm {

        void onItemSeletec(int position, String typeName);

    }
}
