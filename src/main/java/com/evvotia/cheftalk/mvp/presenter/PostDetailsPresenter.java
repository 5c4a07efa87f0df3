/*
 * Loads one post and a page of recommended posts, keeps them in the injected postDetails list that
 * backs recommendAdapter, and handles taps on that adapter's rows. postDetail zips the detail
 * request with the first recommendation request and hands the pair to postDetailResponse and then
 * the private recommendedPost. recommendedPost(boolean, long) fetches later pages on its own. The
 * pageNum, aid, fragmentManager and bottomDialog fields carry state between these loaders, the
 * click handlers and the keyboard listener, and addAdapterClick must be called before row taps do
 * anything. Row taps send analytics events, open comment, share and delete dialogs, and send
 * favorite, like and follow requests whose replies update the tapped row's data and views in
 * place.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.zip.ErrorConsumer;
import com.evvotia.cheftalk.activity.qbOther.zip.ZipObservableTransformer;
import com.evvotia.cheftalk.adapter.PostCommentAdapter;
import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.bean.PostRelatedSku;
import com.evvotia.cheftalk.callback.PacteraSubscriber;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.AllCommentsDialog;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.dialog.PostDetailShareDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.KeyboardStateObserver;
import com.evvotia.cheftalk.util.Poster;
import com.evvotia.cheftalk.util.Shareutils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.Util;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.RoundishImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped, so one presenter serves one details screen. The injector fills the fields below
 * after construction, and the constructor only hands model and view to the base presenter.
 */
