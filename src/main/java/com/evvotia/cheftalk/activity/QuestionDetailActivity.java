/*
 * Shows one community question by topic id. loadData fetches the detail and renders its rich
 * nodes, pictures, tags, author and collect state. loadMyProduct pages through answers sorted by
 * type, and once a short or empty page ends the list, loadRelated appends related questions
 * beneath them. The detail response is kept in questionDetail and handed to both adapters; the
 * share, answer, collect, like, comment, report and delete handlers read it, and most of them have
 * no null check, so they expect a successful loadData first. The share dialog routes a chosen
 * position to shareMyOwn, which loads the author avatar through Glide and posts through
 * JShareInterface, or to the feedback, report, delete and home actions, and many user actions also
 * log an analytics event through APP.get().
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.AnswerAdapter;
import com.evvotia.cheftalk.adapter.QuestionGuanggaoAdapter;
import com.evvotia.cheftalk.bean.ImageBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.dialog.QuestionDetailShareDialog;
import com.evvotia.cheftalk.divider.TaskDivider;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.request.TopicRequest;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.YouLiaoProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evvotia.cheftalk.app.ZApplication.APP;

/**
 * 问答详情
 */
public class QuestionDetailActivity extends ZBaseActivity {

    private static final String TAG = "ZuoPinXiangQingActivity";
    @BindView(R.id.back)
    View back;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ad_recycler_view)
    RecyclerView adRecyclerView;

    @BindView(R.id.root_view)
    View rootView;

    /**
     * collectTv and collectTv2 are two copies of the collect label, and the code that changes
     * collect state in the views always writes both with the same text, so they never disagree.
     */
    @BindView(R.id.collect_tv)
    TextView collectTv;

    @BindView(R.id.collect_tv2)
    TextView collectTv2;


    @BindView(R.id.fenxiang_button)
    View fenxiangButton;
    @BindView(R.id.user_icon)
    ImageView userIconIv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;

    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.product_title)
    TextView productTitleTv;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;

    @BindView(R.id.time_tv)
    TextView timeTv;

    /**
     * collect_button and collect_button2 mirror each other in the same way: loadData and
     * onClickCollect set both icons to the same selected or normal image.
     */
    @BindView(R.id.collect_button)
    ImageView collect_button;


    @BindView(R.id.collect_button2)
    ImageView collect_button2;

    @BindView(R.id.tag_layout)
    LinearLayout tagLayout;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Hidden while the app bar is fully expanded and shown once it is fully collapsed (see the
     * offset listener in onCreate); scrollToTop also hides it directly.
     */
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.collapse_tool)
    CollapsingToolbarLayout collapse_tool;

    @BindView(R.id.app_bar2)
    AppBarLayout appBarLayout2;

    /**
     * Read from the TOPIC_ID extra in onCreate. Every TopicRequest in this class is built from it,
     * so detail, answers, related questions and topic collect all refer to the same topic.
     */
    private long topicId;
    private String artId;
    /**
     * Null until the first detail response arrives. loadData and loadDataAfterPinlun replace it,
     * and the handlers that build analytics labels from it without checking for null rely on that
     * first load having succeeded.
     */
    QuestionDetail questionDetail;

    @BindView(R.id.total_answer_number)
    TextView total_answer_number;

    @BindView(R.id.image_linear_layout)
    LinearLayout imageLinearLayout;

    @BindView(R.id.image_layout)
    LinearLayout image_layout;

    /**
     * Comma-joined product ids from the detail's product list, each followed by a comma. For
     * products 7 and 9 the value is "7,9,". Only loadData appends to it, starting from the empty
     * initial value.
     */
    public String targetCommentIds = "";
    /**
     * Shows the detail's product list in adRecyclerView; loadData gives it both the list and a
     * reference to questionDetail.
     */
    QuestionGuanggaoAdapter guanggaoAdapter = new QuestionGuanggaoAdapter();
    /**
     * Holds the comment dialog most recently opened by pingLun, whose confirm button dismisses it
     * once the text is non-empty.
     */
    Dialog dialog;

    @BindView(R.id.zuire_tx)
    TextView zuire_tx;
    @BindView(R.id.zuixin_tv)
    TextView zuixin_tv;

    /**
     * From the fromDraft extra; when true, onBackPressed starts MainActivity before finishing,
     * just as it does when this screen is the task root.
     */
    boolean fromDraft;

    /**
     * Analytics category used as the first argument of most sentEvent calls here. A few dialog and
     * floating-button events pass a shorter category string instead.
     */
    String category = "ChefTalk_Q&ADetail_ChefApp_900074";
    // 1 = 最热, 2 = 最新
    private int type = 1;


    /**
     * Reads the extras first, then inflates and binds the views, then wires the scroll, refresh
     * and load-more listeners, and only then calls loadData, because the callbacks that loadData
     * starts write into the bound views and adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API object is created once per activity and released with detach in
        // onDestroy.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        DateTime.now().getDayOfYear();
        fromDraft = getIntent().getBooleanExtra("fromDraft", false);
        hideTime = getIntent().getBooleanExtra("hideTime", false);
        // When the intent has no TOPIC_ID, the fixed default 632124 is used as the topic id.
        topicId = getIntent().getLongExtra("TOPIC_ID", 632124);
        artId = "2f636f6e74656e742f7566732f7a682f6272616e64732d70726f64756374732f6b6e6f72722f6a6966656e326b672f6a63723a636f6e74656e74";
        // Must run before ButterKnife.bind: binding looks views up in the inflated layout, and the
        // hideTime check just below already uses timeTv.
        setContentView(R.layout.activity_question_xiangqing);
        ButterKnife.bind(this);
        if (hideTime) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setVisibility(View.VISIBLE);
        }
        // The collapsed-bar title starts fully transparent. Its visibility is then switched by the
        // offset listener, and its alpha by the list's scroll listener.
        title_tv.setAlpha(0);
        // Tracks three states of the app bar. Views change only when the bar reaches the fully
        // expanded or fully collapsed end, so positions in between leave the title and bottom bar
        // as they were.
        appBarLayout2.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private String mCurrentState = "IDLE";

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded; the title and bottom bar are
                // hidden.
                if (verticalOffset == 0) {

                    // The guard skips the visibility calls when the state was already EXPANDED, so
                    // repeated callbacks at the same end do not set them again.
                    if (mCurrentState != "EXPANDED") {
                        title_tv.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.GONE);
                    }

                    mCurrentState = "EXPANDED";
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != "COLLAPSED") {
                        title_tv.setVisibility(View.VISIBLE);
                        bottom_layout.setVisibility(View.VISIBLE);
                    }
                    mCurrentState = "COLLAPSED";
                } else {
                    // In-between offsets only record IDLE. That way the next arrival at either end
                    // is treated as a transition and toggles the views again.
                    mCurrentState = "IDLE";
                }

            }
        });

        moreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollY = 0;
            // 500 dp converted to pixels; half of it is the scroll distance that would fade the
            // title from opaque to clear within one callback.
            private int threshold = SmartUtil.dp2px(500);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Running total of vertical scroll; the alpha below is computed from this
                // callback's dy instead.
                lastScrollY += dy;
                // Alpha is 1 minus dy over half the threshold. At density 2 the threshold is 1000
                // px and half is 500, so dy = 100 gives 0.8 and dy = -100 gives 1.2.
                title_tv.setAlpha(1 - (dy * 1.0f / (threshold / 2)));

            }
        });
        // The answer adapter is created here instead of at its field, so it exists before loadData
        // hands it questionDetail and answer pages.
        moreAdapter = new AnswerAdapter();
        moreRecyclerView.addItemDecoration(new TaskDivider(this));
        moreRecyclerView.setAdapter(moreAdapter);
        adRecyclerView.setAdapter(guanggaoAdapter);
        // Pull-to-refresh resets paging to page 1 and reloads the whole screen; loadData itself
        // also requests the first answer page through loadMyProduct.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                loadData();
            }
        });
        // Load-more only fetches the next answer page; currentPage already points at it, because
        // loadMyProduct advances it on every request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMyProduct();
            }
        });

        refreshLayout.setFooterTriggerRate(0.1f);
        loadData();

    }

    /**
     * The BrowserTimeCounterDown tick runs only between onResume and onPause, so it counts only
     * the time this screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BrowserTimeCounterDown.startTick();
    }


    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    /**
     * Switches the answer list to sort type 1. It resets currentPage and the no-more-data state so
     * that loadMyProduct requests page 1 again and replaces the list rather than appending.
     */
    public void onClickZuire(final View view) {
        APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid() + "_G::最热");
        // This prefix, which names the selected tab, is stored on the answer adapter under labelA.
        moreAdapter.labelA = "A::回答:" + "最热:" + "_B::帖子:";
        // The selected tab is drawn in the darker colour and the other tab in the lighter one;
        // onClickZuixin swaps them.
        zuire_tx.setTextColor(ZR.getColor(R.color.color_333333));
        zuixin_tv.setTextColor(ZR.getColor(R.color.color_999999));
        type = 1;
        currentPage = 1;
        refreshLayout.resetNoMoreData();
        loadMyProduct();
    }

    /**
     * Mirror of onClickZuire for sort type 2: same reset of currentPage and no-more-data, opposite
     * tab colours and adapter label.
     */
    public void onClickZuixin(final View view) {
        APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid() + "_G::最新");
        moreAdapter.labelA = "A::回答:" + "最新:" + "_B::帖子:";
        zuire_tx.setTextColor(ZR.getColor(R.color.color_999999));
        zuixin_tv.setTextColor(ZR.getColor(R.color.color_333333));
        type = 2;
        currentPage = 1;
        refreshLayout.resetNoMoreData();
        loadMyProduct();
    }

    /**
     * Expands the app bar and scrolls the answer list to its first item. The bottom bar is hidden
     * right away rather than waiting for the offset listener to report EXPANDED.
     */
    public void scrollToTop(final View view) {
        APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::FloatButton_B::_C::_D::_E::_F::_G::回顶部");
        appBarLayout2.setExpanded(true);
        moreRecyclerView.scrollToPosition(0);
        bottom_layout.setVisibility(View.GONE);
    }


    /**
     * Clears Glide's memory cache, then finishes. If this activity is the root of its task or was
     * opened from a draft, MainActivity is started first, so finishing still leaves a screen
     * behind.
     */
    @Override
    public void onBackPressed() {

        APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_:_G::返回");
        Glide.get(this).clearMemory();

        if (isTaskRoot() || fromDraft) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Releases the WeChat API object created in onCreate and clears Glide's memory cache before
     * the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (iwxapi != null) {
            iwxapi.detach();
        }
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenImageName();
    }

    /**
     * Sends a screen-view event whose name ends in the topic id. It runs from onStart, so every
     * return to the foreground logs it again.
     */
    private void sendScreenImageName() {
        APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Q&ADetail_ChefApp_900074", "群厨会_问答详情_" + topicId);
    }

    @Override
    public void onClickBack(View view) {
        onBackPressed();
    }


    /**
     * The analytics label depends on the tapped view: the header share button logs an options
     * click, and any other view bound to this handler logs an invite-to-answer click. Both then
     * open the same share dialog.
     */
    public void onClickShare(View view) {
        if (view.getId() == R.id.fenxiang_button) {
            APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::选项");
        } else {
            APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                    "_F::" + questionDetail.getAid() + "_G::邀答");
        }

        showShareDialog();
    }

    public void onClickInvite(View view) {
        APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid() + "_G::邀答");
        showShareDialog();

    }

    /**
     * Logs that the options dialog was shown and opens it for the current questionDetail. The
     * selected position is mapped below to a share platform or to one of the other actions.
     */
    private void showShareDialog() {
        APP.get().sentEvent(category, "View", "A::选项弹窗_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid() + "_G::View");
        QuestionDetailShareDialog d = new QuestionDetailShareDialog(QuestionDetailActivity.this, questionDetail, new QuestionDetailShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int position) {
                // Positions 1 to 4 name a platform for the analytics label. Any other position up
                // to 5 logs an empty platform name, and shareMyOwn then falls back to its Wechat
                // default.
                if (position <= 5) {
                    String platform = "";
                    switch (position) {
                        case 1:
                            platform = "微信";
                            break;
                        case 2:
                            platform = "朋友圈";
                            break;
                        case 3:
                            platform = "QQ";
                            break;
                        case 4:
                            platform = "空间";
                            break;
                        default:
                            break;
                    }
                    APP.get().sentEvent(category, "Click", "A::选项弹窗_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                            "_F::" + questionDetail.getAid() + "_G::分享到:" + platform);
                    shareMyOwn(position);
                } else {
                    // Positions 6 to 10 are the other actions: 6 opens the recommend tab of
                    // MainActivity, 7 does nothing, 8 opens the report dialog, 9 opens feedback
                    // and 10 asks to delete. Larger positions are ignored.
                    switch (position) {

                        case 9:
                            APP.get().sentEvent(category, "Click", "A::选项弹窗_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                                    "_F::" + questionDetail.getAid() + "_G::其他:反馈");

                            feedback();
                            break;
                        case 8:
                            APP.get().sentEvent(category, "Click", "A::选项弹窗_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                                    "_F::" + questionDetail.getAid() + "_G::其他:举报");

                            jubao();
                            break;

                        case 10:
                            delete();
                            break;
                        case 7:
                            break;
                        case 6:
                            APP.get().sentEvent(category, "Click", "A::选项弹窗_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                                    "_F::" + questionDetail.getAid() + "_G::其他:首页");

                            Intent brandIntent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                            brandIntent.putExtra("less", "recommend");
                            startActivity(brandIntent);
                            break;

                        default:
                            break;
                    }
                }

            }

            // Left empty, so the dialog's dislike choice has no effect on this screen.
            @Override
            public void onItemDislike() {
            }
        }, false);
        d.show();
    }


    /**
     * Builds a transaction tag by appending the current millisecond time to type, or returns the
     * time alone when type is null; for example "img" becomes "img" followed by the millis.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Loads the author's avatar as a bitmap and then shares through JShareInterface to the
     * platform for this position. On success the avatar is scaled to a 150 by 150 thumbnail; if
     * loading fails, the same link, title and text are shared without an image.
     */
    private void shareMyOwn(final int position) {
        // 使用Glide加载图片并加载为Bitmap
        Glide.with(this)
                .asBitmap()
                .load(questionDetail.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Makes sure a failed load starts at most one share for this target: the
                        // first failure sets shared, and any later failure returns at once.
                        if (shared) return;
                        shared = true;
                        ShareParams params = new ShareParams();
                        // The share link is the SHARE_QUESTION preference value followed by the
                        // topic id. If that preference is missing, the link is only the id.
                        params.setUrl(ZPreference.pref.getString("SHARE_QUESTION", "") + questionDetail.getTopicId());
                        // Tracking parameters are joined with '&' when the link already has a
                        // query string without "v=", and with '?' otherwise. With a prefix "P?id="
                        // and topic 42, the link becomes "P?id=42&utm_...". A link holding both
                        // '?' and "v=" also takes the '?' branch. utm_term is today's date
                        // formatted as yyyyMMdd.
                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }
                        // The title combines the asker's nickname, the invite-to-answer phrase and
                        // the question title, and the text shows the answer count, for example
                        // "3个回答!".
                        params.setTitle(questionDetail.getNickname() + "邀你回答:" + questionDetail.getTitle());
                        params.setText(questionDetail.getCommentNum() + "个回答!");

                        params.setShareType(3);

                        // Defaults to the Wechat platform, so any position outside 1 to 4 still
                        // shares to Wechat.
                        String achivePlatform = Wechat.Name;
                        switch (position) {
                            case 1:
                                achivePlatform = Wechat.Name;
                                break;
                            case 2:
                                achivePlatform = WechatMoments.Name;
                                break;
                            case 3:
                                achivePlatform = QQ.Name;
                                break;
                            case 4:
                                achivePlatform = QZone.Name;
                                break;
                            default:
                                break;
                        }
                        JShareInterface.share(achivePlatform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                                Logger.d("share success");
                                ShareSuccess shareSuccess = new ShareSuccess();
                                shareSuccess.setAid(ZPreference.getUserId());
                                // Channel is 1 only for position 1; every higher position,
                                // including QQ and QZone, reports channel 2.
                                shareSuccess.setChannel(position > 1 ? 2 : 1);
                                shareSuccess.setModule(5);
                                // Only after the platform reports completion is the share recorded
                                // on the server; a toast is shown only when that call succeeds and
                                // returns a non-empty toast message.
                                APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail && response.data != null && !StringUtil.isEmpty(response.data.getToastMessage())) {
                                            ZToast.toast(response.data.getToastMessage());


                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Logger.d("share onCancel");
                            }
                        });
                    }

                    // Field of this Glide target, set only by onLoadFailed. onResourceReady
                    // neither reads nor sets it.
                    boolean shared;

                    // Success path: builds the same link, title and text as the failure path, adds
                    // the scaled avatar as image data and shares to the same platform mapping.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 调用分享方法
                        ShareParams params = new ShareParams();
                        params.setUrl(ZPreference.pref.getString("SHARE_QUESTION", "") + questionDetail.getTopicId());

                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }
                        params.setTitle(questionDetail.getNickname() + "邀你回答:" + questionDetail.getTitle());
                        params.setText(questionDetail.getCommentNum() + "个回答!");

                        params.setShareType(3);
                        // 头像缩放后作为分享缩略图
                        params.setImageData(Bitmap.createScaledBitmap(resource, 150, 150, true));

                        String achivePlatform = Wechat.Name;
                        switch (position) {
                            case 1:
                                achivePlatform = Wechat.Name;
                                break;
                            case 2:
                                achivePlatform = WechatMoments.Name;
                                break;
                            case 3:
                                achivePlatform = QQ.Name;
                                break;
                            case 4:
                                achivePlatform = QZone.Name;
                                break;
                            default:
                                break;
                        }
                        JShareInterface.share(achivePlatform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                                Logger.d("share success");
                                ShareSuccess shareSuccess = new ShareSuccess();
                                shareSuccess.setAid(ZPreference.getUserId());
                                // Same channel rule as the failure path: 1 for position 1, 2 for
                                // any higher position.
                                shareSuccess.setChannel(position > 1 ? 2 : 1);
                                shareSuccess.setModule(5);
                                APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail && response.data != null && !StringUtil.isEmpty(response.data.getToastMessage())) {
                                            ZToast.toast(response.data.getToastMessage());


                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Logger.d("share onCancel");
                            }
                        });
                    }
                });
    }

    /**
     * Opens a feedback dialog. Non-empty text is sent through communityAdvise with complain type
     * "0" and the topic id. The dialog closes on confirm even when the text is empty, in which
     * case nothing is sent.
     */
    private void feedback() {
        APP.get().sentEvent("ChefTalk_ChefApp_900074", "View", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::View");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_join_in);
        dialog.findViewById(R.id.close_button).setOnClickListener(v -> {
            APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::Close");
            dialog.dismiss();
        });
        TextView titleView = dialog.findViewById(R.id.dialog_title_tv);
        final EditText text = dialog.findViewById(R.id.des_et);
        text.setHint("请输入您遇到的问题，感谢您帮助我们不断完善产品！");
        titleView.setText("意见反馈");

        dialog.findViewById(R.id.confirm_bt).setOnClickListener(view -> {
            APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::确定");
            Editable txt = text.getText();
            // Empty or missing input skips the request, and the confirm click still falls through
            // to the dismiss below.
            if (!StringUtil.isEmpty(txt)) {
                ProductRequest productRequest = new ProductRequest(questionDetail.getTopicId());
                productRequest.setContent(txt.toString());
                productRequest.setTopicId(questionDetail.getTopicId());
                productRequest.setCompalinType("0");
                APIClient.getInstance().apiInterface.communityAdvise(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        if (!fail) {
                            ZToast.toast("意见反馈成功");

                        }
                    }
                });
            }
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the report dialog. selectedTag is cleared first so that the first tag is preselected
     * again each time. Tag views are built after layout, and a report is sent only when a tag is
     * chosen and any required text is present.
     */
    private void jubao() {
        APP.get().sentEvent(category, "Report", "A::FooterButton_B::作品:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" +
                questionDetail.getNickname() + "_F::" + questionDetail.getAid());
        APP.get().sentEvent("ChefTalk_ChefApp_900074", "View", "A::举报弹窗_B::_C::_D::_E::_F::_G::View");
        selectedTag = null;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_report);
        TagFlowLayout tagFlowLayout = dialog.findViewById(R.id.flowlayout);
        View rootView = dialog.findViewById(R.id.root_view);
        // Tag widths need the dialog's measured width, which is 0 before the first layout pass.
        // The adapter is therefore set inside a one-time global-layout callback that removes
        // itself on its first call.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 在这里判断布局是否已经加载完毕
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this); // 移除监听器避免多次调用
                // 获取Gird元素的宽度值
                int gridWidth = (int) (rootView.getMeasuredWidth() - ZR.convertDpToPx(14)) / 2;


                // reportTags comes from the selectData request in loadData, so the dialog shows
                // whatever that request last stored.
                tagFlowLayout.setAdapter(new TagAdapter<KeyValue>(reportTags) {

                    @Override
                    public View getView(final FlowLayout parent, int position, KeyValue s) {
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv,
                                tagFlowLayout, false);
                        tv.getLayoutParams().width = gridWidth;
                        tv.setText(s.getKey());
                        return tv;
                    }


                    @Override
                    public boolean setSelected(int position, KeyValue s) {
                        // With nothing chosen, position 0 reports itself selected and becomes
                        // selectedTag, so the first reason is preselected. Otherwise a tag is
                        // selected when its value equals the chosen tag's value.
                        if (selectedTag == null && position == 0) {
                            selectedTag = reportTags.get(0);
                            return true;
                        } else {
                            if (selectedTag != null && selectedTag.getValue().equals(reportTags.get(position).getValue())) {
                                return true;
                            } else {
                                return false;
                            }

                        }
                    }
                });
            }
        });


        // Each tap stores a tag in selectedTag or clears it, then notifyDataChanged redraws the
        // tags, which runs setSelected again to highlight the current choice.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {

            KeyValue t = reportTags.get(position);
            APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::举报弹窗_B::_C::_D::_E::_F::_G::" + t.getKey());
            // The stored choice is cleared when its value equals the tapped tag's key; in every
            // other case the tapped tag becomes the choice.
            if (selectedTag != null && selectedTag.getValue().equals(t.getKey())) {
                selectedTag = null;
            } else {
                selectedTag = t;

            }
            tagFlowLayout.getAdapter().notifyDataChanged();
            return true;
        });

        dialog.findViewById(R.id.close_button).setOnClickListener(v -> {
            APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close", "A::举报弹窗_B::_C::_D::_E::_F::_G::Close");
            dialog.dismiss();
        });
        final EditText text = dialog.findViewById(R.id.des_et);
        // Validation keeps the dialog open: with no tag chosen, or with a tag whose key contains 其
        // and empty text, only a toast appears. A valid submit sends productComplain with the text
        // and the tag's value, then dismisses.
        dialog.findViewById(R.id.confirm_bt).setOnClickListener(view -> {
            Editable txt = text.getText();
            if (selectedTag == null) {
                ZToast.toast("请选择举报理由");
            } else if (selectedTag.getKey().contains("其") && StringUtil.isEmpty(txt)) {
                ZToast.toast("请输入举报原因");
            } else {
                APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::举报弹窗:" + selectedTag.getKey() + "_B::_C::_D::_E::_F::_G::确定");
                ProductRequest productRequest = new ProductRequest(questionDetail.getTopicId());
                productRequest.setMsg(txt.toString());
                productRequest.setCompalinType(selectedTag.getValue());
                APIClient.getInstance().apiInterface.productComplain(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        if (!fail) {
                            ZToast.toast("举报成功");
                        }
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Asks for confirmation, then deletes the topic on the server. On success it sends a "DELETE"
     * intent both through LocalBroadcastManager and as a normal broadcast, so receivers registered
     * either way are told, and then closes this screen.
     */
    private void delete() {
        ZToast.showDialog("确认删除吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProductRequest productRequest = new ProductRequest(questionDetail.getTopicId());
                APIClient.getInstance().apiInterface.deleteProduct(productRequest).enqueue(new ZCallBack<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        if (fail) {
                            ZToast.toast("删除失败");
                        } else {
                            // 创建 LocalBroadcastManager 实例
                            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(QuestionDetailActivity.this);
                            Intent intent = new Intent("DELETE");
                            // 发送本地广播
                            localBroadcastManager.sendBroadcast(intent);

                            // The second, system-wide broadcast reaches receivers registered with
                            // a Context rather than with LocalBroadcastManager.
                            sendBroadcast(new Intent("DELETE"));
                            finish();
                            ZToast.toast("删除成功");
                        }
                    }
                });
            }
        });
    }

    /**
     * Reason chosen in the report dialog; jubao resets it to null each time the dialog opens.
     */
    KeyValue selectedTag;

    /**
     * Report reasons as key/value pairs. The key is shown as the tag text, and the value is sent
     * as the complain type.
     */
    List<KeyValue> reportTags;

    AnswerAdapter moreAdapter;
    /**
     * Number of the next answer page to request. loadMyProduct sends it and then increments it, so
     * after the first request it holds 2.
     */
    int currentPage = 1;

    /**
     * Set to true once related questions have been added below the answers.
     */
    boolean relatedLoaded = false;

    /**
     * Request code 1 comes from onClickAnswer. Whatever the result code, returning from the answer
     * editor resets paging and reloads the detail and the first answer page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            currentPage = 1;
            loadData();

        }
    }

    /**
     * Opens the asker's profile, passing the author id from questionDetail as USER_ID.
     */
    public void onClickUser(final View view) {
        APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid() + "_G::厨师头像");
        Intent userIntent = new Intent(view.getContext(), UserActivity.class);


        userIntent.putExtra("USER_ID", questionDetail.getAid());
        view.getContext().startActivity(userIntent);
    }

    /**
     * Toggles collection through clearCollection or shoucangProtect, keyed by the topic id in a
     * ProductRequest. On success it updates only the model's flag and count by one; the icons and
     * labels are left as they are.
     */
    public void onClickShouCang(final View view) {
        if (questionDetail == null) {
            return;
        }
        if (questionDetail.isCollect()) {
            APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                    "_F::" + questionDetail.getAid() + "_G::取消收藏");
            APIClient.getInstance().apiInterface.clearCollection(new ProductRequest(questionDetail.getTopicId())).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        ZToast.toast("取消收藏成功");
                        questionDetail.setCollect(false);
                        int number = questionDetail.getShoucangNumber() - 1;
                        questionDetail.setShoucangNumber(number);
                    }
                }
            });
        } else {
            APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                    "_F::" + questionDetail.getAid() + "_G::收藏");
            APIClient.getInstance().apiInterface.shoucangProtect(new ProductRequest(questionDetail.getTopicId())).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        ZToast.toast("收藏成功");
                        questionDetail.setCollect(true);
                        int number = questionDetail.getShoucangNumber() + 1;
                        questionDetail.setShoucangNumber(number);
                    }
                }
            });
        }
    }

    /**
     * getPraise of 1 means the question is already liked. Unliking sets praise to -1 and lowers
     * the count by one; liking sets 1 and raises it by one, each only after the server call
     * succeeds.
     */
    public void onClickZan(final View view) {
        if (questionDetail == null) {
            return;
        }

        ProductRequest productRequest = new ProductRequest(questionDetail.getTopicId());
        if (questionDetail.getPraise() == 1) {
            APP.get().sentEvent(category, "CancelVote", "A::FooterButton_B::作品:" + questionDetail.getTitle() + "_C::" + questionDetail.getId() + "_D::_E::" +
                    questionDetail.getNickname() + "_F::" + questionDetail.getAid());
            APIClient.getInstance().apiInterface.clearThumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        questionDetail.setPraise(-1);
                        questionDetail.setPraiseNumber(questionDetail.getPraiseNumberInt() - 1);
                    }
                }
            });
        } else {
            APP.get().sentEvent(category, "Vote", "A::FooterButton_B::作品:" + questionDetail.getTitle() + "_C::" + questionDetail.getId() + "_D::_E::" +
                    questionDetail.getNickname() + "_F::" + questionDetail.getAid());
            APIClient.getInstance().apiInterface.thumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        Logger.d("set thumb false");
                        questionDetail.setPraise(1);
                        questionDetail.setPraiseNumber(questionDetail.getPraiseNumberInt() + 1);
                    }
                }
            });
        }
    }

    /**
     * Toggles collection through the topic endpoints. On success it updates both icons, both
     * labels and the model flag together, so the header and bottom copies stay in step.
     */
    public void onClickCollect(final View view) {
        if (questionDetail.isCollect()) {
            APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                    "_F::" + questionDetail.getAid() + "_G::取消收藏");

            APIClient.getInstance().apiInterface.communityTopicCollectCancel(new TopicRequest(topicId)).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        ZToast.toast("取消收藏成功");
                        ZR.setImageView(collect_button, R.mipmap.icon_shoucang_nor);
                        ZR.setImageView(collect_button2, R.mipmap.icon_shoucang_nor);
                        collectTv.setText("收藏");
                        collectTv2.setText("收藏");
                        questionDetail.setCollect(false);
                    }
                }
            });
        } else {
            APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                    "_F::" + questionDetail.getAid() + "_G::收藏");

            APIClient.getInstance().apiInterface.communityTopicCollect(new TopicRequest(topicId)).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        ZToast.toast("收藏成功");
                        ZR.setImageView(collect_button, R.mipmap.icon_shoucang_sel);
                        ZR.setImageView(collect_button2, R.mipmap.icon_shoucang_sel);
                        collectTv.setText("已收藏");
                        collectTv2.setText("已收藏");
                        questionDetail.setCollect(true);
                    }

                }
            });
        }
    }

    /**
     * Created in onCreate and released with detach in onDestroy.
     */
    private IWXAPI iwxapi;


    /**
     * Opens the answer editor with a RecommendItem carrying this topic's id and title. It uses
     * request code 1 so that onActivityResult reloads the screen afterwards.
     */
    public void onClickAnswer(final View v) {
        APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getTopicId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid() + "_G::写回答");
        Intent intent = new Intent(v.getContext(), PublishAnswerActivity.class);
        RecommendItem item = new RecommendItem();
        item.setTopicId(questionDetail.getTopicId());
        item.setTitle(questionDetail.getTitle());
        intent.putExtra("object", item);

        startActivityForResult(intent, 1);
    }

    /**
     * Starts three requests at once: topic detail, the next answer page through loadMyProduct, and
     * the report reasons. Callers that want a fresh answer list set currentPage to 1 first;
     * onCreate relies on its initial value of 1.
     */
    public void loadData() {

        TopicRequest topicRequest = new TopicRequest(topicId);
        APIClient.getInstance().apiInterface.communityTopicDetail(topicRequest).enqueue(new ZCallBackWithProgress<RespBody<QuestionDetail>>() {
            @Override
            public void callBack(RespBody<QuestionDetail> response) {
                // Both spinners are stopped here because this callback may answer either a
                // pull-to-refresh or the initial load.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed detail request closes the screen, because the rest of the page cannot
                // be drawn without it.
                if (fail) {
                    ZToast.toast("服务器暂时不能为你服务");
                    finish();
                } else {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Old rich nodes are removed first so that a reload does not append a second
                    // copy.
                    imageLinearLayout.removeAllViews();

                    if (null != response.data && null != response.data.getImageList() && !response.data.getImageList().isEmpty()) {
                        imageLinearLayout.setVisibility(View.VISIBLE);
                        for (ImageBean data : response.data.getImageList()) {
                            View itemView = null;
                            // Node type 2 becomes an image view, and type 1 becomes underlined
                            // text.
                            if (data.getNodeType() == 2) {
                                itemView = inflater.inflate(R.layout.image_view_item, null);
                                ImageView imageView = (ImageView) itemView;
                                ZR.setImageViewWithOutCenterCrop(imageView, data.getImage());
                            } else if (data.getNodeType() == 1) {
                                itemView = inflater.inflate(R.layout.text_view_item, null);
                                TextView textView = itemView.findViewById(R.id.tv);
                                textView.setText(data.getText());
                                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            }

                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each node routes by its link type from 1 to 32 to a screen,
                                    // a MainActivity tab or a URL; any other value does nothing.
                                    long activeType = data.getLinkType();
                                    if (activeType == 1) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "recommend");
                                        startActivity(intent);
                                    } else if (activeType == 2) {

                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("main", "talk");
                                        intent.putExtra("less", "follow");
                                        startActivity(intent);


                                    } else if (activeType == 3) {

                                        Intent intent = new Intent(QuestionDetailActivity.this, MyActivitiesActivity.class);
                                        intent.putExtra("less", "topic");
                                        startActivity(intent);


                                    } else if (activeType == 4) {

                                        Intent intent = new Intent(QuestionDetailActivity.this, HuaTiXiangQingActivity.class);
                                        // Link types 4, 6, 8, 28, 29 and 30 pass the link through
                                        // Long.parseLong, so for these types the link must be a
                                        // decimal number or the click throws
                                        // NumberFormatException.
                                        intent.putExtra("TOPIC_ID", Long.parseLong(data.getLink()));
                                        startActivity(intent);


                                    } else if (activeType == 5) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "newlist");
                                        startActivity(intent);


                                    } else if (activeType == 6) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, ZuoPinXiangQingActivity.class);
                                        intent.putExtra("PRODUCT_ID", Long.parseLong(data.getLink()));
                                        startActivity(intent);


                                    } else if (activeType == 7) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "list");
                                        startActivity(intent);


                                    } else if (activeType == 8) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, YouliaoXiangQingActivity.class);
                                        intent.putExtra("PRODUCT_ID", Long.parseLong(data.getLink()));
                                        startActivity(intent);


                                    } else if (activeType == 9) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "comment");
                                        startActivity(intent);


                                    } else if (activeType == 10) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "thumbs");
                                        startActivity(intent);


                                    } else if (activeType == 11) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "follow");
                                        startActivity(intent);


                                    } else if (activeType == 12) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("less", "notice");
                                        startActivity(intent);


                                    } else if (activeType == 13) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, TiaozhanRenWuActivity.class);
                                        startActivity(intent);


                                    } else if (activeType == 14) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.putExtra("main", "ranking");
                                        startActivity(intent);


                                    } else if (activeType == 15) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MyChuzhiActivity.class);
                                        startActivity(intent);


                                    } else if (activeType == 16) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, UserActivity.class);
                                        intent.putExtra("USER_ID", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 17) {
                                        // Type 17 hands the link to any app that handles
                                        // ACTION_VIEW, while types 18 and 24 open it in
                                        // WebviewActivity.
                                        Uri browserUri = Uri.parse(data.getLink());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, browserUri);
                                        startActivity(intent);


                                    } else if (activeType == 18) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, WebviewActivity.class);
                                        intent.putExtra("WEB_URL", data.getLink());
                                        startActivity(intent);

                                    } else if (activeType == 19) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        // Types 19, 26 and 27 add FLAG_ACTIVITY_NEW_TASK when
                                        // starting MainActivity; the other MainActivity routes do
                                        // not.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("main", "my");
                                        startActivity(intent);


                                    } else if (activeType == 20) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MyInviteActivity.class);
                                        intent.putExtra("detail", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 21) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, EditInfoActivity.class);
                                        intent.putExtra("CONDITION", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 22) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, SearchResultActivity.class);
                                        intent.putExtra("CONDITION", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 23) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MyInviteActivity.class);
                                        intent.putExtra("detail", data.getLink());
                                        intent.putExtra("jump", true);
                                        startActivity(intent);


                                    } else if (activeType == 24) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, WebviewActivity.class);
                                        intent.putExtra("isSpecial", true);
                                        intent.putExtra("WEB_URL", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 25) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MyInviteRecordActivity.class);
                                        intent.putExtra("SOURCE_TYPE", 1);
                                        intent.putExtra("CONDITION", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 26) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("main", "community");
                                        intent.putExtra("less", "recommend");
                                        startActivity(intent);


                                    } else if (activeType == 27) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("main", "community");
                                        intent.putExtra("less", "newlist");
                                        startActivity(intent);


                                    } else if (activeType == 28) {
                                        // Type 28 opens another instance of this activity for the
                                        // topic whose id is in the link.
                                        Intent intent = new Intent(QuestionDetailActivity.this, QuestionDetailActivity.class);

                                        intent.putExtra("TOPIC_ID", Long.parseLong(data.getLink()));
                                        startActivity(intent);


                                    } else if (activeType == 29) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, AnswerDetailActivity.class);
                                        intent.putExtra("TOPIC_ID", Long.parseLong(data.getLink()));
                                        startActivity(intent);


                                    } else if (activeType == 30) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, MyZhuanChangActivity.class);
                                        intent.putExtra("TOPIC_ID", Long.parseLong(data.getLink()));
                                        startActivity(intent);


                                    } else if (activeType == 31) {
                                        Intent intent = new Intent(QuestionDetailActivity.this, SearchQuestionResultActivity.class);
                                        intent.putExtra("tagName", data.getLink());
                                        startActivity(intent);


                                    } else if (activeType == 32) {
                                        Intent intent = new Intent(view.getContext(), SuggestListActivity.class);
                                        intent.putExtra("tagName", data.getLink());
                                        view.getContext().startActivity(intent);


                                    }
                                }
                            });
                            imageLinearLayout.addView(itemView);

                        }

                    } else {


                        imageLinearLayout.setVisibility(View.GONE);
                    }
                    // Jumps the answer list back to the top after each detail load.
                    moreRecyclerView.scrollToPosition(0);
                    questionDetail = response.data;
                    // Both adapters get the new reference before the null check, so when the
                    // response has no data they also hold null while the screen finishes.
                    guanggaoAdapter.productDetail = questionDetail;
                    moreAdapter.productDetail = questionDetail;
                    if (questionDetail == null) {
                        finish();
                        return;
                    }
                    // The product list goes to the ad adapter as a refresh, replacing whatever
                    // that adapter held before.
                    guanggaoAdapter.setDataByRefresh(response.data.getYlProductList());

                    if (null != response.data.getYlProductList() && !response.data.getYlProductList().isEmpty()) {
                        List<YouLiaoProduct> list = response.data.getYlProductList();
                        for (YouLiaoProduct product : list) {
                            if (StringUtil.isEmpty(targetCommentIds)) {
                                targetCommentIds = product.getProductId() + ",";

                            } else {
                                targetCommentIds = targetCommentIds + product.getProductId() + ",";

                            }
                        }

                    }

                    // Pictures attached to the question. Each one opens ImagePreview over the
                    // whole list at its own index. indexOf returns the first match, so a URL
                    // listed twice opens at its first position.
                    if (null != questionDetail.getImage() && !questionDetail.getImage().isEmpty()) {
                        image_layout.setVisibility(View.VISIBLE);
                        LayoutInflater inflater2 = (LayoutInflater) image_layout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        image_layout.removeAllViews();
                        for (final String picture : questionDetail.getImage()) {
                            View itemView2 = inflater2.inflate(R.layout.rounded_image_item, null);
                            ImageView imageView = (ImageView) itemView2.findViewById(R.id.user_icon1);
                            ZR.setImageViewWithRoundCorder2(imageView, picture);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImagePreview
                                            .getInstance()
                                            .setContext(QuestionDetailActivity.this)

                                            .setIndex(questionDetail.getImage().indexOf(picture))

                                            .setImageList(questionDetail.getImage())
                                            .start();
                                }
                            });
                            image_layout.addView(itemView2);
                        }
                    } else {
                        image_layout.setVisibility(View.GONE);

                    }


                    // Icons and labels are set from the model here so that they start in step with
                    // the server; onClickCollect later keeps them in step.
                    if (questionDetail.isCollect()) {
                        ZR.setImageView(collect_button, R.mipmap.icon_shoucang_sel);
                        ZR.setImageView(collect_button2, R.mipmap.icon_shoucang_sel);
                        collectTv.setText("已收藏");
                        collectTv2.setText("已收藏");
                    } else {
                        ZR.setImageView(collect_button, R.mipmap.icon_shoucang_nor);
                        ZR.setImageView(collect_button2, R.mipmap.icon_shoucang_nor);
                        collectTv.setText("收藏");
                        collectTv2.setText("收藏");
                    }

                    total_answer_number.setText("全部回答" + questionDetail.getCommentNum());

                    productTitleTv.setText(questionDetail.getTitle());
                    timeTv.setText(questionDetail.getPlainCreateTime());


                    ZR.setCircleImage(userIconIv,
                            questionDetail.getAvatar());
                    // A nickname longer than 10 characters is cut to its first 10 plus an
                    // ellipsis; a 12-character name shows 10 characters and "…", and a
                    // 10-character name shows whole. An empty nickname leaves the label unchanged.
                    if (!StringUtil.isEmpty(questionDetail.getNickname())) {
                        if (questionDetail.getNickname().length() > 10) {
                            userNameTv.setText(questionDetail.getNickname().substring(0, 10) + "…");
                        } else {
                            userNameTv.setText(questionDetail.getNickname());
                        }
                    }
                    ZR.setImageViewWithOutCenterCropAndPreview(gradeIv, questionDetail.getLevelImage());

                    if (StringUtil.isEmpty(questionDetail.getContent())) {
                        descTv.setVisibility(View.GONE);
                    } else {
                        descTv.setVisibility(View.VISIBLE);
                        descTv.setText(questionDetail.getContent());
                    }

                    // Null or empty tags are skipped. Each remaining tag is shown as "#" plus the
                    // tag plus a space, and tapping it searches questions by that tag name.
                    if (null != questionDetail.getTags() && !questionDetail.getTags().isEmpty()) {
                        tagLayout.setVisibility(View.VISIBLE);
                        tagLayout.removeAllViews();
                        LayoutInflater layoutInflater = getLayoutInflater();

                        for (final String topic : questionDetail.getTags()) {
                            if (null == topic || StringUtil.isEmpty(topic)) {
                                continue;
                            }
                            View tagView = layoutInflater.inflate(R.layout.topic_title_item, null);
                            TextView tv = tagView.findViewById(R.id.tag_tv);
                            tv.setText("#" + topic + " ");

                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    APP.get().sentEvent(category, "Click", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getId() + "_D::_E::" + questionDetail.getNickname() +
                                            "_F::" + questionDetail.getAid() + "_G::话题:" + topic);
                                    Intent intent = new Intent(view.getContext(), SearchQuestionResultActivity.class);
                                    intent.putExtra("tagName", topic);
                                    view.getContext().startActivity(intent);
                                }
                            });

                            tagLayout.addView(tagView);
                        }
                    } else {
                        tagLayout.setVisibility(View.GONE);
                    }

                }

            }
        });
        // The answer page is requested right away rather than after the detail arrives, so the
        // list and the header load in parallel.
        loadMyProduct();
        BaseDataRequest baseDataRequest = new BaseDataRequest();
        baseDataRequest.setType(16);
        // Fetches the key/value list stored in reportTags and passes it to the answer adapter. A
        // null body keeps the previous list, and a network failure is ignored.
        APIClient.getInstance().apiInterface.selectData(baseDataRequest).enqueue(new Callback<RespBody<List<KeyValue>>>() {
            @Override
            public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                if (null != response.body()) {
                    reportTags = response.body().data;
                    moreAdapter.reportTags = reportTags;
                }

            }

            @Override
            public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

            }
        });

    }

    /**
     * Fetches questions related to this topic. Each one is marked as a bottom item, and a header
     * item flagged as the related title is put in front: 3 related questions become 4 items with
     * the header at index 0. A failed request closes the screen.
     */
    private void loadRelated() {
        TopicRequest topicRequest = new TopicRequest(topicId);

        APIClient.getInstance().apiInterface.communityTopicRelate(topicRequest).enqueue(new ZCallBackWithProgress<RespBody<List<QuestionDetail>>>() {
            @Override
            public void callBack(RespBody<List<QuestionDetail>> response) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (fail) {
                    ZToast.toast("服务器暂时不能为你服务");
                    finish();
                } else {
                    relatedLoaded = true;
                    for (QuestionDetail q : response.data) {
                        q.setBottom(true);
                    }
                    QuestionDetail detail = new QuestionDetail();
                    detail.setRelatedTitle(true);
                    response.data.add(0, detail);
                    moreAdapter.setDataBottom(response.data);
                }

            }
        });
    }

    /**
     * Refreshes reportTags and questionDetail after a comment is posted. The views are not redrawn
     * and the answer adapter keeps its old reportTags and detail reference, so labels such as the
     * answer count keep their earlier values.
     */
    public void loadDataAfterPinlun() {
        BaseDataRequest baseDataRequest = new BaseDataRequest();
        baseDataRequest.setType(16);
        APIClient.getInstance().apiInterface.selectData(baseDataRequest).enqueue(new Callback<RespBody<List<KeyValue>>>() {
            @Override
            public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                if (null != response.body()) {
                    reportTags = response.body().data;

                }

            }

            @Override
            public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

            }
        });
        TopicRequest topicRequest = new TopicRequest(topicId);
        APIClient.getInstance().apiInterface.communityTopicDetail(topicRequest).enqueue(new ZCallBackWithProgress<RespBody<QuestionDetail>>() {
            @Override
            public void callBack(RespBody<QuestionDetail> response) {
                if (fail) {
                    ZToast.toast("服务器暂时不能为你服务");
                    finish();
                } else {
                    questionDetail = response.data;
                }

            }
        });
    }


    /**
     * Logs the comment click and opens the comment dialog; the event label reads questionDetail,
     * which must already be loaded.
     */
    public void onClickPingLun(final View view) {
        APP.get().sentEvent(category, "Comment", "A::FooterButton_B::作品:" + questionDetail.getTitle() + "_C::" + questionDetail.getId() + "_D::_E::" + questionDetail.getNickname() +
                "_F::" + questionDetail.getAid());
        pingLun();
    }

    /**
     * Opens a bottom comment dialog and raises the keyboard. Confirm hides the keyboard, keeps the
     * dialog open with a toast when the text is empty, and otherwise dismisses it and posts the
     * comment. On success it shows the server's toast message or a default one, then calls
     * loadDataAfterPinlun.
     */
    private void pingLun() {
        if (questionDetail == null) {
            return;
        }
        dialog = new BottomDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_add_tag);


        EditText editText = dialog.findViewById(R.id.edit_text);
        Button confirmButton = dialog.findViewById(R.id.confirm_bt);
        confirmButton.setOnClickListener(v -> {

            APP.get().sentEvent(category, "Submit", "A::问答_B::帖子:" + questionDetail.getTitle() + "_C::" + questionDetail.getId() + "_D::_E::" + questionDetail.getNickname() +
                    "_F::" + questionDetail.getAid() + "_G::评论提交");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
            ZR.hideSoftkeyboard(this);
            ZR.hideSoftkeyboard(this, editText);

            if (StringUtil.isEmpty(editText.getText())) {
                ZToast.toast("请输入评论内容");
                return;
            }
            dialog.dismiss();

            final String s = editText.getText().toString();
            ProductRequest request = new ProductRequest(questionDetail.getTopicId());
            request.setContent(s);
            APIClient.getInstance().apiInterface.addProductComment(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                @Override
                public void callBack(RespBody<ShareResponse> response) {
                    if (!fail) {
                        if (response.data == null || StringUtil.isEmpty(response.data.getToastMessage())) {
                            ZToast.toast("评论成功");
                        } else {
                            ZToast.toast(response.data.getToastMessage());
                        }

                        loadDataAfterPinlun();
                    }
                }
            });
        });
        // However the dialog closes, the keyboard is hidden again so that it does not stay over
        // this screen.
        dialog.setOnDismissListener(dialogInterface -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
            //关闭软件盘
            ZR.hideSoftkeyboard(this);
            ZR.hideSoftkeyboard(this, editText);
        });

        // The keyboard is requested before show, and focus and the ALWAYS_VISIBLE input mode are
        // set after it, so that the edit field gets the keyboard once the dialog window exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        dialog.show();
        editText.requestFocus();
        Window window = dialog.getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // The window's current attributes are copied and only width and height are changed, making
        // the dialog span the full width at its content's height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (null != window) {
            layoutParams.copyFrom(window.getAttributes());
        }

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (null != window) {
            window.setAttributes(layoutParams);
        }
    }


    /**
     * From the hideTime extra; when true, onCreate hides the time label.
     */
    boolean hideTime;


    /**
     * Requests one answer page with the current sort type. A callback of page 1 replaces the list
     * and later pages append. A page with fewer than 10 items, or none, ends paging and loads
     * related questions below the answers.
     */
    private void loadMyProduct() {
        TopicRequest artProductRequest = new TopicRequest(topicId);
        // The page is sent before the increment: the first call sends page 1 and leaves
        // currentPage at 2.
        artProductRequest.setPageNum(currentPage++);
        artProductRequest.setType(type);
        APIClient.getInstance().apiInterface.communityCommentList(artProductRequest).enqueue(new ZCallBack<RespBody<List<QuestionDetail>>>() {
            @Override
            public void callBack(RespBody<List<QuestionDetail>> response) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (!fail) {
                    // Because of the post-increment, currentPage <= 2 here means page 1 was the
                    // last page requested. The check reads currentPage when the response arrives,
                    // not when the request was sent.
                    if (currentPage <= 2) {
                        if (null == response.data || response.data.isEmpty()) {
                            // An empty first page shows the adapter's empty state, ends paging and
                            // still shows related questions.
                            moreAdapter.setEmpty();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            loadRelated();
                        } else {
                            moreAdapter.setDataByRefresh(response.data);
                            // Fewer than 10 answers on the first page is taken as the whole list:
                            // 7 answers are shown, load-more stops and related questions follow.
                            if (response.data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                loadRelated();
                            }
                        }
                    } else {
                        // Later pages are appended. An empty page or one with fewer than 10 items
                        // then ends paging and adds related questions.
                        moreAdapter.setData(response.data);
                        if (null == response.data || response.data.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            loadRelated();
                        } else {
                            if (response.data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                loadRelated();
                            }
                        }
                    }
                }
            }
        });
    }

}
