/*
 * Hosts a task screen: a ViewPager with a single TaskFragment under two tab headers, a
 * pull-to-refresh layout shared with that fragment, and a second toolbar whose alpha follows the
 * fragment's scroll. On creation, for a logged-in user, it asks the server whether the user has
 * signed in. If not, it signs in and shows a reward dialog; confirming that dialog may open a
 * SignInSuccessDialog, posts a SignEvent and reloads the fragment. The activity registers with
 * EventBus in onCreate, unregisters in onDestroy, and posts a LevelEvent when left with back. The
 * lifecycle overrides wrap their super calls with tracing hooks.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.LevelEvent;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.SignInSuccessDialog;
import com.evvotia.cheftalk.fragment.TaskFragment;
import com.evvotia.cheftalk.receiver.SignEvent;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.SignResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class TiaozhanRenWuActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tiaozhan_bottom)
    ImageView tiaozhanBottomIv;
    @BindView(R.id.renqi_bottom)
    ImageView renqiBottom;
    @BindView(R.id.tiaozhan_tv)
    TextView tiaozhanTv;
    @BindView(R.id.renqi_tv)
    TextView renqiTv;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    FrameLayout mToolBar;
    @BindView(R.id.toolbar1)
    FrameLayout mToolBar1;

    boolean paihang;
    boolean ranking;


    List<Fragment> fragments = new ArrayList<>();
    /**
     * The pager's only page. It is created with the activity, so its listener and refreshLayout
     * can be set before the pager attaches it.
     */
    TaskFragment searchFragment = new TaskFragment();
    MyViewPagerAdapter zViewPagerAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tiaozhan);

        ButterKnife.bind(this);

        // Each call handles one toolbar, fitting it under the transparent status bar with dark
        // status icons.
        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.with(this)
                .titleBar(mToolBar1)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        category = "PersonalCenter_" +
                "TaskHeader_ChefApp_900074";
        getIntent().getStringExtra("main");
        // Read from the "PAIHANG" extra and defaults to false when the extra is absent.
        paihang = getIntent().getBooleanExtra("PAIHANG", false);

        searchFragment.setTaskFragmentListener(new TaskFragment.TaskFragmentListener() {
            @Override
            public void onScrollChange(int scrollY) {

                // percentage is (|scrollY| / 300) / toolbarHeight / 2. With a measured height of
                // 150 px, scrollY 150 gives 0.5/150/2 ≈ 0.0017, so the alpha is about 0.0017.
                // scrollY 600 gives 2/150/2 ≈ 0.0067, so the alpha is 1 - 0.0067 ≈ 0.993. Past 300
                // the second toolbar is almost opaque; below 300 it is almost transparent.
                if (scrollY > 300) {
                    float percentage = (float) (Math.abs(scrollY) / 300.0) / mToolBar.getMeasuredHeight() / 2;
                    mToolBar1.setAlpha(1.0f - percentage);
                } else {
                    float percentage = (float) (Math.abs(scrollY) / 300.0) / mToolBar.getMeasuredHeight() / 2;
                    mToolBar1.setAlpha(percentage);


                }
            }
        });
        fragments.add(searchFragment);
        // A behavior of 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
        // only the visible fragment is resumed.
        zViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), 1, fragments);
        mViewPager.setAdapter(zViewPagerAdapter);

        // The fragment gets the activity's refresh layout so that it can finish the refresh. A
        // pull-to-refresh reloads the fragment only while page 0 is showing.
        searchFragment.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (mViewPager.getCurrentItem() == 0) {
                    searchFragment.loadData();
                }
            }
        });


        Glide.with(this).asBitmap().load(R.mipmap.bg2).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Position 0 highlights the first tab (underline shown, bold text) and plainly
                // styles the second; any other position does the reverse.
                if (position == 0) {
                    tiaozhanBottomIv.setVisibility(View.VISIBLE);
                    tiaozhanTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    renqiBottom.setVisibility(View.GONE);
                    renqiTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    renqiBottom.setVisibility(View.VISIBLE);
                    renqiTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    tiaozhanBottomIv.setVisibility(View.GONE);
                    tiaozhanTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Paired with unregister in onDestroy. EventBus rejects registering a class that has no
        // @Subscribe method, and sendSignEvent is this class's only subscriber.
        EventBus.getDefault().register(this);

        if (ZPreference.isLogin()) {
            //查询用户是否签到
            APIClient.getInstance().apiInterface.isSign(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<Boolean>>() {
                @Override
                public void callBack(RespBody<Boolean> response) {
                    try {
                        // Stops if the request failed or the server reports the user already
                        // signed in. response.data is unboxed from Boolean here, so a null value
                        // throws NullPointerException, which the catch below absorbs.
                        if (fail || response.data) return;
                        //没签到 则签到
                        APIClient.getInstance().apiInterface.addSignIn(new BaseRequest()).enqueue(new ZCallBack<RespBody<SignResponse>>() {
                            @Override
                            public void callBack(RespBody<SignResponse> response) {
                                if (fail || response.data == null)
                                    return;

                                signResponse = response.data;
                                showPrizeDialog(signResponse);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The permission-result callbacks required by the base class do nothing on this screen.
     */
    @Override
    public void onStorage() {

    }

    @Override
    public void onPicture() {

    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // LevelEvent is posted after super.onBackPressed, so subscribers hear of it as the screen
        // finishes.
        EventBus.getDefault().post(new LevelEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private SignInSuccessDialog signInSuccessDialog;
    private SignResponse signResponse;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSignEvent(SignEvent event) {
    }

    /**
     * getCount is fixed at 1 whatever the list holds. POSITION_NONE makes the pager treat every
     * item as changed on notifyDataSetChanged, so it recreates the pages. A null saveState keeps
     * no fragment state for the pager to restore.
     */
    static class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Applies the same tab styling that onPageSelected uses for a non-zero position.
     */
    private void setCurrent1() {
        renqiBottom.setVisibility(View.VISIBLE);
        renqiTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tiaozhanBottomIv.setVisibility(View.GONE);
        tiaozhanTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Each tab click reports an analytics event with the tab's label, then moves the pager to that
     * tab's index.
     */
    public void onClickRenwu(View view){
        Application.APP.get().sentEvent(
                category,
                "Click","A::TabButton" + "_B::_C::_D::_E::_F::_G::挑战任务");
        mViewPager.setCurrentItem(0);
    }

    public void onClickRenqi(View view){
        Application.APP.get().sentEvent(
                category,
                "Click","A::TabButton" + "_B::_C::_D::_E::_F::_G::人气周榜");
        mViewPager.setCurrentItem(1);

    }

    /**
     * Reports that the reward dialog was viewed, then builds it. A touch outside the dialog cannot
     * close it.
     */
    private void showPrizeDialog(SignResponse data) {
        Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074", "View", "A::签到成功弹窗" + "_B::_C::_D::_E::_F::_G::View");

        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_sign_in_done);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvCz;

        tvCz = dialog.findViewById(R.id.tvCz);
        // When the sign-in gives 0 points, the layout's own text is left in place.
        if (data.getSignPoint() != 0)
            tvCz.setText("厨值 +" + data.getSignPoint());
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                signInSuccessDialog = new SignInSuccessDialog(TiaozhanRenWuActivity.this, data);
                // Dismissing the success dialog reloads the task list a second time, after the
                // reload done when the reward dialog opens.
                signInSuccessDialog.setOnDismissListener(dialogInterface -> searchFragment.loadData());
                // Checks the storage permission with request code 1. The success dialog is shown
                // only if the permission is already granted; either way the SignEvent is posted
                // and the first dialog closes.
                if (MyPermissionUtil.getPermissionUtil().judgePermission(TiaozhanRenWuActivity.this, 1, CONST.permissionStorage)) {
                    signInSuccessDialog.show();
                }
                EventBus.getDefault().post(new SignEvent());
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog.show();

        //刷新
        searchFragment.loadData();
    }

    /**
     * Converts dp to px as size * densityDpi / 160. For example, 20 dp at 480 dpi gives 20 * 480 /
     * 160 = 60 px. Multiplying before dividing keeps integer precision, and the result is
     * truncated.
     */
    private int getPixelsFromDp(int size) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return size * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent){
        // Touch events go to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int p1,KeyEvent p2){
        return super.onKeyDown(p1,p2);
    }

    @Override
    public void onRestart() {
        // Restart, resume, start and stop are bracketed by the same tracing hooks around their
        // super calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
