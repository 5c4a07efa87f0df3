/*
 * Shows the recommendation page: a banner carousel, a scrolling ad bar, a list of activities, a
 * weekly chef list and a product grid that switches between a recommended feed and a newest feed.
 * onViewCreated attaches the adapters and refresh listeners, then loadData and loadBanner issue
 * the network calls, whose ZCallBack handlers fill the adapters when fail is false. One
 * BaseRequest and the currentPage counter are shared by every paged call: each load stamps the
 * page and post-increments, so a reply seeing currentPage of 2 or less replaces the grid and
 * higher values append. postion picks which feed refresh and load-more fetch, and the two tab
 * handlers reset paging. Taps on banner items and the ad bar go through setJump, which maps a
 * numeric link type to an activity intent.
 */
package com.evvotia.cheftalk.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.BannerDefaultAdapter;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.ChooseCaixiActivity;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MyActivitiesActivity;
import com.evvotia.cheftalk.activity.MyChuzhiActivity;
import com.evvotia.cheftalk.activity.MyInviteActivity;
import com.evvotia.cheftalk.activity.MyInviteRecordActivity;
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.activity.SearchQuestionResultActivity;
import com.evvotia.cheftalk.activity.SearchResultActivity;
import com.evvotia.cheftalk.activity.SuggestListActivity;
import com.evvotia.cheftalk.activity.TiaozhanRenWuActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.YouliaoXiangQingActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.evvotia.cheftalk.adapter.ActivityFragmentAdapter;
import com.evvotia.cheftalk.adapter.MoreFragmentAdapter2;
import com.evvotia.cheftalk.adapter.SuggestFragmentAdapter2;
import com.evvotia.cheftalk.app.GlideApp;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.ActivityResponse;
import com.evvotia.cheftalk.resp.ImageResponse;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.SuggestProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.GridSpaceItemDecoration;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.List;

