/*
 * Shows one answer from a community thread: the answer itself as the single row of
 * moreRecyclerView, its replies in allCommentRecyclerView, and header views for praise, collection
 * and reply counts. onCreate binds the views, wires the collapsing app bar and the scroll
 * listeners, then calls loadData, which fills the field p with the answer detail and reportTags
 * with the report reasons. The click handlers for praise, oppose, collect, reply, share, report,
 * feedback and delete read p and send requests keyed by topicId. After praise and collect, the
 * header views and moreAdapter are patched from the response. A posted reply or a return from the
 * publish screen instead calls loadData again. Most actions also log analytics events built from
 * the topic fields held in p.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.adapter.AllCommentsInAnswerAdapter;
import com.evvotia.cheftalk.adapter.CommentAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.AnswerDetailShareDialog;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.divider.TaskDivider;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.request.CommentRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.YouLiaoProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class AnswerDetailActivity extends ZBaseActivity {
    private final static String TAG = "ZuoPinXiangQingActivity";
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.product_title)
    TextView productTitleTv;
    @BindView(R.id.collect_tv)
    TextView collect_tv;
    @BindView(R.id.zan_num_tv)
    TextView zan_num_tv;
    @BindView(R.id.total_answer_number_tv)
    TextView total_answer_number_tv;
    @BindView(R.id.pinglun_number_tv)
    TextView pinglun_number_tv;
    @BindView(R.id.fenxiang_button)
    View fenxiangButton;
    @BindView(R.id.zan_layout)
    LinearLayout zan_layout;
    @BindView(R.id.recycler_view)
    RecyclerView allCommentRecyclerView;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.app_bar2)
    AppBarLayout appBarLayout2;
    @BindView(R.id.collapse_tool)
    CollapsingToolbarLayout collapse_tool;


    /**
     * Read once in onCreate from the fromDraft intent extra; it is false when the extra is absent.
     */
    boolean fromDraft;
    /**
     * Null until the first detail response arrives. Only onClickZan, onClickCollect,
     * onClickPingLun and pingLun check for null before using it; the other handlers assume a load
     * has already succeeded.
     */
    public CommentDetail p;
    /**
     * Comma-separated product ids built by loadData, each followed by a comma: products 11 and 12
     * give "11,12,". It starts empty, and each successful load appends to the existing value.
     */
    public String targetCommentIds = "";
    /**
     * Reset to 1 on pull-to-refresh, after a posted reply and on return from the publish screen;
     * loadData itself does not read it.
     */
    int currentPage = 1;
    CommentAdapter moreAdapter;
    AllCommentsInAnswerAdapter allCommentsInAnswerAdapter;
    Dialog dialog;
    /**
     * Comes from the TOPIC_ID extra, 0 when missing, but is used as a comment id: loadData sends
     * it under the commentId key, the reply request sets it as the comment id, and the praise,
     * oppose and collect requests are all built from it.
     */
    private long topicId;
    private String artId;
    private IWXAPI iwxapi;

    /**
     * The order matters here: views are bound before any listener touches them, and moreAdapter is
     * attached before loadData so the first response has a list to fill. Handlers that read p need
     * that response to have arrived first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The WeChat API handle is created with the app id here and detached in onDestroy.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");


        fromDraft = getIntent().getBooleanExtra("fromDraft", false);
        // Analytics category passed to most sentEvent calls below; the field is not declared in
        // this class.
        mCategory = "ChefTalk_AnswerDetail_ChefApp_900074";
        topicId = getIntent().getLongExtra("TOPIC_ID", 0);
        artId = "2f636f6e74656e742f7566732f7a682f6272616e64732d70726f64756374732f6b6e6f72722f6a6966656e326b672f6a63723a636f6e74656e74";
        setContentView(R.layout.activity_answer_xiangqing);
        ButterKnife.bind(this);

        // The collapsed-bar title starts fully transparent. Its visibility is driven by the app
        // bar offset and its alpha by list scrolling, and the two work independently.
        title_tv.setAlpha(0);


        appBarLayout2.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private String mCurrentState = "IDLE";

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and reaches minus
                // getTotalScrollRange() when fully collapsed. With a range of 300 px, an offset of
                // -300 counts as collapsed, -120 as IDLE and 0 as expanded.
                if (verticalOffset == 0) {
                    if (mCurrentState != "EXPANDED") {
                        title_tv.setVisibility(View.GONE);
                    }
                    mCurrentState = "EXPANDED";
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != "COLLAPSED") {
                        title_tv.setVisibility(View.VISIBLE);
                    }
                    mCurrentState = "COLLAPSED";
                } else {
                    // In the IDLE range the title keeps whatever visibility it last had;
                    // visibility changes only when the bar enters one of the two end states.
                    mCurrentState = "IDLE";
                }
            }
        });

        moreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollY = 0;
            // 500 dp converted to pixels for the current display; only half of it is used in the
            // alpha formula.
            private int h = SmartUtil.dp2px(500);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastScrollY += dy;
                // The alpha is 1 minus this event's scroll delta divided by half of h. With h at
                // 1000 px, dy 100 gives 0.8 and dy 0 gives 1, and a negative dy from scrolling up
                // gives a value above 1.
                title_tv.setAlpha(1 - dy * 1.0f / (h / 2));
            }
        });

        moreAdapter = new CommentAdapter();
        // The adapter reaches the activity through a WeakReference, so the adapter does not keep
        // the activity strongly reachable.
        moreAdapter.activity = new WeakReference<>(this);
        moreRecyclerView.addItemDecoration(new TaskDivider(this));
        moreRecyclerView.setAdapter(moreAdapter);


        // Pull-to-refresh resets the page counter and reloads the whole detail.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                loadData();
            }
        });

        // Load-more calls the same loadData without changing currentPage, so it reissues the same
        // detail request. loadData's callback then closes both the refresh and the load-more
        // indicators.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // This is the first fetch; p stays null until its response arrives.
        loadData();

        isShowFirstDialog();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The browse timer runs only while the screen is resumed: it is started here and finished
        // in onPause.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }


    /**
     * Both steps are needed: expanding the app bar brings the header back, and scrolling the
     * answer list resets the list's own position.
     */
    public void scrollToTop(final View view) {

        Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::FloatButton_B::_C::_D::_E::_F::_G::回顶部");

        appBarLayout2.setExpanded(true);
        moreRecyclerView.scrollToPosition(0);
    }

    public void onClickQuestion(final View view) {
        Application.APP.get().sentEvent(mCategory, "Click", "A::问答_B::帖子:" + p.topic.getTitle() + "_C::" + p.topic.getTopicId() + "_D::_E::" + p.getComment().getNickname() + "_F::" + p.getComment().getAid() + "_G::查看全部回答");
        Intent intent = new Intent(this, PostDetailsActivity.class);
        intent.putExtra("TOPIC_ID", p.topic.getTopicId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (null != iwxapi) {
            iwxapi.detach();
        }

        // Drops Glide's in-memory cache before the activity is torn down.
        Glide.get(this).clearMemory();

        super.onDestroy();
    }

    /**
     * Reports the screen view with topicId in its label. It is called from onStart and again after
     * each successful loadData, so every reload is logged as another view.
     */
    private void sendScreenImageName() {
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_AnswerDetail_ChefApp_900074", "群厨会_回答详情_" + topicId);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        sendScreenImageName();
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Confirms, then deletes this answer. Cancel only dismisses the dialog. Confirm dismisses
     * first and then sends the delete request for p's comment id, and only a response that is not
     * a failure broadcasts and closes the screen.
     */
    private void delete() {
        Application.APP.get().sentEvent(mCategory, "View", "A::删除回答弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::View");
        // The dialog is attached to the activity ZActivityManager reports as current, which is not
        // necessarily this one.
        Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity());
        dialog.setContentView(R.layout.dialog_custom);

        TextView view = (TextView) dialog.findViewById(R.id.title_tv);
        Button quxiao = (Button) dialog.findViewById(R.id.cancel_bt);
        Button confirm = (Button) dialog.findViewById(R.id.confirm_bt);

        view.setText("确认删除吗？");

        // Cancel logs its event and closes the dialog without any request.
        quxiao.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Application.APP.get().sentEvent(mCategory, "Click", "A::删除回答弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::取消");
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();

            ProductRequest request = new ProductRequest();
            request.setCommentId(p.getComment().getCommentId());
            APIClient.getInstance().apiInterface.communityCommentDelete(request).enqueue(new ZCallBack<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    try {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::删除回答弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::确认");
                        // On failure the user gets a toast and the screen stays open; the confirm
                        // analytics event is sent in either case.
                        if (fail) {
                            ZToast.toast("删除失败");
                        } else {

                            // The DELETE action is sent both through LocalBroadcastManager and as
                            // a system broadcast, so receivers registered with either mechanism
                            // hear it before this screen finishes.
                            LocalBroadcastManager.getInstance(AnswerDetailActivity.this).sendBroadcast(new Intent("DELETE"));
                            sendBroadcast(new Intent("DELETE"));

                            ZToast.toast("删除成功");
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Any exception thrown by show is swallowed, and the dialog then does not appear.
        try {
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Report flow: builds a dialog of reason tags from reportTags, lets the user pick one and
     * optionally type details, then submits a complaint against this answer. selectedTag is
     * cleared each time the dialog opens.
     */
    private void jubao() {
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Report", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());
            Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "View", "A::举报弹窗_B::_C::_D::_E::_F::_G::View");
            selectedTag = null;
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_report);

            TagFlowLayout layout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout);
            View view = dialog.findViewById(R.id.root_view);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The tag adapter is installed only after the first layout pass, once the root
                    // view's measured width is known. The listener removes itself so this runs
                    // once.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // two tags per row
                    int width = (int) (view.getMeasuredWidth() - ZR.convertDpToPx(14)) / 2;
                    // Each tag gets half of the root width after 14 dp is subtracted: a 700 px
                    // root on a 3x screen gives (700 - 42) / 2 = 329 px per tag.
                    layout.setAdapter(new TagAdapter<KeyValue>(reportTags) {
                        @Override
                        public View getView(FlowLayout parent, int position, KeyValue s) {
                            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, layout, false);
                            view.getLayoutParams().width = width;
                            view.setText(s.getKey());
                            return view;
                        }

                        @Override
                        public boolean setSelected(int position, KeyValue t) {
                            // When nothing is selected, position 0 is marked and also stored as
                            // selectedTag. The first reason is therefore preselected as soon as
                            // the tags are drawn, so this call changes activity state.
                            if (null == selectedTag && 0 == position) {
                                selectedTag = reportTags.get(0);
                                return true;
                            }
                            // Any other position is shown as selected when its value equals
                            // selectedTag's value.
                            return null == selectedTag ? false : selectedTag.getValue().equals(reportTags.get(position).getValue());
                        }
                    });
                }
            });

            layout.setOnTagClickListener((view2, position, parent) -> {
                KeyValue value = reportTags.get(position);
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::举报弹窗_B::_C::_D::_E::_F::_G::" + value.getKey());
                // The clicked tag replaces the selection unless the current selection's value
                // equals the clicked tag's key; in that case the selection is cleared.
                // notifyDataChanged then reruns setSelected for every tag.
                if (null == selectedTag || null != selectedTag && !selectedTag.getValue().equals(value.getKey())) {
                    selectedTag = value;
                } else {
                    selectedTag = null;
                }
                layout.getAdapter().notifyDataChanged();
                return true;
            });

            dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close", "A::举报弹窗_B::_C::_D::_E::_F::_G::Close");
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            EditText editText = (EditText) dialog.findViewById(R.id.des_et);


            // Failed checks return early and leave the dialog open. A submit that passes them
            // enqueues the request and dismisses the dialog right away, without waiting for the
            // response.
            dialog.findViewById(R.id.confirm_bt).setOnClickListener(view1 -> {
                Editable text = editText.getText();

                if (null == selectedTag) {
                    ZToast.toast("请选择举报理由");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                    return;
                }
                // A reason whose key contains 其 needs typed text. Any other reason may be sent
                // with an empty description.
                if (selectedTag.getKey().contains("其") && StringUtil.isEmpty(text)) {
                    ZToast.toast("请输入举报原因");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                    return;
                }
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::举报弹窗:" + selectedTag.getKey() + "_B::_C::_D::_E::_F::_G::确定");

                // The complaint carries the typed text, the topic id, this answer's comment id,
                // and the chosen tag's value as the complaint type.
                ProductRequest request = new ProductRequest(p.getTopicId());
                request.setMsg(text.toString());
                request.setTopicId(p.getTopic().getTopicId());
                request.setCommentId(p.getComment().getCommentId());
                request.setCompalinType(selectedTag.getValue());
                APIClient.getInstance().apiInterface.communityCommentComplain(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                ZToast.toast("举报成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        });
    }

    /**
     * Report reasons from the selectData lookup. loadData requests type 23 and loadDataAfterPinlun
     * requests type 16, so whichever response lands last sets the list. On a failed or bodiless
     * response the earlier list is kept, which is null at first.
     */
    List<KeyValue> reportTags;
    /**
     * The report reason currently picked; null means none.
     */
    KeyValue selectedTag;

    /**
     * Feedback flow: a dialog with one free-text box. If the text is not empty, it is posted as
     * product advice tied to p's topic id.
     */
    private void feedback() {
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Suggestion", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());
            Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "View", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::View");
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_join_in);
            dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::Close");
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            TextView view = (TextView) dialog.findViewById(R.id.dialog_title_tv);
            EditText editText = (EditText) dialog.findViewById(R.id.des_et);
            editText.setHint("请输入您遇到的问题，感谢您帮助我们不断完善产品！");
            view.setText("意见反馈");
            dialog.findViewById(R.id.confirm_bt).setOnClickListener(view1 -> {
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::确定");
                Editable text = editText.getText();
                // Empty text sends nothing, but the dialog is still dismissed below, so the click
                // just closes it.
                if (!StringUtil.isEmpty(text)) {
                    ProductRequest request = new ProductRequest(p.getTopicId());
                    request.setMsg(text.toString());
                    APIClient.getInstance().apiInterface.adviseProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            if (!fail) {
                                ZToast.toast("意见反馈成功");
                            }
                        }
                    });
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        });
    }


    /**
     * Opens the options sheet for this answer; the position the user picks decides the action.
     */
    public void onClickShare(View view) {
        Application.APP.get().sentEvent(mCategory, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::选项");
        Application.APP.get().sentEvent(mCategory, "View", "A::选项弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::View");
        AnswerDetailShareDialog shareDialog = new AnswerDetailShareDialog(this, p, new AnswerDetailShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(final int position) {
                // Every position up to 5 shares. Positions 1 to 4 get channel labels for
                // analytics, while 0 and 5 log an empty label but still reach shareMyOwn. 6 opens
                // MainActivity with less=recommend, 8 reports, 9 sends feedback and 10 deletes; 7
                // and anything above 10 do nothing.
                if (position <= 5) { //分享内容
                    final String type;
                    switch (position) {
                        case 1:
                            type = "微信";
                            break;
                        case 2:
                            type = "朋友圈";
                            break;
                        case 3:
                            type = "QQ";
                            break;
                        case 4:
                            type = "空间";
                            break;
                        default:
                            type = "";
                            break;
                    }
                    Application.APP.get().sentEvent(mCategory, "Click", "A::选项弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::分享到:" + type);
                    shareMyOwn(position);
                } else if (position == 6) {//推荐
                    Intent intent = new Intent(AnswerDetailActivity.this, MainActivity.class);
                    intent.putExtra("less", "recommend");
                    AnswerDetailActivity.this.startActivity(intent);
                } else if (position == 8) {//举报
                    Application.APP.get().sentEvent(mCategory, "Click", "A::选项弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::其他:举报");
                    jubao();
                } else if (position == 9) {//反馈
                    Application.APP.get().sentEvent(mCategory, "Click", "A::选项弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::其他:反馈");
                    feedback();
                } else if (position == 10) {//删除
                    Application.APP.get().sentEvent(mCategory, "Click", "A::选项弹窗_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::其他:删除");
                    delete();
                }
            }
        });
        shareDialog.show();
    }

    /**
     * Returns type followed by the current time in milliseconds, or only the milliseconds when
     * type is null, so calls made in different milliseconds give different strings.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shares only after Glide has decoded the app logo, which is passed as the thumbnail. If that
     * load never produces a bitmap, onResourceReady is not called and nothing is shared.
     */
    private void shareMyOwn(final int which) {
        Glide.with(this).asBitmap().load(R.mipmap.logo_ufs).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The stored SHARE_QUESTION prefix comes first; when the preference is missing,
                // the link starts directly with the topic id.
                String shareQuestion = ZPreference.pref.getString("SHARE_QUESTION", "");
                shareQuestion += p.getTopic().getTopicId();
                // The answer link is the prefix, then the topic id, a slash and the comment id:
                // prefix P with topic 42 and comment 7 gives P42/7.
                String shareAnswer = shareQuestion + "/" + p.getComment().getCommentId();

                String title = p.getTopic().getTitle();
                String desc = p.getComment().getNickname() + "的回复，快来围观";

                // The Kotlin callback runs with the share result code; that code is not inspected
                // below.
                ShareWebPageObject.INSTANCE.share(which, resource, shareAnswer, title, desc, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer resultCode) {
                        // Share success is reported only for logged-in users. Returning null
                        // satisfies the Kotlin Unit return type.
                        if (!ZPreference.isLogin()) {
                            return null;
                        }
                        ShareSuccess shareSuccess = new ShareSuccess();
                        shareSuccess.setAid(ZPreference.getUserId());
                        // A which value of 0 or 1 maps to channel 1 and anything higher maps to
                        // channel 2, so position 3 reports 2. Module 6 is sent for every share
                        // made from this screen.
                        shareSuccess.setChannel(which > 1 ? 2 : 1);
                        shareSuccess.setModule(6);

                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(RespBody<ShareResponse> response) {
                                try {
                                    if (!fail) {
                                        // The server message is shown only when it is non-empty
                                        // and isFirst is false.
                                        if (!StringUtil.isEmpty(response.data.getToastMessage())) {
                                            if (!response.data.isFirst()) {
                                                ZToast.toast(response.data.getToastMessage());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        return null;
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onClickAnswer uses, so coming back from the publish screen
        // reloads the detail whatever the result code was.
        if (requestCode == 1) {
            loadData();
            currentPage = 1;
        }
    }

    /**
     * Opens the author's profile using p's aid.
     */
    public void onClickUser(final View v) {
        Application.APP.get().sentEvent(mCategory, "Click", "A::HeaderButton_B::作品:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getTopicId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::厨师头像");
        Intent intent = new Intent(v.getContext(), UserActivity.class);
        intent.putExtra("USER_ID", p.getAid());
        v.getContext().startActivity(intent);
    }

    /**
     * Praise toggle whose new state comes from the server. A praise of -1 shows the count with the
     * outline icon and gray text, 0 hides the count, and any other value shows the filled icon, a
     * toast and ZanDialog2.
     */
    public void onClickZan(final View v) {
        ZR.isLogin(this, () -> {
            if (null == p) {
                return;
            }
            Application.APP.get().sentEvent(mCategory, "Vote", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());

            // The request is built from topicId, which here holds the comment id.
            APIClient.getInstance().apiInterface.communityCommentPraise(new CommentRequest(topicId)).enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                @Override
                public void callBack(RespBody<JsonObject> response) {
                    try {
                        if (!fail) {
                            // Both keys must be present in data. A missing key throws inside the
                            // try before p or any view is changed.
                            int praise = response.data.get("praise").getAsInt();
                            int praiseNumber = response.data.get("praiseNum").getAsInt();
                            p.getComment().setPraise(praise);
                            // The branch is picked by the praise value just stored into p, so p
                            // and the header agree once the response is applied.
                            if (p.getComment().getPraise() == -1) {
                                p.getComment().setPraiseNumber(praiseNumber);
                                zan_num_tv.setVisibility(View.VISIBLE);
                                zan_num_tv.setText("" + praiseNumber);
                                zan_layout.setBackgroundResource(0);
                                zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
                                zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
                            } else if (p.getComment().getPraise() == 0) {
                                zan_num_tv.setVisibility(View.GONE);
                            } else {
                                // Only the -1 branch and this branch store the server's count;
                                // when praise is 0 the earlier count stays in p.
                                p.getComment().setPraiseNumber(praiseNumber);
                                zan_num_tv.setVisibility(View.VISIBLE);
                                zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
                                zan_num_tv.setText("" + praiseNumber);

                                ZToast.toast("点赞成功");
                                new ZanDialog2(AnswerDetailActivity.this).show();
                            }
                            // Redraws the answer row after p's praise state changed.
                            moreAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        });
    }

    /**
     * Oppose request. Unlike onClickZan, it reads only the praise state from the response and
     * shows the praiseNumber already held in p.
     */
    public void onClickCai(final View v) {
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "Oppose", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());
            APIClient.getInstance().apiInterface.communityCommentPraiseCai(new CommentRequest(topicId)).enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                @Override
                public void callBack(RespBody<JsonObject> response) {

                    try {
                        if (!fail) {
                            int praise = response.data.get("praise").getAsInt();
                            p.getComment().setPraise(praise);
                            if (p.getComment().getPraise() == -1) {
                                zan_num_tv.setVisibility(View.VISIBLE);
                                zan_num_tv.setText("" + p.getComment().getPraiseNumber());
                                zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
                                zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);

                            } else if (p.getComment().getPraise() == 0) {

                                zan_num_tv.setVisibility(View.GONE);
                            } else {
                                zan_num_tv.setVisibility(View.VISIBLE);
                                zan_num_tv.setText("" + p.getComment().getPraiseNumber());
                                zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);

                                ZToast.toast("点赞成功");
                                new ZanDialog2(AnswerDetailActivity.this).show();
                            }
                            moreAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    /**
     * Collect toggle that branches on p's current collected flag. On success the label, the icon,
     * p and the first moreAdapter item are all updated, so the next tap takes the other branch.
     */
    public void onClickCollect(final View v) {
        ZR.isLogin(this, () -> {
            if (null == p) {
                return;
            }
            if (p.getComment().isCollect()) {
                Application.APP.get().sentEvent(mCategory, "CancelCollection", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());
                APIClient.getInstance().apiInterface.communityCommentCollectCancel(new CommentRequest(topicId)).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                ZToast.toast("取消收藏成功");
                                collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
                                collect_tv.setText("收藏");
                                p.getComment().setCollect(false);
                                // moreAdapter.list must already hold the row loadData placed
                                // there; index 0 is the single answer row.
                                moreAdapter.list.get(0).setCollect(false);
                                moreAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Application.APP.get().sentEvent(mCategory, "Collection", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());
                APIClient.getInstance().apiInterface.communityCommentCollect(new CommentRequest(topicId)).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                ZToast.toast("收藏成功");
                                collect_tv.setText("已收藏");
                                collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
                                p.getComment().setCollect(true);
                                moreAdapter.list.get(0).setCollect(true);
                                moreAdapter.notifyDataSetChanged();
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
     * Opens the publish screen with a RecommendItem carrying this topic's id and title. Request
     * code 1 makes onActivityResult reload the detail afterwards.
     */
    public void onClickAnswer(final View v) {
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "Click", "A::问答_B::帖子:" + p.topic.getTitle() + "_C::" + p.topic.getTopicId() + "_D::_E::" + p.getComment().getNickname() + "_F::" + p.getComment().getAid() + "_G::我来回答");
            Intent intent = new Intent(v.getContext(), PublishAnswerActivity.class);
            RecommendItem item = new RecommendItem();
            item.setTopicId(p.getTopic().getTopicId());
            item.setTitle(p.getTopic().getTitle());
            intent.putExtra("object", item);
            startActivityForResult(intent, 1);
        });

    }

    /**
     * Sends two independent requests: the answer detail, which fills p and the header views, and
     * the report reason list. Their callbacks may arrive in either order.
     */
    public void loadData() {

        Map<String, Object> map = ZR.getDataMap();
        map.put("commentId", topicId);

        APIClient.getInstance().apiInterface.communityCommentDetail(map).enqueue(new ZCallBackWithProgress<RespBody<CommentDetail>>() {
            @Override
            public void callBack(RespBody<CommentDetail> response) {
                try {
                    // Both indicators are closed before the fail check, so the refresh and
                    // load-more spinners stop whatever the outcome.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                    // A failed detail load closes the screen, even when it came from refreshing an
                    // answer already on display.
                    if (fail) {
                        ZToast.toast("服务器暂时不能为你服务");
                        finish();
                    } else {
                        // The answer list is scrolled to the top, then given a one-item list that
                        // holds the new p.
                        moreRecyclerView.scrollToPosition(0);

                        p = response.data;
                        total_answer_number_tv.setText("查看" + p.getTopic().getCommentNum() + "个回复");

                        List<CommentDetail> list = new ArrayList<>();
                        list.add(p);
                        moreAdapter.setDataByRefresh(list);

                        pinglun_number_tv.setText("评论" + p.getComment().getReplyNum());
                        // The reply adapter is created once, from the first response's comment id
                        // and author aid. Later loads only replace its data, so those two values
                        // stay as first received.
                        if (null == allCommentsInAnswerAdapter) {


                            allCommentsInAnswerAdapter = new AllCommentsInAnswerAdapter(p.getComment().getCommentId(), p.getComment().getAid());
                            allCommentsInAnswerAdapter.activity = AnswerDetailActivity.this;
                            allCommentsInAnswerAdapter.p = p.getTopic();
                            allCommentRecyclerView.setAdapter(allCommentsInAnswerAdapter);
                        }
                        // Replies come from p.getComment().getReplyList() here, whereas
                        // loadDataAfterPinlun reads p.getReplyList().
                        allCommentsInAnswerAdapter.setDataByRefresh(p.getComment().getReplyList());

                        sendScreenImageName();

                        // Skipped when the product list is null or empty, leaving targetCommentIds
                        // unchanged.
                        if (null != response.data.getYlProductList() && !response.data.getYlProductList().isEmpty()) {
                            for (YouLiaoProduct bean : response.data.getYlProductList()) {
                                if (StringUtil.isEmpty(targetCommentIds)) {
                                    targetCommentIds = bean.getProductId() + ",";
                                } else {
                                    targetCommentIds += bean.getProductId() + ",";
                                }
                            }
                        }
                        // The praise and collect header views are redrawn from the fresh p. Unlike
                        // setCollect, the collect branch below also sets the label text.
                        setPraise();
                        if (p.getComment().isCollect()) {
                            collect_tv.setText("已收藏");
                            collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
                        } else {
                            collect_tv.setText("收藏");
                            collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
                        }

                        productTitleTv.setText(p.getTopic().getTitle());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Type 23 asks for the report reason list. A failure leaves reportTags as it was.
        BaseDataRequest request = new BaseDataRequest();
        request.setType(23);
        APIClient.getInstance().apiInterface.selectData(request).enqueue(new Callback<RespBody<List<KeyValue>>>() {
            @Override
            public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                try {
                    if (null != response.body()) {
                        reportTags = response.body().data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

            }
        });
    }

    /**
     * Sets only the collect icon from p; the label text is left unchanged.
     */
    public void setCollect() {
        if (p.getComment().isCollect()) {
            collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
        } else {
            collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
        }
    }

    /**
     * Maps p's praise state to the count view. The text color is set only in the -1 branch, so
     * other branches keep whatever color the view already has.
     */
    public void setPraise() {
        if (p.getComment().getPraise() == -1) {
            zan_num_tv.setVisibility(View.VISIBLE);
            zan_num_tv.setText("" + p.getComment().getPraiseNumber());
            zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
            zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);

        } else if (p.getComment().getPraise() == 0) {

            zan_num_tv.setVisibility(View.GONE);
        } else {
            zan_num_tv.setVisibility(View.VISIBLE);
            zan_num_tv.setText("" + p.getComment().getPraiseNumber());
            zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
        }
    }

    /**
     * Lighter reload: fetches the type 16 list into reportTags and the same detail, then replaces
     * p and passes p.getReplyList() to the reply adapter without touching the header views.
     * allCommentsInAnswerAdapter must already exist, which needs an earlier successful loadData;
     * otherwise the call throws inside the try and the exception is only printed.
     */
    public void loadDataAfterPinlun() {
        BaseDataRequest request = new BaseDataRequest();
        request.setType(16);
        APIClient.getInstance().apiInterface.selectData(request).enqueue(new Callback<RespBody<List<KeyValue>>>() {
            @Override
            public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                try {
                    if (null != response.body()) {
                        reportTags = response.body().data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

            }
        });

        Map<String, Object> map = ZR.getDataMap();
        map.put("commentId", topicId);
        APIClient.getInstance().apiInterface.communityCommentDetail(map).enqueue(new ZCallBackWithProgress<RespBody<CommentDetail>>() {
            @Override
            public void callBack(RespBody<CommentDetail> response) {
                try {
                    if (fail) {
                        ZToast.toast("服务器暂时不能为你服务");
                        finish();
                    } else {
                        p = response.data;
                        allCommentsInAnswerAdapter.setData(p.getReplyList());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Checks p before logging, then hands over to pingLun, which checks p again inside its login
     * callback.
     */
    public void onClickPingLun(final View v) {
        if (null == p) {
            return;
        }
        Application.APP.get().sentEvent(mCategory, "Comment", "A::回答_B::帖子:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid());
        pingLun();
    }

    /**
     * Reply dialog: a bottom sheet whose text is posted as a reply to the comment id held in
     * topicId. A successful post resets the page and reloads the whole detail.
     */
    private void pingLun() {
        ZR.isLogin(this, () -> {
                    if (null == p) {
                        return;
                    }
                    // Stored in the dialog field, so the click and dismiss lambdas below act on
                    // this same instance.
                    dialog = new BottomDialog(this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.dialog_add_tag);
                    EditText pinlunet = (EditText) dialog.findViewById(R.id.edit_text);
                    Button pinlunbt = (Button) dialog.findViewById(R.id.confirm_bt);
                    pinlunbt.setOnClickListener(v -> {
                        Application.APP.get().sentEvent(mCategory, "Submit", "A::作品介绍_B::作品:" + p.getTopic().getTitle() + "_C::" + p.getTopic().getId() + "_D::_E::" + p.getTopic().getNickname() + "_F::" + p.getTopic().getAid() + "_G::评论提交");

                        // The keyboard is hidden three ways before validation, so it goes down
                        // even when the empty check below keeps the dialog open.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(pinlunet.getWindowToken(), 0);
                        ZR.hideSoftkeyboard(this);
                        ZR.hideSoftkeyboard(this, pinlunet);
                        if (StringUtil.isEmpty(pinlunet.getText())) {
                            ZToast.toast("请输入评论内容");
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Dismissed before the request is sent, which also fires the dismiss
                        // listener below.
                        dialog.dismiss();
                        String pinlun = pinlunet.getText().toString();
                        CommentReplyRequest request = new CommentReplyRequest();
                        request.setCommentId(topicId);
                        request.setContent(pinlun);
                        APIClient.getInstance().apiInterface.communityCommentReply(request).enqueue(new ZCallBackWithProgress<RespBody<CommentVO>>() {
                            @Override
                            public void callBack(RespBody<CommentVO> response) {
                                try {
                                    if (!fail) {
                                        ZToast.toast("评论成功");
                                        currentPage = 1;
                                        loadData();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Hides the keyboard however the dialog closes, including a tap outside it.
                    dialog.setOnDismissListener(di -> {
                        // 关闭键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(pinlunet.getWindowToken(), 0);
                        ZR.hideSoftkeyboard(this);
                        ZR.hideSoftkeyboard(this, pinlunet);

                    });
                    // The keyboard is requested both before and after show: showSoftInput first,
                    // then focus on the text box plus SOFT_INPUT_STATE_ALWAYS_VISIBLE on the
                    // dialog window.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(pinlunet, InputMethodManager.SHOW_IMPLICIT);
                    dialog.show();
                    pinlunet.requestFocus();

                    Window dialogWindow = dialog.getWindow();
                    if (null != dialogWindow) {
                        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    // Copies the window's attributes, then sets full width and content height so
                    // the sheet spans the screen. Each window step is skipped when getWindow
                    // returns null.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    if (null != dialogWindow) {
                        lp.copyFrom(dialogWindow.getAttributes());
                    }
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    if (null != dialogWindow) {
                        dialogWindow.setAttributes(lp);
                    }
                }

        );
    }

    /**
     * Touch events go through the gesture instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Reports the stop to the application state monitor before the superclass runs.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
