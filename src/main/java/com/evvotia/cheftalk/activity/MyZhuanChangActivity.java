/*
 * Shows one Q&A subject page: a remark title, a banner and one inflated row per topic. loadData
 * fetches them using the subject id read from the TOPIC_ID extra. loadData runs on every onStart,
 * on pull-to-refresh, on load-more and after any activity result. Each successful run clears the
 * row container and rebuilds it from the response. Rows send analytics events built from labelA
 * and open either the topic details or the answer publisher. Footer handlers show a share dialog
 * after a storage permission check, open invitation records, or copy a referral query to the
 * clipboard.
 */
package com.evvotia.cheftalk.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.QRCode;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ChooseServerStatusDialog;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.ZhuanchangResponse;
import com.evvotia.cheftalk.resp.ZhuantiRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.List;

/**
 * Of the base class permission hooks onStorage, onLocation, onPicture and onVideo, only onStorage
 * does any work here.
 */
@SuppressWarnings("unchecked")
@NBSInstrumented
public class MyZhuanChangActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.task_layout)
    LinearLayout taskLayout;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.banner)
    ImageView banner;

    /**
     * Subject id sent with every request and reused in the referral text and the record screen; it
     * stays 0 when the TOPIC_ID extra is missing.
     */
    long subjectId = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // category is inherited rather than declared here; it prefixes every analytics event this
        // page sends, so it is set before any event can fire.
        category = "ChefTalk_Q&AActivity_ChefApp_900074";
        subjectId = getIntent().getLongExtra("TOPIC_ID", 0);
        // Read from the launch intent; showDialog resets it to false once the dialog opens.
        jump = getIntent().getBooleanExtra("jump", false);
        setContentView(R.layout.activity_my_zhuangchang);
        // Binding must come after setContentView so the four @BindView fields resolve against this
        // layout, since the listeners below dereference smartRefreshLayout.
        ButterKnife.bind(this);

        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableAutoLoadMore(true);
        // Refresh and load-more both rerun the same full request with no page number, so load-more
        // reloads the whole subject and rebuilds the rows rather than appending.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
        // Marks the end of the create trace begun by startTracing at the top; the other lifecycle
        // overrides bracket their super calls the same way.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Q&AActivity_ChefApp_900074",
                "ChefTalk_Q&AActivity_ChefApp_900074", "群厨会_问答活动页");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        // Loading here rather than in onCreate refreshes the rows each time the page becomes
        // visible again, e.g. after returning from a topic's details.
        loadData();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Last successful response, replaced on every successful load.
     */
    ZhuanchangResponse data;

    @Override
    public void onStorage() {
        // This storage hook runs the same showDialog as the permitted path of onClickInvite.
        showDialog();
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
     * Sends the subject id and, on success, rewrites the header and rebuilds one row per topic in
     * response order.
     */
    private void loadData() {
        ZhuantiRequest request = new ZhuantiRequest();
        request.setSubjectId(subjectId);
        APIClient.getInstance().apiInterface.communitySubjectSpecial(request).enqueue(new ZCallBackWithProgress<RespBody<ZhuanchangResponse>>() {
            @Override
            public void callBack(RespBody<ZhuanchangResponse> response) {
                try {
                    // Both indicators are stopped before the fail check, so a failed request also
                    // ends the spinner.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();

                    // fail comes from the callback base class; on failure the rows already on
                    // screen are left untouched.
                    if (!fail) {
                        data = response.data;
                        title_tv.setText(data.getRemark());
                        ZR.setImageView(banner, data.getBannerImg());

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Old rows are removed before the loop, so an exception thrown part way
                        // through, caught below, leaves only the rows built so far.
                        taskLayout.removeAllViews();
                        for (int i = 0; i < data.getTopicList().size(); i++) {
                            final RecommendItem item = data.getTopicList().get(i);
                            View view;
                            // item and finalI are fixed per row for the click listeners; finalI is
                            // the 0-based position reported as the _D:: part of each event label.
                            final int finalI = i;
                            view = inflater.inflate(R.layout.zhuangchang_item, null);

                            // This local title_tv shadows the header field of the same name and
                            // refers to the row's own title view.
                            TextView title_tv = view.findViewById(R.id.title_tv);
                            title_tv.setText(item.getTitle());

                            TextView total_tv = view.findViewById(R.id.total_tv);
                            // For example, a comment count of 5 produces 查看全部5个回复.
                            total_tv.setText("查看全部" + item.getCommentNum() + "个回复");
                            total_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v);
                                    // Label example: title T, topic id 42 and row 0 give
                                    // A::有奖问答_B::帖子:T_C::42_D::0_E::_F::_G::查看全部答案.
                                    Application.APP.get().sentEvent(category, "Click", labelA + item.getTitle() + "_C::" + item.getTopicId() + "_D::" + finalI + "_E::_F::_G::查看全部答案");
                                    Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                                    intent.putExtra("TOPIC_ID", item.getTopicId());
                                    startActivity(intent);
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });

                            ImageView headImg_iv = view.findViewById(R.id.headImg_iv);
                            ZR.setCircleImage(headImg_iv, item.getAvatar());
                            TextView nickname_tv = view.findViewById(R.id.nickname_tv);
                            nickname_tv.setText(item.getNickname());

                            ImageView levelImage_iv = view.findViewById(R.id.levelImage_iv);
                            ZR.setImageViewWithOutCenterCropAndPreview(levelImage_iv, item.getLevelImage());

                            View answer_button = view.findViewById(R.id.answer_button);
                            answer_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v);
                                    Application.APP.get().sentEvent(category, "Click", labelA + item.getTitle() + "_C::" + item.getTopicId() + "_D::" + finalI + "_E::_F::_G::我来回答");
                                    Intent intent = new Intent(v.getContext(), PublishAnswerActivity.class);
                                    // Only the topic id and title are copied into a fresh
                                    // RecommendItem for the answer screen.
                                    RecommendItem recommendItem = new RecommendItem();
                                    recommendItem.setTopicId(item.getTopicId());
                                    recommendItem.setTitle(item.getTitle());
                                    intent.putExtra("object", recommendItem);
                                    // Request code 1; onActivityResult reloads whatever the code
                                    // or result, so the page is refetched when the answer screen
                                    // returns.
                                    startActivityForResult(intent, 1);
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            // Tapping elsewhere on the row opens the same details screen as
                            // total_tv, under a different event label.
                            view.setOnClickListener(v -> {
                                Application.APP.get().sentEvent(category, "Click", labelA + item.getTitle() + "_C::" + item.getTopicId() + "_D::" + finalI + "_E::_F::_G::帖子详情点击");
                                Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                                intent.putExtra("TOPIC_ID", item.getTopicId());
                                startActivity(intent);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            taskLayout.addView(view);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions, such as one from a null topic list, are only printed, and the
                    // page keeps whatever it already shows.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData();
    }

    boolean jump;

    QRCode qrCode;
    /**
     * Fixed prefix for row click labels; the topic title, id and position are appended after it.
     */
    String labelA = "A::有奖问答_B::帖子:";

    public void onClickInvite(final View view) {
        // Permission is checked on whichever activity ZActivityManager reports as current, with
        // request code 1; when the check returns false the dialog is not opened here.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 1, CONST.permissionStorage)) {
            showDialog();
        }
    }

    List<String> urls;

    private void showDialog() {
        // Both events are sent before the qrCode check, so they are logged even when no dialog
        // appears.
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::邀请好友");
        Application.APP.get().sentEvent(category, "View", "A::分享海报弹窗_B::_C::_D::_E::_F::_G::View");
        // Without a QR code the method stops after logging and nothing is shown.
        if (qrCode == null) {
            return;
        }

        ChooseServerStatusDialog customDialog = new ChooseServerStatusDialog(this, urls);
        customDialog.qrcode = qrCode.getQrcode();
        customDialog.show();
        jump = false;
    }

    public void onClickMyRecord(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::邀请记录_B::_C::_D::_E::_F::_G::待激活");
        Intent intent = new Intent(this, MyInviteRecordActivity.class);
        // Type 1 also passes the subject id as CONDITION, while onClickMyRecord2 sends type 2 with
        // no condition.
        intent.putExtra("SOURCE_TYPE", 1);
        intent.putExtra("CONDITION", subjectId);
        startActivity(intent);
    }

    public void onClickMyRecord2(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::邀请记录_B::_C::_D::_E::_F::_G::成功邀请");
        Intent intent = new Intent(this, MyInviteRecordActivity.class);
        intent.putExtra("SOURCE_TYPE", 2);
        startActivity(intent);
    }

    public void onClickPast(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::推广链接_B::_C::_D::_E::_F::_G::复制链接");
        // For example, user id 7 and subject 3 give ?aid=7&term=3; that same string serves as both
        // the clip label and its content.
        String text = "?aid=" + ZPreference.getUserId() + "&term=" + subjectId;
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(text, text);
        myClipboard.setPrimaryClip(myClip);
        ZToast.toast("复制成功");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the gesture to the monitoring agent before normal dispatch.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