public class SuggestFragment extends Fragment {
    @BindView(R.id.activity_recycler_view)
    RecyclerView activityRecyclerView;
    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Weekly chef list shown in recyclerView; filled by the popularityWeeklyChef reply in
     * loadData.
     */
    SuggestFragmentAdapter2 adapter;
    /**
     * Product grid in moreRecyclerView, fed by both the recommended and the newest feed; its
     * labelA is switched by the two tab handlers.
     */
    MoreFragmentAdapter2 moreAdapter;
    /**
     * Activity list in activityRecyclerView, filled by the topicActivityList reply in loadData.
     */
    ActivityFragmentAdapter activitiesAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.guanggao_layout)
    LinearLayout guanggao_layout;
    @BindView(R.id.ad_tv)
    TextView ad_tv;
    @BindView(R.id.new_tv)
    TextView new_tv;
    @BindView(R.id.suggest_tv)
    TextView suggest_tv;
    /**
     * Last non-empty banner list; the banner's loader and click listener read it by index, so it
     * has to be the same list that setAdUrls handed to the banner.
     */
    List<ImageResponse> images;
    int scrolled;
    /**
     * Next page to request. Callers stamp baseRequest with currentPage++ before the call, so once
     * page 1 is sent this holds 2; reply handlers test currentPage <= 2 to tell a first page
     * (replace) from a later one (append).
     */
    int currentPage = 1;
    /**
     * Shared by the paged calls in loadData, loadData2 and loadNewData, so each of them sends
     * whatever page number was stamped last.
     */
    BaseRequest baseRequest = new BaseRequest();
    /**
     * True while the grid is dragged or flinging, so the idle state resumes Glide only after this
     * listener paused it.
     */
    boolean IsScrolling = false;
    int firstPage = 1;
    /**
     * Set to currentPage when a product page arrives; otherwise only logged.
     */
    int lastPage = 1;
    /**
     * Analytics category sent with click events and copied into all three adapters in onCreate.
     */
    String category = "ChefTalk_Recommand_ChefApp_900074";
    /**
     * Selected grid tab: 0 means the recommended feed, 1 the newest feed; loadData reads it on
     * every refresh and load-more.
     */
    int postion = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SuggestFragmentAdapter2();
        moreAdapter = new MoreFragmentAdapter2(R.layout.more_viewholder);
        activitiesAdapter = new ActivityFragmentAdapter();
        adapter.category = this.category;
        activitiesAdapter.category = this.category;
        moreAdapter.sourceType = "moreProduct";
        moreAdapter.category = this.category;
        // The grid starts on the recommended tab, so labelA matches the label onClickSuggestTv
        // sets.
        moreAdapter.labelA = "A::菜式灵感:推荐";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_suggest, container, false);
        // Binds the @BindView fields and @OnClick handlers to this view; none of those views may
        // be touched before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv)
    public void onClickTv() {
        // Event labels fill the lettered slots A to G joined by underscores; slots with nothing to
        // report are left empty.
        ZApplication.APP.get().sentEvent(category, "Click", "A::菜式灵感_B::_C::_D::_E::_F::_G::菜式分类");
        startActivity(new Intent(getContext(), ChooseCaixiActivity.class));
    }

    @OnClick(R.id.all_suggest)
    public void onClickAllSuggest() {
        ZApplication.APP.get().sentEvent(category, "Click", "A::人气主厨_B::_C::_D::_E::_F::_G::全部");
        startActivity(new Intent(getContext(), SuggestListActivity.class));
    }

    @OnClick(R.id.all_activity)
    public void onClickAllActivity() {
        ZApplication.APP.get().sentEvent(category, "Click", "A::最新活动_B::_C::_D::_E::_F::_G::全部");
        startActivity(new Intent(getContext(), MyActivitiesActivity.class));
    }

    @OnClick(R.id.new_tv)
    public void onClickNewTv() {
        ZApplication.APP.get().sentEvent(category, "Click", "A::菜式灵感:Tab按钮_B::_C::_D::_E::_F::_G::最新");
        moreAdapter.labelA = "A::菜式灵感:最新";
        new_tv.setTextColor(ZR.getColor(R.color.color_ff6a00));
        new_tv.setBackgroundResource(R.drawable.round_rect_new_button_pressed);
        suggest_tv.setTextColor(ZR.getColor(R.color.color_666666));
        suggest_tv.setBackgroundResource(R.drawable.round_rect_new_button_unpressed);
        currentPage = 1;
        // From now on refresh and load-more route through loadNewData, because loadData checks
        // postion.
        postion = 1;
        // Worked example: currentPage 1 is sent as page 1 and becomes 2, so loadNewData's reply
        // sees 2 and replaces the grid instead of appending.
        baseRequest.setPageNum(currentPage++);
        loadNewData();
    }

    @OnClick(R.id.suggest_tv)
    public void onClickSuggestTv() {
        ZApplication.APP.get().sentEvent(category, "Click", "A::菜式灵感:Tab按钮_B::_C::_D::_E::_F::_G::推荐");
        moreAdapter.labelA = "A::菜式灵感:推荐";
        suggest_tv.setTextColor(ZR.getColor(R.color.color_ff6a00));
        suggest_tv.setBackgroundResource(R.drawable.round_rect_new_button_pressed);
        new_tv.setTextColor(ZR.getColor(R.color.color_666666));
        new_tv.setBackgroundResource(R.drawable.round_rect_new_button_unpressed);
        currentPage = 1;
        postion = 0;
        // loadData2 stamps the page itself and fetches only the recommended feed.
        loadData2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d(this + "onViewCreated");
        final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };
        // Reads the theme's list divider and insets it on both sides by staggered_space; the
        // TypedArray is recycled once the drawable has been taken from it.
        final TypedArray a = getContext().obtainStyledAttributes(ATTRS);
        Drawable divider = a.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.staggered_space);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, inset, 0);
        a.recycle();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDivider);
        // Grid spacing uses the same staggered_space inset as the divider.
        moreRecyclerView.addItemDecoration(new GridSpaceItemDecoration(inset, 2));
        activityRecyclerView.setAdapter(activitiesAdapter);
        moreRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        recyclerView.setAdapter(adapter);
        moreRecyclerView.setAdapter(moreAdapter);
        recyclerView.setRecycledViewPool(null);
        moreRecyclerView.setRecycledViewPool(null);
        //开启缓存
        moreRecyclerView.setItemViewCacheSize(20);
        moreRecyclerView.setDrawingCacheEnabled(true);
        //设置缓存的策略
        moreRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //屏蔽 item 刷新时的变更动画
        ((SimpleItemAnimator) moreRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Pauses Glide for as long as the grid moves and resumes it once scrolling stops, so
        // images are not fetched for rows that are only passing by.
        moreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //停止滚动
                        // An idle event with no scroll before it leaves Glide as it is, since
                        // nothing was paused.
                        if (IsScrolling == true) {
                            Glide.with(getContext()).resumeRequests();
                        }
                        IsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: //拖动滚动
                        //滑动时暂停 Glide 加载图片
                        IsScrolling = true;
                        Glide.with(getContext()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //惯性滑动
                        IsScrolling = true;
                        Glide.with(getContext()).pauseRequests();
                        break;
                }
            }
        });
        Logger.d(this + "onViewCreated");
        // Pull-to-refresh restarts paging at 1 and reloads everything, banner included.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                firstPage = 1;
                loadData();
                loadBanner();
            }
        });
        // Load-more calls loadData without resetting, so the current tab's next page is appended;
        // the activity and chef requests also go out again with that page number.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Reset here because fragment fields survive when only the view is recreated, and the
        // first load must ask for page 1.
        currentPage = 1;
        loadData();
        loadBanner();
    }

    private void loadBanner() {
        // Uses its own BaseRequest, so the banner call never changes the shared paging request. A
        // failed call hides the banner; a null or empty list returns early, leaving the banner and
        // images as an earlier load set them.
        APIClient.getInstance().apiInterface
                .getBannerList(new BaseRequest())
                .enqueue(new ZCallBack<RespBody<List<ImageResponse>>>() {
                    @Override
                    public void callBack(RespBody<List<ImageResponse>> response) {
                        if (fail) {
                            banner.setVisibility(View.GONE);
                        } else {
                            if (response.data == null) {
                                return;
                            }
                            if (response.data.isEmpty()) {
                                return;
                            }
                            images = response.data;
                            banner.setVisibility(View.VISIBLE);
                            setAdUrls(banner, images);
                        }
                    }
                });
    }

    public void clearDiskCache(Context context) {
        System.gc();//提议系统回收资源
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                //主动清除内存
                GlideApp.get(context).clearMemory();
                GlideApp.get(getActivity()).clearMemory();
                return null;

            }
        };
    }

    private void loadNewData() {
        // Fetches one page of the newest feed with the page number the caller already stamped into
        // baseRequest; it never sets the page itself. Both refresh and load-more spinners are
        // stopped on every reply, failed or not.
        APIClient.getInstance().apiInterface
                .getNewProduct(baseRequest)
                .enqueue(new ZCallBack<RespBody<List<Product>>>() {
                             @Override
                             public void callBack(RespBody<List<Product>> response) {
                                 refreshLayout.finishRefresh();
                                 refreshLayout.finishLoadMore();
                                 if (!fail) {
                                     lastPage = currentPage;
                                     if (response.data == null || response.data == null || response.data.isEmpty()) {
                                         refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                     } else {
                                         Logger.d("size: " + response.data.size() + " lastPage " + lastPage + " firstPage " + firstPage);
                                         // currentPage was advanced when the request went out, so
                                         // 2 means page 1 came back and the grid is replaced; the
                                         // reply to page 3 sees 4 and appends.
                                         if (currentPage <= 2) {
                                             moreAdapter.setDataByRefresh(response.data);
                                         } else {
                                             moreAdapter.setData(response.data);
                                         }
                                     }
                                 }
                             }
                         }
                );
    }

    /**
     * Loads one round for the whole page: stamps the shared request with currentPage and advances
     * it, then sends the activity, chef and product requests together. The activity and chef
     * replies hand their lists straight to their adapters when fail is false; which product
     * request runs depends on postion.
     */
    private void loadData() {
        clearDiskCache(getContext());
        baseRequest.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface
                .topicActivityList(baseRequest)
                .enqueue(new ZCallBack<RespBody<List<ActivityResponse>>>() {
                             @Override
                             public void callBack(RespBody<List<ActivityResponse>> response) {
                                 if (!fail) {
                                     activitiesAdapter.setData(response.data);
                                 }
                             }
                         }
                );
        APIClient.getInstance().apiInterface
                .popularityWeeklyChef(baseRequest)
                .enqueue(new ZCallBack<RespBody<List<Member>>>() {
                             @Override
                             public void callBack(RespBody<List<Member>> response) {
                                 if (!fail) {
                                     adapter.setData(response.data);
                                 }
                             }
                         }
                );

        // postion 0 fetches the recommended feed here; any other value goes to loadNewData, which
        // reuses the page just stamped above.
        if (postion == 0) {
            APIClient.getInstance().apiInterface
                    .getRecommendProduct(baseRequest)
                    .enqueue(new ZCallBackWithProgress<RespBody<SuggestProduct>>() {
                                 @Override
                                 public void callBack(RespBody<SuggestProduct> response) {
                                     refreshLayout.finishRefresh();
                                     refreshLayout.finishLoadMore();
                                     if (!fail) {
                                         lastPage = currentPage;
                                         // The ad bar is only revisited on a first page, so
                                         // load-more replies leave it untouched. No ad or empty ad
                                         // text hides it; otherwise the text is shown and a tap
                                         // sends the ad content through setJump.
                                         if (currentPage <= 2 && response.data != null) {
                                             if (response.data.getAdContent() == null || StringUtil.isEmpty(response.data.getAdContent().getContent())) {
                                                 guanggao_layout.setVisibility(View.GONE);
                                             } else {
                                                 guanggao_layout.setVisibility(View.VISIBLE);
                                                 ad_tv.setSelected(true);
                                                 ad_tv.setText(response.data.getAdContent().getContent());
                                                 // The listener holds this reply, and it is replaced
                                                 // on each first-page reply that carries an ad.
                                                 guanggao_layout.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                         setJump(response.data.getAdContent());
                                                     }
                                                 });
                                             }
                                         }

                                         // Unlike the ad check, this runs for every page: no data
                                         // or an empty hot list ends paging, otherwise page 1
                                         // replaces the grid and later pages append.
                                         if (response.data == null) {
                                             refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                         } else if (response.data.getHotProductList() == null || response.data.getHotProductList().isEmpty()) {
                                             refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                         } else {
                                             if (currentPage <= 2) {
                                                 moreAdapter.setDataByRefresh(response.data.getHotProductList());
                                             } else {
                                                 moreAdapter.setData(response.data.getHotProductList());
                                             }
                                         }
                                     }
                                 }
                             }
                    );
        } else {
            loadNewData();
        }


    }


    /**
     * Fetches only the recommended feed for the tab switch, stamping and advancing currentPage
     * itself; activities, chefs and banner stay as they are.
     */
    private void loadData2() {
        baseRequest.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface
                .getRecommendProduct(baseRequest)
                .enqueue(new ZCallBackWithProgress<RespBody<SuggestProduct>>() {
                             @Override
                             public void callBack(RespBody<SuggestProduct> response) {
                                 refreshLayout.finishRefresh();
                                 refreshLayout.finishLoadMore();
                                 if (!fail) {
                                     if (response.data == null) {
                                         refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                     } else if (response.data.getHotProductList() == null || response.data.getHotProductList().isEmpty()) {
                                         refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                     } else {
                                         // Here the ad bar is updated only when the reply also has
                                         // a non-empty hot list, so a first page with an ad but no
                                         // products leaves the ad bar in its previous state.
                                         if (currentPage <= 2) {
                                             if (currentPage <= 2) {
                                                 if (response.data.getAdContent() == null || StringUtil.isEmpty(response.data.getAdContent().getContent())) {
                                                     guanggao_layout.setVisibility(View.GONE);
                                                 } else {
                                                     guanggao_layout.setVisibility(View.VISIBLE);
                                                     ad_tv.setSelected(true);
                                                     ad_tv.setText(response.data.getAdContent().getContent());
                                                     guanggao_layout.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View view) {
                                                             setJump(response.data.getAdContent());
                                                         }
                                                     });
                                                 }
                                             }
                                             moreAdapter.setDataByRefresh(response.data.getHotProductList());
                                         } else {
                                             moreAdapter.setData(response.data.getHotProductList());
                                         }
                                     }
                                 }
                             }
                         }
                );

    }

    private void setAdUrls(Banner banner, List<ImageResponse> urls) {
        // Hands the list to the banner together with an image loader and a click listener; both
        // read the images field, which loadBanner sets to the same list passed here as urls.
        banner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object path) {
                // Does nothing once the fragment is no longer attached.
                if (isAdded()) {
                    ImageResponse result = (ImageResponse) path;
                    // The isGa flag on each ImageResponse makes the impression event fire once per
                    // item object, however often the carousel redraws it.
                    if(!result.isGa()) {
                        // Slot D carries the item's index in images, found with indexOf.
                        ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Impression", "A::Banner_B::" + result.getTitle() + "_C::_D::" + images.indexOf(result) + "_E::_F::_G::Banner详情点击");
                        result.setGa(true);
                    }
                    Glide.with(context)
                            .load(result.getImage())
                            .centerCrop()
                            .transform(new RoundedCorners(10))
                            .into(imageView);
                }
            }

            @Override
            public ImageView createImageViewView(Context context) {
                return null;
            }
        }, new BannerDefaultAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position, Object resource) {
                // position indexes images directly, so it relies on the banner reporting positions
                // in the order of the list it was given.
                ImageResponse image = images.get(position);
                ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Click", "A::Banner_B::" + image.getTitle() + "_C::_D::" + position + "_E::_F::_G::Banner详情点击");
                setJump(image);
            }
        });
    }

    /**
     * Turns a link type into navigation: each type from 1 to 32 starts one activity, some passing
     * the link string as an extra, and any other type does nothing. Every branch builds and starts
     * its intent from getContext(), so the fragment has to be attached.
     */
    private void setJump(ImageResponse response) {
        int linkType = response.getLinkType();
        if (linkType == 1) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "recommend");
            getContext().startActivity(intent);
        } else if (linkType == 2) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("main", "talk");
            intent.putExtra("less", "follow");
            getContext().startActivity(intent);
        } else if (linkType == 3) {
            Intent intent = new Intent(getContext(), MyActivitiesActivity.class);
            getContext().startActivity(intent);
        } else if (linkType == 4) {
            Intent intent = new Intent(getContext(), HuaTiXiangQingActivity.class);
            // Types 4, 6, 8, 28, 29 and 30 parse the link with Long.parseLong, which throws
            // NumberFormatException unless the link is a decimal number that fits a long.
            intent.putExtra("TOPIC_ID", Long.parseLong(response.getLink()));
            getContext().startActivity(intent);
        } else if (linkType == 5) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "newlist");
            getContext().startActivity(intent);
        } else if (linkType == 6) {
            Intent intent = new Intent(getContext(), ZuoPinXiangQingActivity.class);
            intent.putExtra("PRODUCT_ID", Long.parseLong(response.getLink()));
            getContext().startActivity(intent);
        } else if (linkType == 7) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "list");
            getContext().startActivity(intent);
        } else if (linkType == 8) {
            Intent intent = new Intent(getContext(), YouliaoXiangQingActivity.class);
            intent.putExtra("PRODUCT_ID", Long.parseLong(response.getLink()));
            getContext().startActivity(intent);
        } else if (linkType == 9) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "comment");
            getContext().startActivity(intent);
        } else if (linkType == 10) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "thumbs");
            getContext().startActivity(intent);
        } else if (linkType == 11) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "follow");
            getContext().startActivity(intent);
        } else if (linkType == 12) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("less", "notice");
            getContext().startActivity(intent);
        } else if (linkType == 13) {
            Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
            getContext().startActivity(intent);
        } else if (linkType == 14) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("main", "ranking");
            getContext().startActivity(intent);
        } else if (linkType == 15) {
            getContext().startActivity(new Intent(getContext(), MyChuzhiActivity.class));
        } else if (linkType == 16) {
            Intent intent = new Intent(getContext(), UserActivity.class);
            intent.putExtra("USER_ID", response.getLink());
            getContext().startActivity(intent);
        } else if (linkType == 17) {
            // Type 17 hands the link as a URI to whatever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(response.getLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } else if (linkType == 18) {
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("WEB_URL", response.getLink());
            getContext().startActivity(intent);
        } else if (linkType == 19) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            // Types 19, 26 and 27 add FLAG_ACTIVITY_NEW_TASK; the other branches launch with
            // default flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("main", "my");
            getContext().startActivity(intent);
        } else if (linkType == 20) {
            Intent intent = new Intent(getContext(), MyInviteActivity.class);
            intent.putExtra("detail", response.getLink());
            getContext().startActivity(intent);
        } else if (linkType == 21) {
            Intent intent = new Intent(getContext(), EditInfoActivity.class);
            intent.putExtra("CONDITION", response.getLink());
            getContext().startActivity(intent);
        } else if (linkType == 22) {
            Intent intent = new Intent(getContext(), SearchResultActivity.class);
            intent.putExtra("CONDITION", response.getLink());
            getContext().startActivity(intent);
        } else if (linkType == 23) {
            Intent intent = new Intent(getContext(), MyInviteActivity.class);
            intent.putExtra("detail", response.getLink());
            // Same target and detail extra as type 20, plus the jump flag.
            intent.putExtra("jump", true);
            getContext().startActivity(intent);
        } else if (linkType == 24) {
            // Only types 24 and 25 catch exceptions; both show the message as a toast, and 24 also
            // shows it in a dialog.
            try {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("isSpecial", true);
                intent.putExtra("WEB_URL", response.getLink());
                // Sends its own analytics category to the web page rather than this fragment's
                // category.
                intent.putExtra("CATEGORY_GA", "Campaign_BannerLinker_ChefApp_900074");
                getContext().startActivity(intent);
            } catch (Exception e) {
                ZToast.toast(e.getMessage());
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("erro" + e.getMessage());
                builder.setCancelable(false);
                builder.show();
            }

        } else if (linkType == 25) {
            try {
                Intent intent = new Intent(getContext(), MyInviteRecordActivity.class);
                // SOURCE_TYPE is fixed at 1 here, with the link passed as CONDITION.
                intent.putExtra("SOURCE_TYPE", 1);
                intent.putExtra("CONDITION", response.getLink());
                getContext().startActivity(intent);
            } catch (Exception e) {
                ZToast.toast(e.getMessage());
            }

        } else if (linkType == 26) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("main", "community");
            intent.putExtra("less", "recommend");
            getContext().startActivity(intent);
        } else if (linkType == 27) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("main", "community");
            intent.putExtra("less", "newlist");
            getContext().startActivity(intent);
        } else if (linkType == 28) {
            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
            intent.putExtra("TOPIC_ID", Long.parseLong(response.getLink()));
            getContext().startActivity(intent);
        } else if (linkType == 29) {
            Intent intent = new Intent(getContext(), AnswerDetailActivity.class);
            intent.putExtra("TOPIC_ID", Long.parseLong(response.getLink()));
            getContext().startActivity(intent);
        } else if (linkType == 30) {
            Intent intent = new Intent(getContext(), MyZhuanChangActivity.class);
            intent.putExtra("TOPIC_ID", Long.parseLong(response.getLink()));
            getContext().startActivity(intent);
        } else if (linkType == 31) {
            Intent intent = new Intent(getContext(), SearchQuestionResultActivity.class);
            intent.putExtra("tagName", response.getLink());
            getContext().startActivity(intent);
        } else if (linkType == 32) {
            Intent intent = new Intent(getContext(), SuggestListActivity.class);
            intent.putExtra("tagName", response.getLink());
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Recommand_ChefApp_900074", "群厨会_推荐列表");
        Logger.d("onresume: " + this);
    }
}
