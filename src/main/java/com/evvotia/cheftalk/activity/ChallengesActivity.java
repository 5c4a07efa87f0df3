/*
 * Drives a daily sign-in and challenge screen: the two loadData requests fill a Monday-to-Sunday
 * sign-in strip, the member's avatar, score and level, and the task list adapter. Sign-in results
 * reach the user through two dialogs: a prize dialog shown at most once per activity instance, and
 * a SignInSuccessDialog that appears only after the storage permission check passes. signResponse
 * is the shared state between the network callbacks, the dialogs and onStorage. loadData runs on
 * every resume, on pull-to-refresh, and again when either sign-in dialog closes. EventBus events
 * open a rule image overlay and report sign-in and level changes to other screens.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.ShareImageObject;
import com.evvotia.cheftalk.adapter.TaskFragmentAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.LevelEvent;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.SignInSuccessDialog;
import com.evvotia.cheftalk.receiver.SignEvent;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.ChallengeTaskResponse;
import com.evvotia.cheftalk.resp.CheckIn;
import com.evvotia.cheftalk.resp.MemberCookLevelBo;
import com.evvotia.cheftalk.resp.SignResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ChallengesActivity extends PermissionBaseActivity{

    public NBSTraceUnit _nbs_trace;

    /**
     * taskTv1 to taskTv7 are bound to the Monday to Sunday cells in order, and loadData fills them
     * by CheckIn day 1 to 7.
     */
    @BindView(R.id.tvTaskFragmentSignInMonday)
    TextView taskTv1;
    @BindView(R.id.tvTaskFragmentSignInTuesday)
    TextView taskTv2;
    @BindView(R.id.tvTaskFragmentSignInWednesday)
    TextView taskTv3;
    @BindView(R.id.tvTaskFragmentSignInThursday)
    TextView taskTv4;
    @BindView(R.id.tvTaskFragmentSignInFriday)
    TextView taskTv5;
    @BindView(R.id.tvTaskFragmentSignInSaturday)
    TextView taskTv6;
    @BindView(R.id.tvTaskFragmentSignInSunday)
    TextView taskTv7;

    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView ;
    @BindView(R.id.toolbar)
    FrameLayout mToolBar;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.toolbar1)
    FrameLayout mToolBar2;
    @BindView(R.id.user_iv)
    RoundishImageView userIv;
    @BindView(R.id.chuzhi_tv)
    TextView chuzhiTv;
    @BindView(R.id.top_layout)
    TextView topLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.check_button)
    ImageView checkButton;
    /**
     * Overlay that onShowImage makes visible; a single tap on it or a click on close sets it back
     * to GONE.
     */
    @BindView(R.id.view)
    View view1;

    /**
     * Holds the latest vertical scroll offset; the scroll listener overwrites it on each change
     * before it decides toolbar visibility.
     */
    private int lastScrollY = 0;

    TaskFragmentAdapter moreAdapter;
    /**
     * Taken from the PAIHANG intent extra, and false when the extra is absent.
     */
    boolean paihang;
    boolean stopped;

    /**
     * This initial value is replaced in onCreate before any listener is attached, so every event
     * sent through category uses the header value.
     */
    String category = "PersonalCenter_Task_ChefApp_900074";
    /**
     * Guards the prize dialog so that repeated loadData calls in the same activity instance show
     * it at most once.
     */
    private AtomicBoolean isShow = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.challenges_task_activity);
        ButterKnife.bind(this);
        // Both toolbars are registered because the scroll listener swaps between them, and each
        // must sit correctly under the transparent status bar.
        ImmersionBar.with(this).titleBar(mToolBar).transparentStatusBar().statusBarDarkFont(true).init();
        ImmersionBar.with(this).titleBar(mToolBar2).transparentStatusBar().statusBarDarkFont(true).init();

        moreAdapter = new TaskFragmentAdapter();
        category = "PersonalCenter_TaskHeader_ChefApp_900074";
        paihang = getIntent().getBooleanExtra("PAIHANG",false);


        // Pull-to-refresh simply reruns loadData; the sign-in day callback ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

        });
        moreRecyclerView.setAdapter(moreAdapter);

        // Logs the tap with the current user's name and aid, then opens LevelPrivilegesActivity.
        topLayout.setOnClickListener(v->{
            NBSActionInstrumentation.onClickEventEnter(v);
            Application.APP.get().sentEvent(category,"Click","A::Button_B::_C::_D::_E::" + ZPreference.getUser().getName() +
                    "_F::" + ZPreference.getUser().getAid() +"_G::"+"等级特权");
            startActivity(new Intent(getBaseContext(),LevelPrivilegesActivity.class));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Manual sign-in: calls adSignIn and shows the success dialog only if the storage
        // permission is already held. The whole callback sits in try/catch, so an error is only
        // printed.
        checkButton.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            APIClient.getInstance().apiInterface.adSignIn(new BaseRequest())
                    .enqueue(new ZCallBack<RespBody<SignResponse>>() {
                        @Override
                        public void callBack(RespBody<SignResponse> response) {
                            try {
                                // When data is null nothing changes, and any signResponse from an
                                // earlier load stays in place.
                                if(response.data==null) return;
                                // Stored before the permission check because onStorage reads this
                                // field when the permission result arrives later.
                                signResponse = response.data;
                                // Request code 1. When this returns false, the dialog is left to
                                // onStorage.
                                if (MyPermissionUtil.getPermissionUtil().judgePermission(ChallengesActivity.this, 1,CONST.permissionStorage)) {
                                    showSignInDialog(signResponse);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Fade in the second toolbar over the first 200px of scrolling
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                lastScrollY = scrollY;
                // Worked example: at scrollY 100 the alpha is 100/200 = 0.5; at 150 it is 0.75;
                // anything above 200 is clamped to 1.
                if (lastScrollY > 0){
                    mToolBar.setVisibility(View.INVISIBLE);
                    float alpha =(float) (Math.abs(lastScrollY)/200.0);
                    if (lastScrollY > 200) {
                        alpha = 1;
                    }
                    mToolBar2.setAlpha(alpha);
                    // The faded toolbar only becomes clickable once it is more than half opaque,
                    // so at exactly 0.5 it still ignores clicks.
                    mToolBar2.setClickable(alpha>0.5);
                }else {
                    // At the top (scrollY 0 or less) the first toolbar returns and the second
                    // becomes fully transparent.
                    mToolBar.setVisibility(View.VISIBLE);
                    mToolBar2.setAlpha(0);
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Sends the click and view analytics events, then shows SignInSuccessDialog; it cannot be
     * dismissed by touching outside.
     */
    private void showSignInDialog(SignResponse data) {
        Application.APP.get().sentEvent(category,"Click","A::每日签到_B::_C::_D::_E::_F::_G::领取日签");
        Application.APP.get().sentEvent(category,"View","A::厨师日签弹窗_B::_C::_D::_E::_F::_G::View");
        SignInSuccessDialog dialog=new SignInSuccessDialog(this, data);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Reloading here also refreshes the screen after the user returns from
        // LevelPrivilegesActivity or a permission prompt.
        loadData();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp","PersonalCenter_Task_ChefApp_900074","我的_任务");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // Marks that the activity has passed onStop.
        stopped = true;
        Logger.d("onStop");
    }

    /**
     * Written by both the adSignIn and qbChallengeTask callbacks, whichever finishes last, and
     * read by onStorage and showPrizeDialog.
     */
    private SignResponse signResponse;

    @Override
    public void onStorage() {
        showSignInDialog(signResponse);
    }
    /**
     * Sends two independent requests, the sign-in days and the challenge tasks. Their callbacks
     * can arrive in either order and each updates separate views, except that both may touch
     * signResponse.
     */
    public void loadData() {
        APIClient.getInstance().apiInterface.signInDay(new BaseRequest())
                .enqueue(new ZCallBack<RespBody<List<CheckIn>>>() {
                    @Override
                    public void callBack(RespBody<List<CheckIn>> response) {
                        try {
                            // The refresh and load-more animations are ended before the fail
                            // check, so the spinner also stops when the request fails.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                        if(fail) return;

                        // A null data list throws inside the try, and the exception is only
                        // printed; cells whose day falls outside 1 to 7 are skipped.
                        for (CheckIn checkIn : response.data) {
                            // Example: day 3 not completed gives taskTv3 the rounded_9f3812_4dp
                            // background, white text and the label "3天". When completed it gets
                            // rounded_ffd265_4dp, color_1C1C1E text and the signed label instead.
                            switch (checkIn.getDay()) {
                                case 1:
                                    if(checkIn.isComepleted()) {
                                        taskTv1.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv1.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv1.setText("已签");
                                    }else {
                                        taskTv1.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv1.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv1.setText("1天");
                                    }
                                    break;
                                case 2:
                                    if(checkIn.isComepleted()) {
                                        taskTv2.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv2.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv2.setText("已签");
                                    }else {
                                        taskTv2.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv2.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv2.setText("2天");
                                    }
                                    break;
                                case 3:
                                    if(checkIn.isComepleted()) {
                                        taskTv3.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv3.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv3.setText("已签");
                                    }else {
                                        taskTv3.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv3.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv3.setText("3天");
                                    }
                                    break;
                                case 4:
                                    if(checkIn.isComepleted()) {
                                        taskTv4.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv4.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv4.setText("已签");
                                    }else {
                                        taskTv4.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv4.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv4.setText("4天");
                                    }break;
                                case 5:
                                    if(checkIn.isComepleted()) {
                                        taskTv5.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv5.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv5.setText("已签");
                                    }else {
                                        taskTv5.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv5.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv5.setText("5天");
                                    }break;
                                case 6:
                                    if(checkIn.isComepleted()) {
                                        taskTv6.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv6.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv6.setText("已签");
                                    }else {
                                        taskTv6.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv6.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv6.setText("6天");
                                    }break;
                                case 7:
                                    if(checkIn.isComepleted()) {
                                        taskTv7.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                        taskTv7.setTextColor(getBaseContext().getResources().getColor(R.color.color_1C1C1E));
                                        taskTv7.setText("已签");
                                    }else {
                                        taskTv7.setBackground(getBaseContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                        taskTv7.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        taskTv7.setText("7天");
                                    }break;
                            }
                        }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        // Loads the member level block, the task list and the sign-in block that can trigger the
        // prize dialog.
        APIClient.getInstance().apiInterface.qbChallengeTask(ZR.getDataMap()).enqueue(new ZCallBack<RespBody<ChallengeTaskResponse>>() {

            @Override
            public void callBack(RespBody<ChallengeTaskResponse> response) {
                if(fail) return;


                if(response == null) return;
                try {
                    // Overwrites any signResponse left by adSignIn with the sign-in block from
                    // this response.
                    signResponse = response.data.getAdamSignInBo();
                    // The prize dialog shows only when popUp is exactly FALSE; a null popUp counts
                    // as no popup.
                    if (Boolean.FALSE.equals(response.data.getPopUp()) && !isShow.get()){
                        isShow.set(true);
                        showPrizeDialog(signResponse);
                    }
                    // If this block is null, the next line throws. By then the prize dialog may
                    // already be showing, but the avatar, score, level and task list are left
                    // unchanged.
                    MemberCookLevelBo memberCookLevelBo = response.data.getMemberCookLevelBo();
                    ZR.setImageUrl(userIv,memberCookLevelBo.getAvatar());
                    chuzhiTv.setText(memberCookLevelBo.getCookScore()+"");
                    // For example, level 5 renders as "lv.5".
                    tvLevel.setText("lv."+memberCookLevelBo.getLevel());
                    // Replaces the adapter's task items with the new list on every load.
                    moreAdapter.setDataByRefreshNew(response.data.getTaskListWebNewBo());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onPicture() {

    }

    @Override
    public void onVideo() {

    }

    /**
     * Lets listeners know the level may have changed after the user leaves this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new LevelEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the prize dialog by hand from dialog_sign_in_done. Closing it reloads the screen, and
     * confirming it moves on to SignInSuccessDialog.
     */
    private void showPrizeDialog(SignResponse data) {
        Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074", "View", "A::签到成功弹窗_B::_C::_D::_E::_F::_G::View");
        // Uses the activity that ZActivityManager reports as current as the dialog's context, not
        // necessarily this instance.
        final Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_sign_in_done);
        dialog.setCanceledOnTouchOutside(false);
        TextView view = dialog.findViewById(R.id.tvCz);
        // With a sign point of 0, the tvCz text keeps whatever the layout defines.
        if (data.getSignPoint() != 0) {
            view.setText("厨值 +" + data.getSignPoint());
        }
        // Closing reloads first so the strip and tasks reflect the sign-in before the dialog goes
        // away.
        dialog.findViewById(R.id.dialog_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            loadData();
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Application.APP.get().sentEvent(category, "Click", "A::每日签到_B::_C::_D::_E::_F::_G::领取日签");
            Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074", "View", "A::厨师日签弹窗_B::_C::_D::_E::_F::_G::View");
            // Kept in a field; its dismiss listener reloads the screen once the user closes it.
            signInSuccessDialog = new SignInSuccessDialog(this, data);
            signInSuccessDialog.setOnDismissListener(dialog1 -> {
                loadData();
            });
            // If the permission check fails here, this dialog is never shown; onStorage later
            // shows a new one built from signResponse instead.
            if (MyPermissionUtil.getPermissionUtil().judgePermission(ChallengesActivity.this, 1,CONST.permissionStorage)) {
                signInSuccessDialog.show();
            }

            // SignEvent is posted and the prize dialog dismissed whether or not the success dialog
            // could be shown.
            EventBus.getDefault().post(new SignEvent());
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
    }
    private SignInSuccessDialog signInSuccessDialog;
    /**
     * Returns true when the storage permission is not yet granted (request code 10000), checked
     * against the current activity.
     */
    private boolean requestPermission() {

        if (!MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 10000,CONST.permissionStorage)) {
            return true;
        }
        return false;
    }

    /**
     * Callback carrying a selected position and its relation string.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int position, String relation);
    }

    /**
     * Shares an image of the given view through ShareImageObject at the given position; the
     * completion lambda ignores its argument and returns null.
     */
    void onShare(int position, View view){
        ShareImageObject shareImageObject = ShareImageObject.INSTANCE;
        shareImageObject.shareImage(this,position,ZR.generateFile(ZR.getViewtoBitmap(view)).getAbsolutePath(), integer -> null);
    }

    /**
     * Runs on the main thread so it can touch views directly; a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowImage(ChallengesImageEventMsg event) {
        if (event != null) {
            String clickTitle;
            String viewTitle;

            // Only icon_haocai gets the first pair of analytics titles; any other resource id
            // falls back to the second pair.
            if (event.getResId() == R.mipmap.icon_haocai) {
                clickTitle = "发布内容被选为灵感好菜";
                viewTitle = "灵感好菜入围标准弹窗";
            } else {
                clickTitle = "发布内容被选为精华好帖";
                viewTitle = "精华好帖入围标准弹窗";
            }

            Application.APP.get().sentEvent(category, "Click","A::获得更多厨值:"+clickTitle+"_B::_C::_D::_E::_F::_G::查看规则");
            Application.APP.get().sentEvent(category, "View","A::获得更多厨值_B::_C::_D::_E::_F::_G::"+viewTitle);

            // The image takes its drawable, width and height from the event on each call,
            // replacing values from any earlier event.
            imageView.setBackground(ContextCompat.getDrawable(Application.APP.get(), event.getResId()));
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = event.height;
            layoutParams.width = event.width;
            imageView.setLayoutParams(layoutParams);

            // A new detector and listeners are attached on each event, replacing those set by
            // earlier events.
            MySimpleOnGestureListener gestureListener = new MySimpleOnGestureListener(view1);
            GestureDetector gestureDetector = new GestureDetector(this, gestureListener);

            // Returning true consumes every touch, so the normal click path never runs; the
            // detector's single tap calls performClick to restore it.
            view1.setOnTouchListener((v, event1) -> {
                gestureDetector.onTouchEvent(event1);
                return true;
            });

            view1.setOnClickListener(view->{
                NBSActionInstrumentation.onClickEventEnter(view);
                view1.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            close.setOnClickListener(view->{
                NBSActionInstrumentation.onClickEventEnter(view);
                view1.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Shown last, after the listeners that hide it are in place.
            view1.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the instrumentation before normal dispatch, and the result from
        // super is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Turns a completed single tap into performClick on the wrapped view. onShowImage needs this
     * because its touch listener consumes every event.
     */
    static class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener{
        private View mView;
        public MySimpleOnGestureListener(View view){
            this.mView = view;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mView.performClick();
            return true;
        }
    }
}