@ActivityScope
@NBSInstrumented
public class PostDetailsPresenter extends BasePresenter<PostDetailsContract.Model, PostDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    android.app.Application mApplication;
    /**
     * Row data for the adapter. Position 0 is the post being viewed and later positions are
     * recommended posts, which is why the click handlers treat i > 0 as a recommendation. The
     * handlers index this list by adapter position, so it has to line up with the adapter's rows.
     */
    @Inject
    List<PostDetail> postDetails;
    @Inject
    RecommendAdapter recommendAdapter;
    @Inject
    List<CommentPostBo> commentPostBoList;
    private KeyValue selectedTag;
    /**
     * Next recommendation page to request, starting at 1. It is post-incremented whenever a
     * request is built and moved back when that request fails or returns a null list, and both
     * postDetail and recommendedPost(boolean, long) share it.
     */
    private int pageNum = 1;

    @Inject
    public PostDetailsPresenter(PostDetailsContract.Model model, PostDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Post supplied by the screen through setThisPostBo. The avatar handler reads its title, id
     * and aid when row 0 is tapped, so it must be set before that row can be tapped.
     */
    PostBo currentPostBo;
    public void setThisPostBo(PostBo postBo){

            currentPostBo = postBo;
    }

    /**
     * Runs the base teardown first and then drops the injected helpers and the application
     * reference. The injected list and adapter fields are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 查看帖子详情信息
     */
    public void postDetail(long id, boolean isRefresh, PostBo intentPostBo ) {
        // When the caller already holds a PostBo, the header is filled right away in skeleton mode
        // and that post becomes row 0 before the network answers, so the page is not empty while
        // the requests run. aid is taken from it too, so SKU card events carry an author id even
        // if the detail request fails.
        if (intentPostBo != null && mRootView != null) {
            intentPostBo.setShowSkeleton(true);
            mRootView.initPostBo(intentPostBo);
            PostDetail postDetail = new PostDetail( new ArrayList<>(),intentPostBo,new ArrayList<>());
            aid = postDetail.getPostBo().getAid();
            // The handler is bound to the calling thread's looper. extracted is deferred by one
            // second, and the checks skip it if mRootView has been cleared or the post is gone by
            // then.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() ->{
                if (mRootView != null && postDetail.getPostBo() != null) {
                    mRootView.extracted(postDetail.getPostBo());
                }
                    }, 1000);

            // Placeholder row. A refreshed detail response clears the list before adding the
            // loaded post, which replaces this row.
            postDetails.add(postDetail);
                    recommendAdapter.notifyDataSetChanged();

        }
        // Both requests carry the content id and the same campaign code. The recommendation map
        // also carries the page number and repeats the id inside its nested "param" map, which
        // must already exist in the map getDataMap returns, because a null map makes param.put
        // throw.
        Map<String, Object> detailMap = ZR.getDataMap();
        detailMap.put("contentId", id);
        detailMap.put("campaignCode", "900074");
        // Raw Observable types are used here, so the subscriber below casts each half of the
        // zipped Pair back to PostDetail and List.
        Observable detailObservable = APIClient.getInstance().apiInterface.observablePostDetail
                 (detailMap).compose(new ZipObservableTransformer<>());
        Map<String, Object> recommendMap = ZR.getDataMap();
        recommendMap.put("contentId", id);
        recommendMap.put("campaignCode", "900074");
        // Post-increment sends the current page and then advances it, so the first call sends 1
        // and the next sends 2. A refresh sets pageNum back to 1 first, as recommendedPost(true, id)
        // does.
        if (isRefresh) {
            pageNum = 1;
        }
        // Captures the page this call asks for, so the error handler can tell whether its own
        // increment is still the latest one.
        final int requestedPage = pageNum;
        recommendMap.put("pageNum", pageNum++);
        // The same content id goes inside "param", so the recommendation request names the post in
        // both places.
        Map param = ((Map) recommendMap.get("param"));
        param.put("contentId", id);
        recommendMap.put("param", param);

        // zip waits for both responses and emits a single Pair of (detail, recommendations). If
        // either request errors, the zip errors and neither success handler runs. Results are
        // observed on the main thread, where the adapter and views may be touched, and AutoDispose
        // ties the subscription to the activity's lifecycle so it is disposed with the screen.
        Observable recommendObservable = APIClient.getInstance().apiInterface.
                observableRecommendedPost(recommendMap).compose(new ZipObservableTransformer<>());
        ((ObservableSubscribeProxy) Observable.zip(detailObservable, recommendObservable, Pair::new).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mRootView.getActivity()))))
                .subscribe((Consumer<Pair>) mData -> {
                    // The detail is handled first so that row 0, and the clear a refresh does, are
                    // in place before the recommendations are appended after it.
                    postDetailResponse((PostDetail) mData.first, isRefresh);
                    recommendedPost((List) mData.second, isRefresh);
                }, (Consumer<Throwable>) throwable -> {
                    // Undoes the increment only if nothing has advanced pageNum since. Example: a
                    // request for page 2 leaves pageNum at 3, so on failure it returns to 2. If
                    // another load has already moved it to 4, it is left alone.
                    if (pageNum == requestedPage + 1) pageNum = requestedPage;
                    // The error is passed to the shared ErrorConsumer after the page rollback, so
                    // a retry asks for the same page again.
                    new ErrorConsumer().accept(throwable);
                });
    }

    /**
     * Applies a loaded detail: it turns off the skeleton, records aid, refreshes the header, and
     * puts the post into postDetails. On a refresh every earlier row is removed first. It then
     * schedules the delayed extracted call and the SKU card setup. A null response changes
     * nothing.
     */
    private void postDetailResponse(PostDetail mData, boolean isRefresh) {
        if (mData != null) {
            mData.getPostBo().setShowSkeleton(false);
            aid = mData.getPostBo().getAid();
            mRootView.initPostBo(mData.getPostBo());
            if (isRefresh) {
                // A refresh clears the placeholder row and any previously loaded recommendations,
                // so the recommendations that arrive next start again at position 1.
                postDetails.clear();
            }

            postDetails.add(mData);
            recommendAdapter.notifyDataSetChanged();
            // This runs on the main thread because the zipped result is observed there, so the
            // handler posts to the main looper.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() ->{
                // extracted is skipped when isExist reports true or the view is gone. The second
                // notify redraws the rows after extracted has run.
                if (mRootView != null && mData.getPostBo() != null &&!mRootView.isExist()) {
                    mRootView.extracted(mData.getPostBo());
                    recommendAdapter.notifyDataSetChanged();
                }
                    }, 1000);
            // The SKU card is looked up on adapter position 0 once the notify has been laid out
            // (before that the row has no views). Any exception during lookup or setup is caught
            // inside relatedSku and printed.
            handler.post(() -> relatedSku(mData.getProductBoList()));
        }
    }

    /**
     * 初始化关联商品卡片
     */
    public void relatedSku(List<PostRelatedSku> postRelatedSkus) {
        // Fills the product card inside adapter row 0 from the first SKU only. Position 0 serves
        // both as the adapter row and as the index into the SKU list. If any looked-up view is
        // null, the exception is caught and printed below, and the rest of the setup is skipped.
        try {
            // A null or empty SKU list leaves the card as it is.
            if (postRelatedSkus != null && postRelatedSkus.size() > 0) {
                int position = 0;
                // With no rows yet there are no views to fill, so the card is not shown.
                if (recommendAdapter.getItemCount() > position) {
                    View skuLayout = recommendAdapter.getViewByPosition(position, R.id.skuLayout);
                    RoundishImageView skuIcon = (RoundishImageView) recommendAdapter.getViewByPosition(position, R.id.skuIcon);
                    TextView skuTitle = (TextView) recommendAdapter.getViewByPosition(position, R.id.skuTitle);
                    TextView skuButton = (TextView) recommendAdapter.getViewByPosition(position, R.id.skuButton);
                    TextView skuContent = (TextView) recommendAdapter.getViewByPosition(position, R.id.skuContent);
                    skuLayout.setVisibility(View.VISIBLE);
                    skuContent.setText(postRelatedSkus.get(position).getContent());
                    skuTitle.setText(postRelatedSkus.get(position).getName());
                    ZR.setImageUrl(skuIcon, postRelatedSkus.get(position).getThumbnails());
                    // isApply == 1 selects the free-trial style, label and click path. Any other
                    // value selects the learn-more style. The impression event's last segment
                    // follows the same choice.
                    if (postRelatedSkus.get(position).isApply() == 1) {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Impression", "A::" + "Leads卡片_B::产品:" + postRelatedSkus.get(position).getName() + "_C::" + postRelatedSkus.get(position).getSku() + "_D::_E::_F::" + aid + "_G::" + "免费使用");
                        skuButton.setBackgroundResource(R.drawable.rounded_primary_solid_4dp_background);
                        skuButton.setText("免费试用");
                        skuButton.setTextColor(ContextCompat.getColor(Application.APP.get(), R.color.color_f9d5ae));
                    } else {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Impression", "A::" + "Leads卡片_B::产品:" + postRelatedSkus.get(position).getName() + "_C::" + postRelatedSkus.get(position).getSku() + "_D::_E::_F::" + aid + "_G::" + "了解详情");
                        skuButton.setBackgroundResource(R.drawable.rounded_4dp_fffcb351_background);
                        skuButton.setTextColor(ContextCompat.getColor(Application.APP.get(), R.color.white));
                        skuButton.setText("了解详情");
                    }
                    // Util.isContinuousClick filters quick repeat taps. The listener runs after
                    // relatedSku has returned, so the try/catch around this method does not cover
                    // exceptions thrown on click.
                    skuLayout.setOnClickListener(view -> {
                        if (!Util.isContinuousClick()) {
                            if (postRelatedSkus.get(position).isApply() == 1) {
                                // The trial path needs a non-empty id and lets the screen check
                                // permissions with id, sku and name before the trial flow starts.
                                if (!StringUtil.isEmpty(postRelatedSkus.get(position).getId())) {
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "Leads卡片_B::产品:" + postRelatedSkus.get(position).getName() + "_C::" + postRelatedSkus.get(position).getSku() + "_D::_E::_F::" + aid + "_G::" + "免费使用");
                                    mRootView.judgePermission(postRelatedSkus.get(position).getId(), postRelatedSkus.get(position).getSku(), postRelatedSkus.get(position).getName());
                                }
                            } else {
                                // The learn-more path requires a non-empty artId and passes the
                                // item's id, parsed with Long.parseLong, as PRODUCT_ID to the
                                // detail screen.
                                if (!StringUtil.isEmpty(postRelatedSkus.get(position).getArtId())) {
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "Leads卡片_B::产品:" + postRelatedSkus.get(position).getName() + "_C::" + postRelatedSkus.get(position).getSku() + "_D::_E::_F::" + aid + "_G::" + "了解详情");
                                    Intent intent = new Intent(view.getContext(), QbYouLiaoDetailActivity.class);
                                    intent.putExtra("PRODUCT_ID", Long.parseLong(postRelatedSkus.get(position).getId()));
                                    mRootView.launchActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取试用申请链接，并在网页中打开
     */
    public void toTrial(String id, String sku) {
        // id is parsed as a long to build the request, so it must be numeric. The trial URL comes
        // back in response.data and opens in the web screen with a fixed title and the SKU.
        // Nothing opens when the callback's fail flag is set.
        APIClient.getInstance().apiInterface.samplingUrl(new ProductRequest(Long.parseLong(id))).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> response) {
                try {
                    if (!fail) {
                        Intent intent = new Intent(Application.APP.get(), WebviewActivity.class);
                        intent.putExtra("WEB_URL", response.data);
                        intent.putExtra("ACTIVITY_NAME", "申请试用");
                        // Concatenating with "" turns a null sku into the text "null" rather than
                        // a null extra.
                        intent.putExtra("SKU", "" + sku);
                        mRootView.launchActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set by the last postCommentList call and reused when a row's see-more link is tapped. It
     * stays null until postCommentList has been called.
     */
    FragmentManager fragmentManager;

    /**
     * Author id of the viewed post. It is set from the intent post or from the loaded detail, and
     * the SKU card events append it as their F segment.
     */
    private String aid;

    /**
     * Loads one further page of recommendations through the model, without the detail request. A
     * refresh resets the page to 1 first. The result goes to the private overload, which appends
     * it after the rows already present.
     */
    public void recommendedPost(boolean isRefresh, long id) {
        if (isRefresh) {
            pageNum = 1;
        }
        Map<String, Object> map = ZR.getDataMap();
        // Example: with pageNum 3 this sends page 3 and leaves 4. If the reply is null, the
        // private overload decrements it back to 3.
        map.put("pageNum", pageNum++);
        Map param = ((Map) map.get("param"));
        param.put("contentId", id);
        map.put("param", param);
        mModel.recommendedPost(map).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, List<PostDetail>>(mErrorHandler, false) {
            public void callBack(List<PostDetail> mData) {
                recommendedPost(mData, isRefresh);
            }

            @Override
            public Type getTypeToken() {
                // Supplies the List<PostDetail> element type that the subscriber is parameterised
                // with, which generic erasure would otherwise lose.
                return new TypeToken<List<PostDetail>>() {
                }.getType();
            }
        });

    }
    /**
     * The comment input dialog opened most recently from a row. It is held in a field so the
     * keyboard listener can dismiss it when the keyboard hides.
     */
    private BottomDialog bottomDialog;

    /**
     * Appends recommended posts after the existing rows. The insert start is the list size before
     * addAll. Example: 5 rows plus 10 new ones gives notifyItemRangeInserted(5, 10).
     */
    private void recommendedPost(List<PostDetail> mData, boolean isRefresh) {
            if (mData != null) {
                int param = postDetails.size();
                postDetails.addAll(mData);
                if (isRefresh) {
                    // On refresh, postDetailResponse has just cleared and refilled the list, so a
                    // range notify would not match and the whole adapter is redrawn.
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    recommendAdapter.notifyItemRangeInserted(param, mData.size());
                }
                // After one second the screen is asked to scroll via scrollTo. This is skipped if
                // the view has been cleared by then.
                Poster.getInstance().postDelayed(() -> {
                    if (mRootView != null) {
                        mRootView.scrollTo();
                    }
                }, 1000);

                // An empty page switches the refresh layout to its no-more-data state, so further
                // load-more pulls stop.
                if (mData == null || mData.size() <= 0) {
                    mRootView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }else{
                // A null list means the page was not delivered, so the increment made when
                // requesting it is undone and the next load asks for the same page.
                pageNum--;
            }

    }

    /**
     * Installs a single child-click listener that dispatches by view id. i is the adapter position
     * and indexes postDetails. Events for i > 0 use a recommend-more label with the position in
     * segment D, and events for row 0 use the detail label. Actions that change server state are
     * passed to ZR.isLogin as a callback.
     */
    public void addAdapterClick() {

        recommendAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Read once per tap. The lambdas below capture this PostBo and change its counters and
            // flags, which keeps the row data in step with the views they update.
            PostBo postBo = postDetails.get(i).getPostBo();
            switch (view.getId()) {
                case R.id.iv_celebrity_header:
                case R.id.ll_celebrity:
                case R.id.rv_userIcon:
                case R.id.tv_userName:
                    // Row 0 reports from currentPostBo instead of the row's own post. Both
                    // branches then open the profile of the row's author, identified by aid.
                    if(i>0) {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::厨师头像");
                    }else {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情-评论_B::帖子:" + (StringUtil.isEmpty(currentPostBo.getTitle()) ? "" : currentPostBo.getTitle()) + "_C::" + currentPostBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(currentPostBo.getAid()) ? currentPostBo.getAid() : "") + "_G::厨师头像");
                    }
                    Intent user = new Intent(mRootView.getActivity(), UserActivity.class);
                    user.putExtra("USER_ID", postBo.getAid());
                    mRootView.launchActivity(user);
                    break;
                // Banner taps only record an event here.
                case R.id.img_banner:
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click_Post", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::帖子图片点击");
                    break;
                case R.id.tv_share:
                    // The share itself is delegated to the screen. The two events then record the
                    // share tap and the share dialog being shown.
                    mRootView.onShare(i, postBo);
                    if(i>0) {

                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Share", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()) );
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:推荐更多_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::展示");

                    }else {

                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Share", "A::帖子详情_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()));
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::展示");

                    }
                    break;
                // Both comment entry views open the same input dialog. They differ only in the
                // event action: "Comment" for tvComment and "Input" for tv_comment1.
                case R.id.tv_comment1:
                case R.id.tvComment:
                    ZR.isLogin(mRootView.getActivity(), () -> {
                        if(i>0) {
                            if (view.getId() == R.id.tvComment) {

                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Comment", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));

                            } else {
                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Input", "A::帖子详情:推荐更多-评论_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::评论输入");
                            }

                        }else{
                            if (view.getId() == R.id.tvComment) {

                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Comment", "A::帖子详情_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                            }else{
                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Input", "A::帖子详情-评论_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::评论输入");

                            }
                        }
                        // A new dialog is built on each tap and stored in bottomDialog, replacing
                        // the reference to any earlier one.
                        bottomDialog = new BottomDialog(view.getContext());
                        bottomDialog.setCanceledOnTouchOutside(true);
                        bottomDialog.setContentView(R.layout.dialog_add_tag);
                        // One draft per post is kept in mInputCache under "post_detail_" plus the
                        // post id, for example "post_detail_42". The draft pre-fills the field, is
                        // rewritten on every dismiss, and is set to an empty string after a
                        // successful comment.
                        final String mInput = Application.APP.get().mInputCache.get("post_detail_" + postBo.getId());
                        EditText mEditText = bottomDialog.findViewById(R.id.edit_text);
                        mEditText.setText(mInput);
                        Button button = bottomDialog.findViewById(R.id.confirm_bt);
                        button.setOnClickListener((v) -> {
                            // Empty input shows a toast and keeps the dialog open without sending.
                            if (StringUtil.isEmpty(mEditText.getText())) {
                                ZToast.toast("请输入评论内容");
                                return;
                            }
                            InputMethodManager imm = (InputMethodManager) mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); //强制隐藏键盘
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), mEditText);
                            // dismiss fires the dismiss listener below, which stores the typed
                            // text as the draft. Only the later success callback overwrites that
                            // draft with an empty string, so a failed send keeps the text.
                            bottomDialog.dismiss();
                            Map param = ZR.getDataMap();
                            // The text is read after dismiss. The field still holds it because
                            // only the cache is written on dismiss.
                            param.put("content", mEditText.getText().toString());
                            param.put("contentId", postBo.getId());
                            param.put("createdFrom", 1);
                            APIClient.getInstance().apiInterface.commentTopic(param).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                                @Override
                                public void callBack(RespBody<CommentPostBo> response) {
                                    // On success row i is updated in place instead of being
                                    // reloaded. The comment count goes up by one, both count
                                    // labels are redrawn, and the new comment is added to the
                                    // row's nested list and to the row's data. The view lookups
                                    // rely on row i still being bound.
                                    if (!fail) {
                                        mRootView.successfulOperation();
                                        Application.APP.get().mInputCache.put("post_detail_" + postBo.getId(), "");
                                        ZToast.toast("评论成功");
                                        postBo.setCommentNum(postBo.getCommentNum() + 1);
                                        ((TextView) recommendAdapter.getViewByPosition(i, R.id.tv_comment)).setText(TextViewKtxKt.convertNumToStrUnit(postBo.getCommentNum(), null));
                                        ((TextView) recommendAdapter.getViewByPosition(i, R.id.tv_see_more)).setText(TextViewKtxKt.convertNumToStrUnit(postBo.getCommentNum(), "查看全部%s条评论"));
                                        // The row's nested RecyclerView adapter receives the new
                                        // comment at index 0 when that adapter exists.
                                        PostCommentAdapter postCommentAdapter = ((PostCommentAdapter) ((RecyclerView) recommendAdapter.getViewByPosition(i, R.id.recycler_view)).getAdapter());
                                        if (postCommentAdapter != null) {
                                            postCommentAdapter.addData(0, response.data);
                                        }
                                        // When the row's data has no comment list, one is created
                                        // holding the new comment. When a list exists, the comment
                                        // is appended at its end.
                                        if (recommendAdapter.getMData().get(i).getCommentPostBo() == null) {
                                            recommendAdapter.getMData().get(i).setCommentPostBo(new ArrayList<>());
                                            recommendAdapter.getMData().get(i).getCommentPostBo().add(0,response.data);

                                        } else {
                                            recommendAdapter.getMData().get(i).getCommentPostBo().add(response.data);
                                        }

                                    }
                                }
                            });

                        });
                        // Runs on every dismissal, whether after a send, a tap outside, or the
                        // keyboard listener, so the current text is saved as the draft before the
                        // keyboard is hidden.
                        bottomDialog.setOnDismissListener(dialog -> {
                            Application.APP.get().mInputCache.put("post_detail_" + postBo.getId(), mEditText.getText().toString());
                            InputMethodManager imm = (InputMethodManager) mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); //强制隐藏键盘
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), mEditText);
                        });

                        // The input is requested before the dialog is shown and focused. The
                        // ALWAYS_VISIBLE soft-input mode then keeps the keyboard up while the
                        // dialog window has focus.
                        InputMethodManager inputManager = (InputMethodManager) mRootView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                        bottomDialog.show();
                        mEditText.requestFocus();
                        Window window = bottomDialog.getWindow();
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        // Layout params are copied from the window and then set to full width and
                        // content height, so the dialog spans the screen width.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        if (window != null) {
                            params.copyFrom(window.getAttributes());
                        }
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        if (window != null) {
                            window.setAttributes(params);
                        }
                    });
                    break;
                // Favorite sends the current favoriteStatus and does not read the reply's data. On
                // success the local flag flips between 0 and 1 and the count and label change by
                // one. Example: status 1 with count 8 becomes 0 with count 7 and the label 收藏.
                case R.id.tvFavorite:
                    ZR.isLogin(mRootView.getActivity(), () -> {
                        Map map = ZR.getDataMap();
                        map.put("contentId", postBo.getId());
                        map.put("createdFrom", 1);
                        map.put("toAid", postBo.getAid());
                        map.put("favoriteStatus", postBo.isCollection());
                        APIClient.getInstance().apiInterface.collectTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                            @Override
                            public void callBack(RespBody<Object> response) {
                                try {
                                    if (!fail) {
                                        mRootView.successfulOperation();
                                        // The flip happens before the branch, so the branch tests
                                        // the new state: 0 means the favorite was just removed.
                                        postBo.setCollection(postBo.isCollection() == 0 ? 1 : 0);
                                        if (postBo.isCollection() == 0) {
                                            ZToast.toast("取消收藏成功");

                                            if(i>0) {

                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelCollection", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                            }else {
                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelCollection", "A::帖子详情_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));

                                            }
                                            postBo.setCollectionNum(postBo.getCollectionNum() - 1);

                                            ((TextView) view).setText("收藏");
                                            ((TextView) view).setTextColor(ArmsUtils.getColor(mRootView.getActivity(), R.color.color_1C1C1E));
                                            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collection, 0, 0, 0);
                                        } else {
                                            ZToast.toast("收藏成功");

                                            if(i>0) {

                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Collection", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                            }else {
                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Collection", "A::帖子详情_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));

                                            }
                                            postBo.setCollectionNum(postBo.getCollectionNum() + 1);

                                            ((TextView) view).setText("已收藏");
                                            ((TextView) view).setTextColor(ArmsUtils.getColor(mRootView.getActivity(), R.color.color_FCB351));
                                            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collected, 0, 0, 0);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    });
                    break;
                // Both follow buttons send the author's aid. Here the new state comes from
                // response.data.getStatus(), not from a local toggle: 1 selects the button and
                // shows 已关注, and any other value shows 关注.
                case R.id.tv_attention:
                case R.id.tv_topAttentionChef:
                    ZR.isLogin(mRootView.getActivity(), () -> {
                        Map param = ZR.getDataMap();
                        param.put("followerAid", postBo.getAid());
                        APIClient.getInstance().apiInterface.memberFollow(param).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                            @Override
                            public void callBack(RespBody<MemberFollow> response) {
                                try {
                                    mRootView.successfulOperation();
                                    if (!fail) {
                                        if (response.data.getStatus() == 1) {
                                            ZToast.toast("已关注");
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Follow", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                        } else {
                                            ZToast.toast("已取消关注");
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelFollow", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                        }
                                        ((TextView) view).setSelected(response.data.getStatus() == 1);
                                        ((TextView) view).setText(response.data.getStatus() == 1 ? "已关注" : "关注");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    });
                    break;
                case R.id.share_button:

                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()) + "_G::" + "更多");
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::展示");

                    // The dialog callback's int type selects the action. Values 1 to 5 share
                    // through Shareutils. 6 opens the main screen in a new task with the
                    // "recommend" extra, 8 asks the screen to report the post at row i, 9 asks for
                    // feedback, 10 deletes through deletePost, and 453 only records a close event.
                    PostDetailShareDialog postDetailShareDialog = new PostDetailShareDialog(mRootView.getActivity(), postBo.getAid(), type -> {
                        // 1-5 为分享渠道，其余为弹窗内的操作项
                        if (type <= 5) {
                            // shareType stays empty for type 5, so that event ends with an empty
                            // label.
                            String shareType = "";
                            switch (type) {
                                case 1:
                                    shareType = "微信";
                                    break;
                                case 2:
                                    shareType = "朋友圈";
                                    break;
                                case 3:
                                    shareType = "QQ";
                                    break;
                                case 4:
                                    shareType = "空间";
                                    break;
                            }
                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::" + shareType);
                            Shareutils.shareMyOwn(mRootView.getActivity(), postBo, type);
                        } else {
                            switch (type) {
                                case 6:
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::首页");

                                    Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
                                    intent.putExtra("less", "recommend");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mRootView.launchActivity(intent);
                                    break;
                                case 8:
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::举报");
                                    mRootView.jubao(postBo, i);
                                    break;
                                case 9:
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::反馈");
                                    mRootView.feedback(postBo);
                                    break;
                                case 10:
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::删除");
                                    deletePost(postBo.getId());
                                    break;
                                case 453:
                                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::帖子详情:推荐更多分享弹窗_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::关闭");
                                    break;
                            }
                        }

                    });
                    postDetailShareDialog.show();
                    break;
                // view is the tapped TextView. findViewById matches a view's own id, so it returns
                // that view, and its trimmed text becomes the event label.
                case R.id.tv_see_more:
                    TextView tvSeeMore = view.findViewById(R.id.tv_see_more);
                    if(i>0) {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多-评论_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::" + tvSeeMore.getText().toString().trim());
                    }else {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情-评论_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::" + tvSeeMore.getText().toString().trim());

                    }
                    // Opens the full comment dialog with fragmentManager, which holds whatever the
                    // last postCommentList call stored.
                    postCommentList(fragmentManager, postBo.getId(), postBo.getCommentNum(), postBo,i);
                    break;

                // Like follows the same pattern as favorite. praiseStatus sends the current flag,
                // and on success the flag flips and the count moves by one. A new like shows a
                // ZanDialog2, and isLike tells the screen the new state.
                case R.id.tvThumbUp:
                    ZR.isLogin(mRootView.getActivity(), () -> {
                        Map map = ZR.getDataMap();
                        map.put("contentId", postBo.getId());
                        map.put("createdFrom", 1);
                        map.put("toAid", postBo.getAid());
                        map.put("praiseStatus", postBo.isPraise());
                        APIClient.getInstance().praiseTopic(map, new ZCallBackWithProgress() {
                            @Override
                            public void callBack(RespBody response) {
                                try {
                                    if (!fail) {
                                        mRootView.successfulOperation();
                                        postBo.setPraise(postBo.isPraise() == 0 ? 1 : 0);
                                        if (postBo.isPraise() == 1) {

                                            if(i>0) {
                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Vote", "A::帖子详情:推荐更多_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                            }else {
                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Vote", "A::帖子详情_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                            }

                                            new ZanDialog2(mRootView.getActivity()).show();
                                            postBo.setPraiseNum(postBo.getPraiseNum() + 1);
                                            ((TextView) view).setText(TextViewKtxKt.convertNumToStrUnit(postBo.getPraiseNum(), null));
                                            ((TextView) view).setTextColor(mRootView.getActivity().getColor(R.color.color_FCB351));
                                            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.thumb_up_selected, 0, 0, 0);
                                            mRootView.isLike(true);
                                        } else {
                                            if(i>0) {
                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelVote", "A::帖子详情:推荐更多_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::" + i + "_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                            }else {
                                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelVote", "A::帖子详情_B::帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : ""));
                                            }
                                            postBo.setPraiseNum(postBo.getPraiseNum() - 1);
                                            String like = TextViewKtxKt.convertNumToStrUnit(postBo.getPraiseNum(), null);
                                            // After an unlike, a count label that is empty or "0"
                                            // is replaced by the text 点赞 instead of a number.
                                            if (TextUtils.isEmpty(like) || TextUtils.equals(like, "0")) {
                                                ((TextView) view).setText("点赞");
                                            } else {
                                                ((TextView) view).setText(like);
                                            }
                                            ((TextView) view).setTextColor(mRootView.getActivity().getColor(R.color.color_1C1C1E));
                                            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
                                            mRootView.isLike(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    });
                    break;
            }
        });
    }

    /**
     * 删除帖子
     */
    public void deletePost(long id) {
        // Asks for confirmation in a dialog attached to the current activity.
        Dialog customDialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
        customDialog.setContentView(R.layout.dialog_save_draft);
        TextView contentTv = customDialog.findViewById(R.id.tvDialogAlertTitle);
        contentTv.setText("是否确定删除该帖子？");
        Button closeBt = customDialog.findViewById(R.id.cancel_bt);
        closeBt.setText("取消");
        Button sureBt = customDialog.findViewById(R.id.confirm_bt);
        sureBt.setText("确定");
        // Confirm sends the delete request and dismisses the dialog right away without waiting for
        // the reply. On success the screen closes itself through killMyself.
        sureBt.setOnClickListener(v -> {
            Map map = ZR.getDataMap();
            map.put("contentId", id);
            APIClient.getInstance().apiInterface.deleteTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                @Override
                public void callBack(RespBody<Object> response) {
                    try {
                        if (!fail) {
                            ZToast.toast("删除成功");
                            mRootView.killMyself();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            customDialog.dismiss();
        });
        // Cancel dismisses the dialog and also finishes the current activity.
        closeBt.setOnClickListener(view -> {
            customDialog.dismiss();
            ZActivityManager.getInstance().getCurrentActivity().finish();
        });
        customDialog.show();
    }

    /**
     * Stores the fragment manager so later see-more taps can use it, then shows the comment dialog
     * for post id with its count, the post and row index i.
     */
    public void postCommentList(FragmentManager supportFragmentManager, long id, int commentNum, PostBo postBo, int i) {
        fragmentManager = supportFragmentManager;

        new AllCommentsDialog(mRootView.getActivity(), supportFragmentManager, id, commentNum, postBo, i).show();
    }

    /**
     * Registers with the activity's keyboard observer. When the keyboard hides, an open comment
     * dialog is dismissed, and its dismiss listener saves the draft. Showing the keyboard does
     * nothing.
     */
    public void setKeyboardVisibilityListener(Activity activity) {
        KeyboardStateObserver.getKeyboardStateObserver(activity).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
            }

            @Override
            public void onKeyboardHide() {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
    }
}
