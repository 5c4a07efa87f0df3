/*
 * Shows one user work fetched by id and keeps the screen in step with the server. onCreate reads
 * the id and source, wires the lists and every click, prepares the video player and calls
 * loadData. Each successful load replaces mDetail, and showDetail redraws the whole page from it;
 * pull-to-refresh and a RESULT_OK from the full comment list lead back into the same load. Like,
 * collect and follow each change a flag and count in mDetail only after their server call
 * succeeds, then redraw just their own view. Every action reads mDetail, so each one returns early
 * until the first load has filled it.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.AllCommentsInProductAdapter;
import com.evvotia.cheftalk.adapter.GuanggaoAdapter;
import com.evvotia.cheftalk.adapter.SuggestFragmentAdapter;
import com.evvotia.cheftalk.adapter.TadeFragmentAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.dialog.CourseJuBaoDialog;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.dialog.ProductDetailShareDialog;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.request.FollowRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.google.android.material.appbar.AppBarLayout;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Detail of a user's work (作品), opened with its id ("PRODUCT_ID"; "SOURCE_TYPE" tells where from).
 * Shows the pictures or the video, the author (follow), the text and topics, the comments, the
 * author's other works, related works and the products it uses; the bottom bar likes, collects,
 * comments and opens the share sheet (share, save picture, report, feedback, delete own work).
 */
public class ZuoPinXiangQingActivity extends ZBaseActivity {

    View nextClick;
    SmartRefreshLayout refreshLayout;
    Banner banner;
    ImageView imageView;
    TextView productTitleTv;
    TextView timeTv;
    ImageView userIconIv;
    TextView userNameTv;
    ImageView gradeIv;
    TextView followButton;
    TextView descTv;
    LinearLayout tagLayout;
    RecyclerView commentRecyclerView;
    TextView checkAllCommentTv;
    TextView pinglunNumberTv;
    RecyclerView recyclerView;
    RecyclerView moreRecyclerView;
    TextView zanNumberTv;
    TextView shoucangTv;
    TextView taZuopinTv;
    RecyclerView adRecyclerView;
    TextView adTv;
    View guanggaoLayout;
    ImageButton zImageButton;
    View inputLayout;
    View fenxiangButton;
    View commentButton;
    View zanLayout;
    View shoucangLayout;
    AliyunVodPlayerView mAliyunVodPlayerView;
    View video_layout;
    ImageView huojiang2;
    AppBarLayout appBarLayout2;
    View container;
    View rootView;
    View back;
    ImageView huojiang;

    /**
     * Read once from the PRODUCT_ID extra, and 0 when the extra is missing. It goes into every
     * request, the share link, the analytics events and the saved file name.
     */
    long productId;
    /**
     * Passed on unchanged when the next work opens, so a chain of next clicks keeps the first
     * page's source.
     */
    String sourceType;
    /**
     * Null until the first successful load. It is replaced as a whole on every reload and changed
     * in place by follow, like and collect.
     */
    ProductDetail mDetail;

