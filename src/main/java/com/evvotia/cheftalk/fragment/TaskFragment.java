/*
 * Shows the user's task page: a seven-day sign-in strip, the user's avatar, chuzhi value and
 * level, and a task list fed to TaskFragmentAdapter. Each onResume calls loadData, which queues
 * three independent requests whose callbacks write straight into the views ButterKnife bound in
 * onCreateView. Tapping the check button sends a sign-in request and keeps the reply in
 * signResponse. SignInSuccessDialog is then shown once the CONST.permissionStorage check with
 * request code 1 passes, either at once or later through onRequestPermissionsResult. Scroll
 * offsets go to a TaskFragmentListener the owner sets, and the lifecycle methods are wrapped in
 * instrumentation and analytics calls.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.adapter.TaskFragmentAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.SignInSuccessDialog;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.CheckIn;
import com.evvotia.cheftalk.resp.CompleteMissionBean;
import com.evvotia.cheftalk.resp.ImageResponse;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.SignResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.List;

@NBSInstrumented
public class TaskFragment extends ZBaseFragment {

    @BindView(R.id.nSvTaskFragment)
    NestedScrollView nSvTaskFragment;
    @BindView(R.id.task_1)
    FrameLayout taskLayout1;
    @BindView(R.id.task_2)
    FrameLayout taskLayout2;
    @BindView(R.id.task_3)
    FrameLayout taskLayout3;
    @BindView(R.id.task_4)
    FrameLayout taskLayout4;
    @BindView(R.id.task_5)
    FrameLayout taskLayout5;
    @BindView(R.id.task_6)
    FrameLayout taskLayout6;
    @BindView(R.id.task_7)
    FrameLayout taskLayout7;
    /**
     * taskTv1 to taskTv7 are the seven sign-in day labels; loadData picks one by the CheckIn day
     * number, 1 to 7.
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

    @BindView(R.id.task_divider1)
    View taskDivider1;
    @BindView(R.id.task_divider2)
    View taskDivider2;
    @BindView(R.id.task_divider3)
    View taskDivider3;
    @BindView(R.id.task_divider4)
    View taskDivider4;
    @BindView(R.id.task_divider5)
    View taskDivider5;
    @BindView(R.id.task_divider6)
    View taskDivider6;

    @BindView(R.id.check_button)
    View check_button;

    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;

    /**
     * Not bound from the layout; the owner assigns it, and the sign-in-day callback in loadData
     * calls finishRefresh and finishLoadMore on it.
     */
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_iv)
    RoundishImageView userAvatar;
    @BindView(R.id.chuzhi_tv)
    TextView chuzhiTv;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    /**
     * Created once in onCreate, attached to moreRecyclerView in onViewCreated, and refilled by the
     * task-list request in loadData.
     */
    TaskFragmentAdapter moreAdapter;
    /**
     * The banner callbacks in setAdUrls read this for impression indices and for click lookup by
     * position, so it must hold the same items, in the same order, as the list handed to the
     * banner.
     */
    List<ImageResponse> images;
    @BindView(R.id.top_layout)
    TextView topLayout;
    /**
     * Set through setTaskFragmentListener and dereferenced without a null check on every scroll of
     * nSvTaskFragment.
     */
    private TaskFragmentListener mListener;
    /**
     * Event category sent with the screen event and with every click, view and impression event
     * from this fragment.
     */
    String category="PersonalCenter_Task_ChefApp_900074";

    @Override
    public void onResume() {
        // The NBS begin and end calls bracket the whole method, so the session covers
        // super.onResume and the start of the data load.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.TaskFragment");
        super.onResume();
        // Runs on every resume, so coming back to this page from another screen, such as
        // LevelPrivilegesActivity, refreshes sign-in state, profile and tasks.
        loadData();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp",category,"我的_任务");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.TaskFragment");
    }
    boolean stopped;
    @Override
    public void onStop() {
        super.onStop();
        stopped=true;
        Logger.d("onStop");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The adapter lives as long as the fragment instance rather than its view, so a recreated
        // view reattaches the same adapter in onViewCreated.
        moreAdapter = new TaskFragmentAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.TaskFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        // Binding must happen here, before onViewCreated, which dereferences the bound views
        // straight away.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.TaskFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nSvTaskFragment.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mListener.onScrollChange(scrollY);
            }
        });
        moreRecyclerView.setAdapter(moreAdapter);
        topLayout.setOnClickListener(v->{
            NBSActionInstrumentation.onClickEventEnter(v);
            // The event label carries the current user's name and aid from ZPreference, and the
            // level privileges screen opens after it is sent.
            Application.APP.get().sentEvent(category,"Click",
                    "A::Button_B::_C::_D::_E::"+ ZPreference.getUser().getName()+"_F::"+ZPreference.getUser().getAid()+"_G::等级特权");
            startActivity(new Intent(getContext(), LevelPrivilegesActivity.class));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        check_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The request is queued asynchronously; callBack runs later, after this click
                // handler has already returned.
                APIClient.getInstance().apiInterface.adSignIn(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<SignResponse>>() {
                    @Override
                    public void callBack(RespBody<SignResponse> response) {
                        try {
                            // An empty reply leaves any earlier signResponse in place and shows
                            // nothing.
                            if (response.data == null) return;
                            // Stored before the permission check so onRequestPermissionsResult can
                            // still show the dialog if judgePermission returns false now and
                            // permission is granted later.
                            signResponse = response.data;
                            // Request code 1 must match the case handled in
                            // onRequestPermissionsResult.
                            if (MyPermissionUtil.getPermissionUtil().judgePermission(TaskFragment.this, 1, CONST.permissionStorage)) {
                                showSignInDialog(signResponse);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Latest sign-in reply; null until the first non-empty reply arrives and overwritten by each
     * later one.
     */
    SignResponse signResponse;
    final void showSignInDialog(SignResponse data) {
        // Both events, a click on the daily sign-in and a view of the dialog, are logged every
        // time the dialog is shown, whether from the click callback or from the permission result.
        Application.APP.get().sentEvent(category,"Click","A::每日签到_B::_C::_D::_E::_F::_G::领取日签");
        Application.APP.get().sentEvent(category,"View","A::厨师日签弹窗_B::_C::_D::_E::_F::_G::View");
        SignInSuccessDialog dialog = new SignInSuccessDialog(getContext(), data);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * The three requests are queued together with no order between their callbacks; each updates
     * its own part of the page and catches its own exceptions, so a failure in one does not keep
     * the others from drawing.
     */
    public void loadData() {

        APIClient.getInstance().apiInterface.signInDay(new BaseRequest()).enqueue(new ZCallBack<RespBody<List<CheckIn>>>() {
            @Override
            public void callBack(RespBody<List<CheckIn>> response) {
                try {
                    // The refresh and load-more indicators are ended before the fail check, so
                    // they stop whether or not this request failed; only this request ends them,
                    // whatever the other two return.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) return;
                    // A null list throws at the loop and is swallowed by the catch, leaving the
                    // labels as they were.
                    List<CheckIn> checkIns = response.data;
                    for (CheckIn checkIn : checkIns) {
                        // Day n styles taskTvn: a completed day gets rounded_ffd265, color_1C1C1E
                        // text and 已签, any other day gets rounded_9f3812, white text and its day
                        // count, so day 3 not completed shows 3天 on taskTv3. Days outside 1 to 7
                        // match no case and are skipped, and a later entry for the same day
                        // overwrites an earlier one.
                        switch (checkIn.getDay()) {
                            case 1:
                                if (checkIn.isComepleted()) {
                                    taskTv1.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv1.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv1.setText("已签");
                                } else {
                                    taskTv1.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv1.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv1.setText("1天");
                                }
                                break;
                            case 2:
                                if (checkIn.isComepleted()) {
                                    taskTv2.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv2.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv2.setText("已签");
                                } else {
                                    taskTv2.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv2.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv2.setText("2天");
                                }
                                break;
                            case 3:
                                if (checkIn.isComepleted()) {
                                    taskTv3.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv3.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv3.setText("已签");
                                } else {
                                    taskTv3.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv3.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv3.setText("3天");
                                }
                                break;
                            case 4:
                                if (checkIn.isComepleted()) {
                                    taskTv4.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv4.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv4.setText("已签");
                                } else {
                                    taskTv4.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv4.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv4.setText("4天");
                                }
                                break;
                            case 5:
                                if (checkIn.isComepleted()) {
                                    taskTv5.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv5.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv5.setText("已签");
                                } else {
                                    taskTv5.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv5.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv5.setText("5天");
                                }
                                break;
                            case 6:
                                if (checkIn.isComepleted()) {
                                    taskTv6.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv6.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv6.setText("已签");
                                } else {
                                    taskTv6.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv6.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv6.setText("6天");
                                }
                                break;
                            case 7:
                                if (checkIn.isComepleted()) {
                                    taskTv7.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_ffd265_4dp));
                                    taskTv7.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E));
                                    taskTv7.setText("已签");
                                } else {
                                    taskTv7.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_9f3812_4dp));
                                    taskTv7.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskTv7.setText("7天");
                                }
                                break;

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        APIClient.getInstance().apiInterface.getUserInfo(ZR.getDefaultMap()).enqueue(new ZCallBack<RespBody<Member>>() {
            @Override
            public void callBack(RespBody<Member> response) {
                try {
                    // A null response.data throws inside the try and is swallowed, as in the
                    // other two requests.
                    if (fail) return;
                    Member member = response.data;
                    ZR.setImageUrl(userAvatar, member.getAvatar());
                    chuzhiTv.setText(member.getChuzhi() + "");
                    // A member level of 5 is shown as lv.5.
                    tvLevel.setText("lv." + member.getLevel());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        APIClient.getInstance().apiInterface.taskList(ZR.getDataMap()).enqueue(new ZCallBack<RespBody<CompleteMissionBean>>() {
            @Override
            public void callBack(RespBody<CompleteMissionBean> response) {

                try {
                    if (!fail) {
                        CompleteMissionBean moreBean = response.data;
                        // The whole CompleteMissionBean is handed to the adapter through
                        // setDataByRefreshNew on each load.
                        moreAdapter.setDataByRefreshNew(moreBean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives the banner its items, an image loader and a click handler; the banner passes each
     * ImageResponse back as path, which is why displayImage casts it.
     */
    private void setAdUrls(Banner banner, List<ImageResponse> urls) {
        //设置图片加载器
        banner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object path) {
                // Drawing and reporting are skipped once the fragment is no longer added to its
                // host.
                if (isAdded()) {
                    ImageResponse imageResponse = (ImageResponse) path;
                    // The isGa flag on the item makes the impression event fire once per
                    // ImageResponse object rather than on every redisplay; field D is the item's
                    // index in images, or -1 if it is not in that list.
                    if (!imageResponse.isGa()) {
                        Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Impression",
                                "A::Banner_B::" + imageResponse.getTitle() + "_C::_D::" + images.indexOf(imageResponse));
                        imageResponse.setGa(true);
                    }
                    ImageLoader.INSTANCE.displayImage(context, imageResponse.getImage(), imageView);
                }
            }

            @Override
            public ImageView createImageViewView(Context context) {
                return null;
            }
        }, (position, item) -> {
            // The click looks the item up in images by position, so images must line up with the
            // urls list given to autoReady.
            ImageResponse imageResponse = images.get(position);
            Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Click",
                    "A::Banner_B::" + imageResponse.getTitle() + "_C::_D::_E::_F::_G::Banner详情点击");
            // JumpUtil chooses the destination from the item's link type, link and mini program
            // id.
            JumpUtil.judgeJump(banner, imageResponse.getLinkType(), imageResponse.getLink(), imageResponse.getMinProgramId());
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断返回的权限
        boolean isAllGranted = grantResults.length > 0;
        // An empty grantResults array, which Android delivers when a permission request is
        // cancelled, counts as not granted, so the sign-in dialog is not shown.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        // Only request code 1, from the check-button flow, is handled; any other code is ignored
        // even when granted.
        if (isAllGranted) {
            switch (requestCode) {
                case 1:
                    // A null signResponse means no sign-in reply has been stored yet, so there is
                    // no dialog to show.
                    if (signResponse != null) {
                        showSignInDialog(signResponse);
                    }
                    break;
            }
        }

    }


    /**
     * Must be called before the page can scroll, because the scroll listener calls mListener
     * without checking it.
     */
    public void setTaskFragmentListener(TaskFragmentListener taskFragmentListener) {
        mListener = taskFragmentListener;
    }

    /**
     * Implemented by the owner to react to the page's vertical scroll offset, which onViewCreated
     * forwards on every scroll change.
     */
    public interface TaskFragmentListener {
        void onScrollChange(int scrollY);
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, whereas start is bracketed around super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.TaskFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.TaskFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported to the instrumentation before the base class handles
        // it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
    public NBSTraceUnit _nbs_trace;
}
