/*
 * Shows a full-height bottom sheet with today's date and lunar date, a poster, a QR code, and the
 * user's avatar, name and consecutive sign-in count, taken from the clock and the sign-in
 * response. The constructor fills the views and wires the clicks. show then sets the sheet to open
 * at full screen height. Taps on the share, moments and download buttons first check storage
 * permission. They then render root_view into a bitmap, which is shared through ShareImageObject
 * or saved to the gallery, and the dialog closes.
 */
package com.evvotia.cheftalk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.ShareImageObject;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.resp.SignResponse;
import com.evvotia.cheftalk.util.DateUtil;
import com.evvotia.cheftalk.util.Lunar;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.RadiuImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@NBSInstrumented
public class SignInSuccessDialog extends BottomSheetDialog implements View.OnClickListener {

    public SignInSuccessDialog(Context context, SignResponse signResponse) {
        super(context);

        // Inflated without a parent, and first_child is looked up before setContentView places the
        // tree inside the sheet container.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_in, null);
        View mFirstChild = v.findViewById(R.id.first_child);
        setContentView(v);
        ButterKnife.bind(this);

        // After setContentView the inflated root sits inside the sheet's container, and clearing
        // that container's background lets the layout's own background show. Any failure, such as
        // a null parent, is printed and ignored.
        try {
            ((ViewGroup) v.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A 2340 px screen with an 80 px status bar gives 2260, so first_child fills everything
        // below the status bar.
        int maxHeight = ScreenUtils.getHeight(getContext()) - StatusbarUtil.getStatusBarHeight(getContext()) ;

        mFirstChild.getLayoutParams().height = maxHeight;
        // Setting a listener makes root_view clickable. Its taps only reach the click
        // instrumentation hooks and do nothing else.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each date field reads the clock on its own. DateUtil supplies year, month, day and
        // weekday, and the lunar text is prefixed with 农历.
        tvDialogSignInYear.setText(DateUtil.getDateYyyy(System.currentTimeMillis()));
        tvDialogSignInMonth.setText(DateUtil.getDateMm(System.currentTimeMillis()));
        tvDialogSignInDate.setText(DateUtil.getDateDd(System.currentTimeMillis()));
        tvDialogSignInDays.setText(DateUtil.getWeekOfDate(System.currentTimeMillis()));
        Calendar nowDate = Calendar.getInstance();
        Lunar lunar = new Lunar(nowDate);
        tvDialogSignInChineseMonthDate.setText("农历" + lunar.toString());

        ZR.setImageViewNoCrop(imageView, signResponse.getPoster());
        ZR.setImageView(qrcodeView, signResponse.getQrCode());
        ZR.setCircleImageWithOutPreview(avatar, signResponse.getAvatar());
        user_name.setText(signResponse.getNickName());
        // Builds 连续签到N天 with N in color_1C1C1E and the surrounding text in color_8F8F8F, so a
        // count of 7 gives 连续签到7天.
        desc.setText(new SpanUtils()
                .append("连续签到").setForegroundColor(Utils.getApp().getColor(R.color.color_8F8F8F))
                .append(String.valueOf(signResponse.getSignInDay())).setForegroundColor(Utils.getApp().getColor(R.color.color_1C1C1E))
                .append("天").setForegroundColor(Utils.getApp().getColor(R.color.color_8F8F8F))
                .create());

        weShare.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        download.setOnClickListener(this);
        tvBottomSheetMissionCancelBtn.setOnClickListener(this);

        // A tap on first_child that no clickable child consumes closes the dialog.
        mFirstChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                SignInSuccessDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Stays 0 until the first show measures first_child. A nonzero value means the sheet setup has
     * already run.
     */
    int peekHeight = 0;

    @Override
    public void show() {
        super.show();
        if (peekHeight == 0) {
            View child1 = findViewById(R.id.first_child);
            // measure(0, 0) passes unspecified specs, so this is the view's desired height. If it
            // comes out 0, the block runs again on the next show.
            child1.measure(0, 0);
            peekHeight = child1.getMeasuredHeight();
            FrameLayout bottomSheetLayout = findViewById(R.id.design_bottom_sheet);
            // The peek height is set to the full screen height rather than peekHeight, so the
            // collapsed sheet already shows all the content.
            BottomSheetBehavior.from(bottomSheetLayout).setPeekHeight(ScreenUtils.getHeight(getContext()));
        }
    }


    @BindView(R.id.we_share) View weShare;

    @BindView(R.id.we_moments) View weMoments;

    /**
     * root_view is the view rendered to a bitmap for both sharing and saving.
     */
    @BindView(R.id.root_view) View view;


    @BindView(R.id.tvDialogSignInMonth) TextView tvDialogSignInMonth;
    @BindView(R.id.tvDialogSignInYear) TextView tvDialogSignInYear;
    @BindView(R.id.tvDialogSignInChineseMonthDate) TextView tvDialogSignInChineseMonthDate;
    @BindView(R.id.tvDialogSignInDate) TextView tvDialogSignInDate;
    @BindView(R.id.ivDialogSignInBigImage) RadiuImageView imageView;
    @BindView(R.id.ivDialogSignInQrcode) ImageView qrcodeView;
    @BindView(R.id.download) public View download;
    @BindView(R.id.tvBottomSheetMissionCancelBtn) TextView tvBottomSheetMissionCancelBtn;
    @BindView(R.id.ivDialogSignInUserIcon) ImageView avatar;
    @BindView(R.id.tvDialogSignInUserName) TextView user_name;
    @BindView(R.id.tvDialogSignInContinueSignInDays) TextView desc;
    @BindView(R.id.viewSmallVerticalLine) View viewSmallVerticalLine;
    @BindView(R.id.tvDialogSignInDays) TextView tvDialogSignInDays;

    /**
     * The share, moments and download taps log one event id, and only the last label segment names
     * the target. If requestPermission reports missing storage permission, the handler returns
     * early and the dialog stays open. Otherwise the action runs and the dialog is dismissed after
     * the switch.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.we_share:
                Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Click","A::厨师日签弹窗_B::_C::_D::_E::_F::_G::微信");
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                onShare(1);

                break;
            case R.id.we_moments:
                Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Click","A::厨师日签弹窗_B::_C::_D::_E::_F::_G::朋友圈");
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                onShare(2);
                break;
            case R.id.download:
                Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Click","A::厨师日签弹窗_B::_C::_D::_E::_F::_G::下载海报");
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Bitmap rebitmap = ZR.viewToBitmap(view);
                // The name is ufs plus a random int, for example ufs-1234567, because nextInt can
                // be negative.
                ZR.saveBmp2Gallery(this.getContext(), rebitmap, "ufs" + new Random().nextInt());
                ZToast.toast("图片已经保存到相册");

                break;
            case R.id.tvBottomSheetMissionCancelBtn:
                dismiss();
                break;
            case R.id.delete_button:
                Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Close","A::厨师日签弹窗_B::_C::_D::_E::_F::_G::Close");
                dismiss();
                break;
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true when judgePermission reports false for the storage permissions on the current
     * activity, with request code 10000. Callers treat true as a signal to stop.
     */
    private boolean requestPermission() {
        return !MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 10000,
                CONST.permissionStorage);
    }

    /**
     * i selects the share target: 1 comes from we_share and 2 from we_moments. With no current
     * activity nothing is shared, and the callback's result is ignored.
     */
    void onShare(int i) {
        Activity activity = ZActivityManager.getInstance().getCurrentActivity();

        if (activity != null) {
            Bitmap bitmapShare = ZR.viewToBitmap(this.view);
            File shareImageFile = ZR.generateFile(bitmapShare);

            ShareImageObject.INSTANCE.shareImage(activity, i,shareImageFile.getAbsolutePath(),
                    new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            return null;
                        }
                    });
        }
    }


    public interface OnSelectConfirm {
        void onItemSeletec(int type, String userId);
    }

    /**
     * Scales both axes from startScale to endScale about the view's centre over one second. For
     * example, 1f to 1.2f grows the view by 20%.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true); // 如果不加这个，动画结束后会恢复到之前的状态
        anim.setDuration(1000);
        v.startAnimation(anim);
    }

    public String qrcode;


}