    private final TadeFragmentAdapter tadeAdapter = new TadeFragmentAdapter();
    private final SuggestFragmentAdapter moreAdapter = new SuggestFragmentAdapter();
    private final GuanggaoAdapter guanggaoAdapter = new GuanggaoAdapter();
    /**
     * Set by showMedia and read in onResume, so the video restarts on return only for a work that
     * has one.
     */
    private boolean hasVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuo_pin_xiang_qing);
        ButterKnife.bind(this);
        // Both category fields get the same value, so the inherited back button and this page's
        // own events report under one category.
        mCategory = "ChefTalk_Detail_ChefApp_900074";
        category = mCategory;
        productId = getIntent().getLongExtra("PRODUCT_ID", 0);
        sourceType = getIntent().getStringExtra("SOURCE_TYPE");

        // Comments, related works and products have nested scrolling off, so they move with the
        // page instead of scrolling on their own. The author's other works scroll sideways, and
        // related works fill a two-column grid.
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(tadeAdapter);
        moreRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        moreRecyclerView.setNestedScrollingEnabled(false);
        moreRecyclerView.setAdapter(moreAdapter);
        adRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adRecyclerView.setNestedScrollingEnabled(false);
        adRecyclerView.setAdapter(guanggaoAdapter);

        // Only pull-down is used, and each refresh repeats the full detail load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadData());
        back.setOnClickListener(this::onClickBack);
        // Jumps back to the top: the content scrolls to 0 and the app bar expands with animation.
        zImageButton.setOnClickListener(v -> {
            container.scrollTo(0, 0);
            appBarLayout2.setExpanded(true, true);
        });
        View.OnClickListener toUser = v -> {
            // Opens the author's page by aid. Both the avatar and the name do this, and both are
            // ignored before the first load.
            if (mDetail == null) return;
            Intent intent = new Intent(this, UserActivity.class);
            intent.putExtra("USER_ID", mDetail.getAid());
            startActivity(intent);
        };
        userIconIv.setOnClickListener(toUser);
        userNameTv.setOnClickListener(toUser);
        // Follow, like, collect and comment are not called directly but handed to ZR.isLogin.
        // Sharing is opened directly.
        followButton.setOnClickListener(v -> ZR.isLogin(this, this::follow));
        zanLayout.setOnClickListener(v -> ZR.isLogin(this, this::zan));
        shoucangLayout.setOnClickListener(v -> ZR.isLogin(this, this::shoucang));
        inputLayout.setOnClickListener(v -> ZR.isLogin(this, this::pinglun));
        commentButton.setOnClickListener(v -> ZR.isLogin(this, this::pinglun));
        fenxiangButton.setOnClickListener(v -> share());
        checkAllCommentTv.setOnClickListener(v -> {
            if (mDetail == null) return;
            Intent intent = new Intent(this, AllCommentsActivity.class);
            intent.putExtra("PRODUCT_ID", productId);
            intent.putExtra("PRODUCT_NAME", mDetail.getTitle());
            intent.putExtra("AID", mDetail.getAid());
            intent.putExtra("NICK_NAME", mDetail.getNickname());
            intent.putExtra("COMMENT_NUM", mDetail.getCommentNum());
            // Request code 1000 here is the one onActivityResult checks before reloading.
            startActivityForResult(intent, 1000);
        });
        nextClick.setOnClickListener(v -> {
            // Does nothing without a loaded detail or with a next id of 0 or less. showDetail uses
            // the same test to hide nextClick.
            if (mDetail == null || mDetail.getNextProductId() <= 0) return;
            Intent intent = new Intent(this, ZuoPinXiangQingActivity.class);
            intent.putExtra("PRODUCT_ID", mDetail.getNextProductId());
            intent.putExtra("SOURCE_TYPE", sourceType);
            startActivity(intent);
            // This page finishes after starting the next one, so stepping through many works keeps
            // a single detail page from this chain on the back stack.
            finish();
        });

        // The player is configured before the first load, because showMedia may hand it a source
        // and start it as soon as data arrives.
        initPlayer();
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every start, including a return from another page. The label ends with the id;
        // for example, work 42 gives 群厨会_作品详情_42.
        Application.APP.get().sentScreenEvent("ChefTak_ChefApp", mCategory, "群厨会_作品详情_" + productId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause always pauses the player, but this restarts it only for a work with a video.
        if (hasVideo) {
            mAliyunVodPlayerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAliyunVodPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and then destroyed after the base class has already cleared the
        // image cache.
        mAliyunVodPlayerView.onStop();
        mAliyunVodPlayerView.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The full comment list reports a new comment with RESULT_OK.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            loadDataAfterPinlun();
        }
    }

    private void initPlayer() {
        // The player's own title-bar back button and title are hidden; going back is left to the
        // page's back view.
        mAliyunVodPlayerView.mControlView.mTitlebarBackBtn.setVisibility(View.GONE);
        mAliyunVodPlayerView.mControlView.mTitlebarText.setVisibility(View.GONE);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        // Loop playback with auto-play off, so playback begins only through the explicit start
        // calls in showMedia and onResume.
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // Errors are only logged, as the code followed directly by the message.
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> Logger.d(errorInfo.getCode() + errorInfo.getMsg()));
    }

    public void loadData() {
        // Each call sends a new request. If a refresh starts before an earlier answer returns,
        // both answers redraw the page, and whichever arrives last is shown.
        APIClient.getInstance().apiInterface.getProductDetail(new ProductRequest(productId)).enqueue(new ZCallBackWithProgress<RespBody<ProductDetail>>() {
            @Override
            public void callBack(RespBody<ProductDetail> response) {
                // The refresh spinner stops before the checks, so it also ends on failure or
                // missing data. In those cases the previous mDetail and screen stay as they were.
                refreshLayout.finishRefresh();
                if (!fail && response.data != null) {
                    mDetail = response.data;
                    showDetail();
                }
            }
        });
    }

    /**
     * After a comment is posted the whole detail is read again, so the count and the first
     * comments match the server.
     */
    void loadDataAfterPinlun() {
        loadData();
    }

    private void showDetail() {
        // Every section is redrawn from mDetail, and each visibility is set both ways. A section
        // that a reload leaves empty is therefore hidden again.
        ProductDetail p = mDetail;
        productTitleTv.setText(p.getTitle());
        timeTv.setText(ZR.getCommentTime(p.getCreateTime()));
        ZR.setCircleImage(userIconIv, p.getAvatar());
        userNameTv.setText(p.getNickname());
        if (StringUtil.isEmpty(p.getGradeImage())) {
            gradeIv.setVisibility(View.GONE);
        } else {
            gradeIv.setVisibility(View.VISIBLE);
            ZR.setImageView(gradeIv, p.getGradeImage());
        }
        // No follow button on one's own work.
        if (p.getAid() != null && p.getAid().equals(ZPreference.getUserId())) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            showFollow();
        }
        descTv.setText(p.getIntroduce());
        nextClick.setVisibility(p.getNextProductId() > 0 ? View.VISIBLE : View.GONE);

        // Old topic views are removed first so that reloads do not duplicate them. Each topic
        // becomes a '#title' label in the primary color with 8 dp of space on its right, and the
        // row is hidden when there are none.
        tagLayout.removeAllViews();
        if (p.getTopics() != null) {
            for (Topic topic : p.getTopics()) {
                TextView tv = new TextView(this);
                tv.setText("#" + topic.getTitle());
                tv.setTextColor(getColor(R.color.colorPrimary));
                tv.setPadding(0, 0, (int) ZR.convertDpToPx(8), 0);
                tagLayout.addView(tv);
            }
        }
        tagLayout.setVisibility(tagLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        showMedia(p);

        // Both prize images show only when prize equals 1 and an image URL is given; any other
        // value hides both.
        if (p.getPrize() == 1 && !StringUtil.isEmpty(p.getPrizeImage())) {
            huojiang.setVisibility(View.VISIBLE);
            huojiang2.setVisibility(View.VISIBLE);
            ZR.setImageView(huojiang, p.getPrizeImage());
            ZR.setImageView(huojiang2, p.getPrizeImage());
        } else {
            huojiang.setVisibility(View.GONE);
            huojiang2.setVisibility(View.GONE);
        }

        showZan();
        showShoucang();

        pinglunNumberTv.setText("评论 " + p.getCommentNum());
        // The view-all link appears only above 3. For example, 4 comments show 查看全部4条评论, while 3
        // or fewer hide the link.
        if (p.getCommentNum() > 3) {
            checkAllCommentTv.setVisibility(View.VISIBLE);
            checkAllCommentTv.setText("查看全部" + p.getCommentNum() + "条评论");
        } else {
            checkAllCommentTv.setVisibility(View.GONE);
        }
        // A new comment adapter is built on every redraw, carrying the work id, the author's aid
        // and the detail itself.
        AllCommentsInProductAdapter commentAdapter = new AllCommentsInProductAdapter(productId, p.getAid());
        commentAdapter.p = p;
        commentRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setDataByRefresh(p.getComments());

        // The heading and the list of the author's other works show together or not at all. The
        // adapter still receives the list, even when it is null or empty.
        boolean hasOther = p.getOtherList() != null && !p.getOtherList().isEmpty();
        taZuopinTv.setVisibility(hasOther ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(hasOther ? View.VISIBLE : View.GONE);
        tadeAdapter.userName = p.getNickname();
        tadeAdapter.product = p;
        tadeAdapter.setDataByRefresh(p.getOtherList());

        boolean hasMore = p.getCorrelationList() != null && !p.getCorrelationList().isEmpty();
        moreRecyclerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        // Related works hide their list when it is empty, but the adapter still receives the
        // value, null included.
        moreAdapter.setData(p.getCorrelationList());

        // The product section is filled only when its list has items. Otherwise the layout is
        // hidden and the adapter is not given new data.
        if (p.getYlProductList() != null && !p.getYlProductList().isEmpty()) {
            guanggaoLayout.setVisibility(View.VISIBLE);
            guanggaoAdapter.productDetail = p;
            guanggaoAdapter.setDataByRefresh(p.getYlProductList());
        } else {
            guanggaoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A work with a video plays it (the first picture as cover); otherwise several pictures go into
     * the banner and a single one into the image view.
     */
    private void showMedia(ProductDetail p) {
        List<String> images = p.getProductImage();
        // A non-empty video URL takes precedence over the pictures.
        hasVideo = !StringUtil.isEmpty(p.getVideoUrl());
        if (hasVideo) {
            video_layout.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            UrlSource urlSource = new UrlSource();
            // The URL goes through StringUtil.subVideoUrl before playing. A cover is set only when
            // at least one picture exists.
            urlSource.setUri(StringUtil.subVideoUrl(p.getVideoUrl()));
            if (images != null && !images.isEmpty()) {
                urlSource.setCoverPath(images.get(0));
            }
            mAliyunVodPlayerView.setLocalSource(urlSource);
            // Playback is started here on each load even though auto-play is off, so a reload
            // begins playing the newly set source.
            mAliyunVodPlayerView.start();
            return;
        }
        video_layout.setVisibility(View.GONE);
        // Example: 3 pictures use the banner, 1 picture uses the single image view without
        // cropping, and 0 or null pictures hide both.
        if (images != null && images.size() > 1) {
            banner.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            banner.autoReady(images, (context, iv, path) -> ZR.setImageView(iv, (String) path), null);
        } else {
            banner.setVisibility(View.GONE);
            if (images != null && images.size() == 1) {
                imageView.setVisibility(View.VISIBLE);
                ZR.setImageViewNoCrop(imageView, images.get(0));
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void showFollow() {
        // Text, background and text color switch together: grey when followed, the primary color
        // otherwise.
        if (mDetail.isFollow()) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.rounded_999999_background);
            followButton.setTextColor(getColor(R.color.color_999999));
        } else {
            followButton.setText("关注");
            followButton.setBackgroundResource(R.drawable.rounded_primary_color_background);
            followButton.setTextColor(getColor(R.color.colorPrimary));
        }
    }

    private void showZan() {
        // Count and icon are drawn only from mDetail, so callers change mDetail first and then
        // call this. showShoucang works the same way.
        zanNumberTv.setText("" + mDetail.getThumbupNum());
        zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(mDetail.isThumb() ? R.mipmap.big_high_666 : R.mipmap.zannn, 0, 0, 0);
    }

    private void showShoucang() {
        shoucangTv.setText("" + mDetail.getShoucangNumber());
        shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(mDetail.isCollect() ? R.mipmap.hight_shoucang : R.mipmap.big_collect_gray, 0, 0, 0);
    }

    private String eventLabel() {
        // Example: work 42 titled Soup by nickname Cook with aid a1 gives
        // A::作品介绍_B::作品:Soup_C::42_D::_E::Cook_F::a1. It needs mDetail to be loaded.
        return "A::作品介绍_B::作品:" + mDetail.getTitle() + "_C::" + productId + "_D::_E::" + mDetail.getNickname() + "_F::" + mDetail.getAid();
    }

    private void follow() {
        if (mDetail == null) return;
        FollowRequest followRequest = new FollowRequest();
        // The author's aid is the target for both follow and unfollow.
        followRequest.setFollowerAid(mDetail.getAid());
        // The current flag picks the call: an already followed author is unfollowed. The event is
        // sent before the request, so it is reported even if the call then fails.
        if (mDetail.isFollow()) {
            Application.APP.get().sentEvent(mCategory, "CancelFollow", eventLabel());
            APIClient.getInstance().apiInterface.clearFollow(followRequest).enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
                @Override
                public void callBack(RespBody<PublishTopicSuccess> response) {
                    if (fail) return;
                    // The flag changes only on success. The server's toast message is shown
                    // whenever data is present.
                    mDetail.setFollow(false);
                    showFollow();
                    if (response.data != null) ZToast.toast(response.data.getToastMessage());
                }
            });
        } else {
            Application.APP.get().sentEvent(mCategory, "Follow", eventLabel());
            APIClient.getInstance().apiInterface.follow(followRequest).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                @Override
                public void callBack(RespBody<ShareResponse> response) {
                    if (fail) return;
                    mDetail.setFollow(true);
                    showFollow();
                    // After a follow, the server message is shown only when isFirst is false.
                    if (response.data != null && !response.data.isFirst()) ZToast.toast(response.data.getToastMessage());
                }
            });
        }
    }

    private void zan() {
        if (mDetail == null) return;
        ProductRequest request = new ProductRequest(productId);
        // Like toggles the same way as follow. The count moves by one locally without a reload;
        // for example, 10 becomes 11 on like and returns to 10 on unlike.
        if (mDetail.isThumb()) {
            Application.APP.get().sentEvent(mCategory, "CancelVote", eventLabel());
            APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (fail) return;
                    mDetail.setThumb(false);
                    mDetail.setThumbupNum(mDetail.getThumbupNum() - 1);
                    showZan();
                }
            });
        } else {
            Application.APP.get().sentEvent(mCategory, "Vote", eventLabel());
            APIClient.getInstance().apiInterface.thumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (fail) return;
                    mDetail.setThumb(true);
                    mDetail.setThumbupNum(mDetail.getThumbupNum() + 1);
                    showZan();
                    // A ZanDialog shows only after a successful like, never after an unlike.
                    new ZanDialog(ZuoPinXiangQingActivity.this).show();
                }
            });
        }
    }

    private void shoucang() {
        if (mDetail == null) return;
        ProductRequest request = new ProductRequest(productId);
        // Collect works the same way as like, with a toast for each successful outcome and the
        // collect count changed by one.
        if (mDetail.isCollect()) {
            Application.APP.get().sentEvent(mCategory, "CancelCollection", eventLabel());
            APIClient.getInstance().apiInterface.clearCollection(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (fail) return;
                    ZToast.toast("取消收藏成功");
                    mDetail.setCollect(false);
                    mDetail.setShoucangNumber(mDetail.getShoucangNumber() - 1);
                    showShoucang();
                }
            });
        } else {
            Application.APP.get().sentEvent(mCategory, "Collection", eventLabel());
            APIClient.getInstance().apiInterface.shoucangProtect(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (fail) return;
                    ZToast.toast("收藏成功");
                    mDetail.setCollect(true);
                    mDetail.setShoucangNumber(mDetail.getShoucangNumber() + 1);
                    showShoucang();
                }
            });
        }
    }

    /**
     * The comment sheet (dialog_add_tag, as the feed uses for comments on a work).
     */
    private void pinglun() {
        if (mDetail == null) return;
        Application.APP.get().sentEvent(mCategory, "Comment", eventLabel());
        BottomDialog dialog = new BottomDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_add_tag);
        EditText editText = dialog.findViewById(R.id.edit_text);
        Button confirmBt = dialog.findViewById(R.id.confirm_bt);
        // Empty text shows a toast and leaves the sheet open. Otherwise the sheet is dismissed
        // before the comment request is sent.
        confirmBt.setOnClickListener(v -> {
            ZR.hideSoftkeyboard(this, editText);
            if (StringUtil.isEmpty(editText.getText())) {
                ZToast.toast("请输入评论内容");
                return;
            }
            dialog.dismiss();
            ProductRequest request = new ProductRequest(productId);
            request.setContent(editText.getText().toString());
            APIClient.getInstance().apiInterface.addProductComment(request).enqueue(new ProductCommentCallBack(this));
        });
        // The window attributes are applied after show, so the sheet spans the full width and
        // wraps its content height.
        dialog.show();
        editText.requestFocus();
        Window window = dialog.getWindow();
        if (window != null) {
            // The keyboard is requested in two ways, through the window's soft input mode and
            // through the explicit showSoftInput below, so that it opens together with the sheet.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The share sheet: 1-4 share platforms, 5 save the picture, 6 home, 8 report, 9 feedback,
     * 10 delete (offered on one's own work only).
     */
    private void share() {
        if (mDetail == null) return;
        // The dialog reports the chosen item as a number. 7, and any other value not listed, does
        // nothing.
        new ProductDetailShareDialog(this, mDetail, value -> {
            switch (value) {
                case 1:
                case 2:
                case 3:
                case 4:
                    shareTo(value);
                    break;
                case 5:
                    savePicture();
                    break;
                case 6:
                    startActivity(new Intent(this, MainActivity.class));
                    break;
                case 8:
                    // Report and feedback are handed to ZR.isLogin, while saving, going home and
                    // delete are called directly.
                    ZR.isLogin(this, this::jubao);
                    break;
                case 9:
                    ZR.isLogin(this, this::feedback);
                    break;
                case 10:
                    delete();
                    break;
                default:
                    break;
            }
        }).show();
    }

    private void shareTo(int pos) {
        // The link is the stored SHARE_PRODUCT prefix with the id appended. It is both shared and
        // reported back after a successful share.
        String link = ZPreference.pref.getString("SHARE_PRODUCT", "") + productId;
        ShareParams params = new ShareParams();
        params.setUrl(link);
        params.setTitle(mDetail.getTitle());
        params.setText("这是" + mDetail.getNickname() + "发布的菜式，有请各位大厨速来点评！");
        params.setShareType(3);
        // Example of the mapping: 2 is WechatMoments, 3 is QQ, 4 is QZone, and 1 or any other
        // value falls through to Wechat.
        String platform = pos == 2 ? WechatMoments.Name : pos == 3 ? QQ.Name : pos == 4 ? QZone.Name : Wechat.Name;
        JShareInterface.share(platform, params, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ShareSuccess request = new ShareSuccess();
                request.setAid(ZPreference.getUserId());
                request.setLink(link);
                // Only position 1 reports channel 1; positions 2, 3 and 4 report channel 2. The
                // answer from shareAdd is ignored.
                request.setChannel(pos > 1 ? 2 : 1);
                request.setModule(2);
                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBack<RespBody<ShareResponse>>() {
                    @Override
                    public void callBack(RespBody<ShareResponse> response) {
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                // Errors and cancels are only logged, and nothing is sent to the server.
                Logger.d("share onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.d("share onCancel");
            }
        });
    }

    private void savePicture() {
        List<String> images = mDetail.getProductImage();
        if (images == null || images.isEmpty()) {
            ZToast.toast("没有可保存的图片");
            return;
        }
        // Only the first picture is saved. It is loaded as a bitmap and written as
        // product_<id>.png, for example product_42.png, and the toast follows the save call.
        Glide.with(this).asBitmap().load(images.get(0)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ZR.saveImage2Album(ZuoPinXiangQingActivity.this, resource, "product_" + productId + ".png");
                ZToast.toast("图片已保存");
            }
        });
    }

    /**
     * Report: the post report reasons in the app's report dialog; the chosen one (its code) and
     * the typed text are sent with product/complain.
     */
    private void jubao() {
        Application.APP.get().sentEvent(mCategory, "Report", eventLabel());
        // The report options are fetched first, and no dialog opens on failure or when no data
        // comes back. The chosen option's key becomes the complaint type, and the typed text
        // becomes the message.
        APIClient.getInstance().getReportOption(1, ZR.getDataMap(), new ZCallBackWithProgress<RespBody<List<KeyValue>>>() {
            @Override
            public void callBack(RespBody<List<KeyValue>> response) {
                if (fail || response.data == null) return;
                CourseJuBaoDialog dialog = new CourseJuBaoDialog(ZuoPinXiangQingActivity.this, response.data, (msg, reason) -> {
                    ProductRequest request = new ProductRequest(productId);
                    request.setMsg(msg);
                    request.setCompalinType(reason.getKey());
                    APIClient.getInstance().apiInterface.productComplain(request).enqueue(new ProductReportCallBack(ZuoPinXiangQingActivity.this));
                });
                dialog.setIsPost(true);
                dialog.show();
            }
        });
    }

    private void feedback() {
        Application.APP.get().sentEvent(mCategory, "Suggestion", eventLabel());
        new FeedbackDialog(this, new FeedbackDialog.OnClick() {
            @Override
            public void onConfirm(String content) {
                // Empty feedback sends nothing, and closing the dialog does nothing.
                if (!StringUtil.isEmpty(content)) {
                    ProductRequest request = new ProductRequest(productId);
                    request.setMsg(content);
                    APIClient.getInstance().apiInterface.adviseProduct(request).enqueue(new ProductFeedbackCallBack(ZuoPinXiangQingActivity.this));
                }
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    private void delete() {
        // Deletion waits for the confirmation dialog. The page finishes only after the server
        // reports success; otherwise it stays open.
        ZToast.showDialog("确定删除该作品吗？", v -> APIClient.getInstance().apiInterface
                .deleteProduct(new ProductRequest(productId))
                .enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody respBody) {
                        if (!fail) {
                            ZToast.toast("删除成功");
                            finish();
                        }
                    }
                }));
    }
}
