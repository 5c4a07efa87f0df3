/*
 * Shows the signed-in user's invitation screen for one invitation condition: activation counts, a
 * promotion link, a list of invite-count reward tasks and a share-poster dialog. Each time the
 * screen starts, on pull-to-refresh, on load-more and after any returning result, loadData fires
 * two independent requests. One fills qrCode for the share dialog; the other fills data and
 * rebuilds the task rows. The conditionId read in onCreate is reused in every request, in the
 * signed lottery URLs, in the copied link and in the record-screen intent. The rule and copy-link
 * actions do nothing until data has arrived, and the share dialog stays closed until qrCode has.
 */
package com.evvotia.cheftalk.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.QRCode;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.ChooseServerStatusDialog;
import com.evvotia.cheftalk.request.ConditionRequest;
import com.evvotia.cheftalk.resp.ConditionResponse;
import com.evvotia.cheftalk.resp.InviteResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.MD5Util;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZToast;

import java.util.Date;
import java.util.List;

public class MyInviteActivity extends PermissionBaseActivity {
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.task_layout) LinearLayout taskLayout;
    @BindView(R.id.past_url) TextView past_url;
    @BindView(R.id.activate) TextView activateTv;
    @BindView(R.id.un_activate) TextView unActivate;

    /**
     * Null until the first successful qrcode response; showDialog returns early while it is null.
     */
    QRCode qrCode;
    /**
     * When true, the share dialog opens by itself as soon as the QR code arrives; showDialog
     * clears it so later reloads don't reopen it.
     */
    boolean jump;
    /**
     * Set from the myInvite response; the rule and copy-link handlers ignore taps while it is
     * null.
     */
    InviteResponse data;
    /**
     * Replaced in onCreate by the "detail" extra, or by "1" when that extra is absent, so it is
     * never null after onCreate.
     */
    String conditionId = "";
    List<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = "MyInvitation_Home_ChefApp_900074";
        conditionId = getIntent().getStringExtra("detail");
        jump = getIntent().getBooleanExtra("jump", false);
        if(null == conditionId)
            conditionId = "1";
        setContentView(R.layout.activity_my_invite);
        ButterKnife.bind(this);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is not paged: it repeats the same two requests as a refresh, and the
                // rows are rebuilt from scratch.
                loadData();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Application.APP.get().sentScreenEvent("MyInvitation_ChefApp", "MyInvitation_Home_ChefApp_900074", "MyInvitation_Home_ChefApp_900074", "我的邀请_首页");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        // Reloading here, not only in onCreate, refreshes counts and task states every time the
        // user comes back, for example from the lottery web page.
        loadData();
    }

    @Override
    public void onStorage() {
        // Storage hook from the base class; it opens the same share dialog that onClickInvite
        // opens when the permission check already passes.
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

    private void loadData(){
        // The two requests are independent and may complete in either order; each callback writes
        // only its own fields.
        APIClient.getInstance().apiInterface.qrcode(new ConditionRequest(conditionId)).enqueue(new ZCallBack<RespBody<QRCode>>() {
            @Override
            public void callBack(RespBody<QRCode> response) {
                try {
                    // On failure qrCode keeps its previous value, so an earlier code can still be
                    // shared.
                    if(fail)
                        return;
                    qrCode = response.data;
                    // Auto-open for screens launched with jump=true; passing null works because
                    // onClickInvite never reads its view argument.
                    if(jump)
                        onClickInvite(null);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        APIClient.getInstance().apiInterface.myInvite(new ConditionRequest(conditionId)).enqueue(new ZCallBack<RespBody<InviteResponse>>() {
            @Override
            public void callBack(RespBody<InviteResponse> response) {
                try {
                    // The indicators are stopped before the failure check, so a failed request
                    // still ends the refresh or load-more animation.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if(fail)
                        return;
                    data = response.data;

                    activateTv.setText(data.getActivate() + "");
                    unActivate.setText(data.getUnactivate() + "");
                    String url = data.getPromotionUrl();

                    past_url.setText(url);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Rows are cleared before rebuilding, so repeated loads never stack duplicate
                    // task rows.
                    taskLayout.removeAllViews();
                    for (int i = 0; i < response.data.getActivityList().size(); i++) {
                        ConditionResponse conditionResponse = response.data.getActivityList().get(i);

                        String buttonText = "";
                        View mView = inflater.inflate(R.layout.invite_task_item, null);
                        TextView title = mView.findViewById(R.id.title);
                        TextView numTv = mView.findViewById(R.id.number_tv);
                        ImageView imageView = mView.findViewById(R.id.icon);

                        if(conditionResponse.isCompleted()) {
                            // Completed tasks show the invite count in the highlight color through
                            // Html.fromHtml; other tasks use plain text.
                            title.setText(Html.fromHtml("成功邀请<font color=#FF6900>" + conditionResponse.getInviteNum() + "</font>人"));
                        }
                        else {
                            title.setText("成功邀请" + conditionResponse.getInviteNum() + "人");
                        }
                        // Completed rows swap the number view for an icon. prized is checked
                        // before inProgress, so a task that is both gets the 去抽奖 label and its
                        // icon.
                        if(conditionResponse.isCompleted()) { //已完成
                            numTv.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            if(conditionResponse.isPrized()) {
                                buttonText = "去抽奖";
                                imageView.setImageResource(R.mipmap.invite6);
                            } else if(conditionResponse.isInProgress()) { //并且进行中
                                buttonText = "去领奖";
                                imageView.setImageResource(R.mipmap.btn_get);
                            } else {
                                buttonText = "已完成";
                                imageView.setImageResource(R.mipmap.invite4);
                            }
                        } else { //未完成
                            // Unfinished rows show the number view and hide the icon; they get no
                            // click handler below.
                            buttonText = "未完成";
                            numTv.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                        }

                        // The condition reduces to completed and (prized or inProgress), exactly
                        // the rows labeled 去抽奖 or 去领奖; plain completed rows and unfinished rows
                        // stay unclickable.
                        if(conditionResponse.isCompleted() && (conditionResponse.isPrized() || (!conditionResponse.isPrized() && conditionResponse.isInProgress())))  //跳转到抽奖页面
                        {
                            // Copied into a final local because the anonymous listener can only
                            // capture effectively final variables.
                            String finalButtonText = buttonText;
                            mView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v);
                                    Application.APP.get().sentEvent(category, "Click", "A::邀请任务_B::" + conditionResponse.getInviteNum() + "_C::_D::_E::_F::_G::" + finalButtonText);
                                    Intent intent = new Intent(v.getContext(), WebviewActivity.class);
                                    String url = conditionResponse.getUrl();
                                    String uid = ZPreference.getUserId();
                                    // Seconds since the epoch, e.g. 1700000000123 ms becomes
                                    // 1700000000.
                                    long timespm = new Date().getTime() / 1000;
                                    // The signature input is the four values joined with no
                                    // separator, e.g. uid 42, ts 1700000000, term 1, cid 7 hash
                                    // the string "42170000000017".
                                    String sign = MD5Util.getMD5(uid + timespm + conditionId + conditionResponse.getConditionId());
                                    // Keeps the added parameters inside the query. With an
                                    // existing ? they join with &, and if a # fragment follows
                                    // they are inserted before it, so p?x=1#top becomes
                                    // p?x=1&aid=…&sign=…#top. Without ? a new query is started.
                                    if (url.contains("?")) {
                                        if (url.contains("#")) {
                                            int index = url.indexOf("#");
                                            url = url.substring(0, index) + "&aid=" + uid + "&ts=" + timespm + "&term=" + conditionId + "&cid=" + conditionResponse.getConditionId() + "&sign=" + sign + url.substring(index);
                                        } else {
                                            url += "&aid=" + uid + "&ts=" + timespm + "&term=" + conditionId + "&cid=" + conditionResponse.getConditionId() + "&sign=" + sign;
                                        }
                                    } else {
                                        url += "?aid=" + uid + "&ts=" + timespm + "&term=" + conditionId + "&cid=" + conditionResponse.getConditionId() + "&sign=" + sign;
                                    }
                                    intent.putExtra("ACTIVITY_NAME", "我的邀请_抽奖");
                                    intent.putExtra("WEB_URL", url);
                                    startActivity(intent);
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                        // Every row is added, clickable or not, in the order the response lists
                        // them.
                        taskLayout.addView(mView);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result triggers a full reload, whatever the request or result
        // code.
        loadData();
    }

    public void onClickInvite(View view){
        // The check runs with request code 1 on whichever activity ZActivityManager reports as
        // current; only a true result opens the dialog here.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 1, CONST.permissionStorage)) {
            showDialog();
        }
    }

    private void showDialog(){
        // Both events are sent before the qrCode check, so they are logged even when no dialog
        // appears.
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::邀请好友");
        Application.APP.get().sentEvent(category, "View", "A::分享海报弹窗_B::_C::_D::_E::_F::_G::View");
        if(qrCode == null)
            return;
        //准备要分享的二维码
        ChooseServerStatusDialog dialog = new ChooseServerStatusDialog(this, urls);
        // The dialog receives the QR value through its field after construction, before show().
        dialog.qrcode = qrCode.getQrcode();
        dialog.show();
        jump = false;
    }

    public void onClickMyRecord(View view){
        Application.APP.get().sentEvent(category, "Click", "A::邀请记录_B::_C::_D::_E::_F::_G::待激活");
        Intent intent = new Intent(this, MyInviteRecordActivity.class);
        // SOURCE_TYPE 1 opens the record screen on its pending page and passes this condition. The
        // handler below uses 2 and passes no CONDITION, so that screen's conditionId is null.
        intent.putExtra("SOURCE_TYPE", 1);
        intent.putExtra("CONDITION", conditionId);
        startActivity(intent);
    }

    public void onClickMyRecord2(View view){
        Application.APP.get().sentEvent(category, "Click", "A::邀请记录_B::_C::_D::_E::_F::_G::成功邀请");
        Intent intent = new Intent(this, MyInviteRecordActivity.class);
        intent.putExtra("SOURCE_TYPE", 2);
        startActivity(intent);
    }

    public void onClickRule(View view){
        Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::邀请规则");
        if(data == null)
            return;
        Intent intent = new Intent(this, WebviewActivity.class);
        // The rule page URL comes from the last successful myInvite response.
        intent.putExtra("WEB_URL", data.getInviteRuleUrl());
        intent.putExtra("ACTIVITY_NAME", "邀请规则");
        startActivity(intent);
    }

    public void onClickPast(View view){
        Application.APP.get().sentEvent(category, "Click", "A::推广链接_B::_C::_D::_E::_F::_G::复制链接");
        if(data == null)
            return;
        String uid = ZPreference.getUserId();
        // Builds the same query-appending shape as the lottery link, but with only aid and term
        // and no timestamp or signature.
        String url = data.getPromotionUrl();
        if(url.contains("?")) {
            if(url.contains("#")) {
                int index = url.indexOf("#");
                url = url.substring(0,index) + "&aid=" + uid + "&term=" + conditionId + url.substring(index);
            } else {
                url += "&aid=" + uid + "&term=" + conditionId;
            }
        } else {
            url += "?aid=" + uid + "&term=" + conditionId;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label and the clip text are both the final URL.
        ClipData clipData = ClipData.newPlainText(url, url);
        clipboardManager.setPrimaryClip(clipData);
        ZToast.toast("复制成功");
    }
}
