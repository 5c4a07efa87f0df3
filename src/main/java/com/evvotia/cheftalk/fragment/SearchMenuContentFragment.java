/*
 * Shows search results for one keyword in four categories (videos, talks, topics and posts), each
 * in its own RecyclerView. The category code shows one list at a time. The active category lives
 * in mSelectType as a localized label, and loadData dispatches on it to one of four loaders. Each
 * loader calls the API with the shared currentPage and fills its adapter, replacing rows on page 1
 * and appending on later pages. Pull-to-refresh resets to page 1 and refetches the per-category
 * counts; load-more advances the page, and loaders step it back when a request fails or a later
 * page comes back empty. The header buttons switch category and reload it. Two @Subscribe handlers
 * take a PostBo that updates a tapped post row and a request to fetch a further page of videos.
 */
package com.evvotia.cheftalk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.video.FetchVideoListEvent;
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel;
import com.evvotia.cheftalk.adapter.MenuClassifyAdapter;
import com.evvotia.cheftalk.adapter.MenuHuaTiAdapter;
import com.evvotia.cheftalk.adapter.MenuPostAdapter;
import com.evvotia.cheftalk.adapter.MenuVideoAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.ReciptThemeList;
import com.evvotia.cheftalk.resp.SearchCountResp;
import com.evvotia.cheftalk.resp.SearchHuTiList;
import com.evvotia.cheftalk.resp.SearchPostResp;
import com.evvotia.cheftalk.resp.VideoListResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.RecycleViewDivider;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class SearchMenuContentFragment extends ZBaseFragment implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * recyclerView holds videos in a two-column grid, recyclerView1 talks, recyclerView2 topics
     * and recyclerView3 posts. Each branch that switches category sets one of them VISIBLE and the
     * other three GONE.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView3;
    /**
     * Replaces the active list when page 1 of a category comes back empty. It is hidden again
     * whenever setSelectType switches category.
     */
    @BindView(R.id.empty_layout)
    View emptyLayout;

    /**
     * The four header buttons are matched by view id in onClick, not by field name: tv_popu
     * selects videos, tv_new talks, tv_post topics and tv_recommend posts. getCount later rewrites
     * each label with its result count appended.
     */
    @BindView(R.id.tv_popu)
    TextView circleTv;//视频

    @BindView(R.id.tv_new)
    TextView htTv;//话题

    @BindView(R.id.tv_post)
    TextView ztTv;//专题

    @BindView(R.id.tv_recommend)
    TextView postTv;//帖子

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One adapter per category, each wired to its list in onViewCreated. The click handlers and
     * loaders reach them directly through these fields.
     */
    private MenuHuaTiAdapter mHuatTiAdapter;

    private MenuVideoAdapter mVideoAdapter;
    private MenuClassifyAdapter mTopicAdapter;

    MenuPostAdapter mPostAdapter;

    @BindView(R.id.tv_menu_type)
    TextView filterTv;

    /**
     * Taken from the CONDITION argument. It picks the starting category and is passed to the video
     * adapter. fetchVideo also compares it with the event group, so video-page requests are only
     * served by the fragment whose condition matches.
     */
    private int type = 0;
    private String title = "";
    /**
     * One-based page number shared by all four loaders. Refresh and category switches reset it to
     * 1. Load-more and fetchVideo increment it, and loaders decrement it again when a later page
     * fails or is empty, so it always names the last page actually shown.
     */
    private int currentPage = 1;
    /**
     * Every branch compares this with equals against a resource string (video, talk, topic, post).
     * It must hold exactly one of those four labels, or loadData loads nothing and setTypeView
     * highlights no button.
     */
    private String mSelectType = "帖子";
    /**
     * Read from the arguments only while it is still empty. After the first read, later passes
     * through onCreateView or onResume keep the value already held.
     */
    private String keyword;
    private String abgroup;
    /**
     * Sent as a request filter only when positive; 0 (the default when the argument is absent)
     * leaves it out.
     */
    private int tagId;
    @BindView(R.id.ll_post)
    LinearLayout postLl;

    /**
     * Set true by any loader whose response did not fail, even an empty one. onResume returns
     * early once it is true, so the first successful load stops later resumes from refetching.
     */
    private boolean isLoaded = false;

    /**
     * Holds currentPage across a pause so onResume can restore the page the user had reached.
     */
    private AtomicInteger realPageNo = new AtomicInteger(1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment", container);
        View view = inflater.inflate(R.layout.fragment_search_content, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // The keyword check keeps a recreated view from re-reading arguments and overwriting a
        // category the user has since switched to.
        if (arguments != null && StringUtil.isEmpty(keyword)) {
            type = arguments.getInt("CONDITION", 0);
            title = arguments.getString("TOPIC_TITLE");
            keyword = arguments.getString("keyword");
            abgroup = arguments.getString("ABGROUP");
            tagId = arguments.getInt("tagId");
            // Maps the condition to a category here: 2 topics, 3 posts, 7 talks, 8 videos, and any
            // other value posts. The visibility block at the end of onViewCreated follows the same
            // mapping.
            if (type == 2) {
                mSelectType = getContext().getResources().getString(R.string.topic);
            } else if (type == 3) {
                mSelectType = getContext().getResources().getString(R.string.post);
            } else if (type == 7) {
                mSelectType = getContext().getResources().getString(R.string.talk);
            } else if (type == 8) {
                mSelectType = getContext().getResources().getString(R.string.video);
            } else {
                mSelectType = getContext().getResources().getString(R.string.post);
            }
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment");
        return view;
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Hides the filter label. setTypeView runs before the buttons get their text so the
        // highlight already matches the category read from the arguments.
        filterTv.setVisibility(View.GONE);
        setTypeView();
        postLl.setVisibility(View.VISIBLE);

        circleTv.setText(getContext().getResources().getString(R.string.video));
        circleTv.setOnClickListener(this);
        htTv.setText(getContext().getResources().getString(R.string.talk));
        htTv.setOnClickListener(this);
        ztTv.setText(getContext().getResources().getString(R.string.topic));
        ztTv.setOnClickListener(this);
        postTv.setText(getContext().getResources().getString(R.string.post));
        postTv.setOnClickListener(this);

        // A refresh clears the no-more-data flag left by an earlier short page, restarts at page 1
        // and refreshes the header counts as well as the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            currentPage = 1;
            getCount();
            loadData();
        });
        // Load-more only advances the page. The loader rolls it back if the new page fails or is
        // empty, so a retry asks for the same page again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            loadData();
        });


        // The video grid uses two columns with a transparent 8dp divider. Each adapter gets the
        // same analytics category string and the keyword.
        mVideoAdapter = new MenuVideoAdapter(type, R.layout.menu_video_viewholder);
        mVideoAdapter.category = "Search_Content_ChefApp_900074";
        mVideoAdapter.setKeyword(keyword);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.addItemDecoration(new RecycleViewDivider((int) ZR.convertDpToPx(8.0F), getContext().getResources().getColor(android.R.color.transparent), null, (int) ZR.convertDpToPx(8.0F)));
        recyclerView.setAdapter(mVideoAdapter);

        mTopicAdapter = new MenuClassifyAdapter(R.layout.menu_classify_viewholder, 1);
        mTopicAdapter.category = "Search_Content_ChefApp_900074";
        mTopicAdapter.setShowLine(true);
        mTopicAdapter.setKeyword(keyword);
        recyclerView2.setAdapter(mTopicAdapter);

        mPostAdapter = new MenuPostAdapter(getContext());
        mPostAdapter.category = "Search_Content_ChefApp_900074";
        mPostAdapter.setKeyword(keyword);
        // A tap on the comment view of a post with zero comments opens the inline comment dialog
        // instead of the detail page. Any other tap records the row in clickIndex and isClick so
        // onSignEvent can later replace that row with the PostBo it receives. It then opens
        // PostDetailsActivity from the current activity, adding commentClick=1 when the comment
        // view was tapped.
        mPostAdapter.setOnItemClickListener((com.evvotia.cheftalk.interf.OnItemClickListener<RecipeProduct>) (View view, RecipeProduct recipeProduct, int position) -> {
            //帖子 点击评论
            if (recipeProduct.getCommentNum() == 0 && view.getId() == R.id.tv_comment) {
                pingLun(recipeProduct, position);
                return;
            }
            clickIndex = position;
            isClick = true;
            Intent intent = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);
            if (view.getId() == R.id.tv_comment) {
                intent.putExtra("commentClick", 1);
            }
            intent.putExtra("TOPIC_ID", recipeProduct.getId());
            intent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(recipeProduct));
            startActivity(intent);
        });
        recyclerView3.setAdapter(mPostAdapter);


        mHuatTiAdapter = new MenuHuaTiAdapter(R.layout.menu_topic_viewholder);
        mHuatTiAdapter.category = "Search_Content_ChefApp_900074";
        mHuatTiAdapter.setKeyword(keyword);
        recyclerView1.setAdapter(mHuatTiAdapter);
        // Shows only the list for the starting category using the onCreateView mapping; 3 and any
        // unknown condition fall through to posts.
        if (type == 7) {
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
        } else if (type == 8) {
            recyclerView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
        } else if (type == 2) {
            recyclerView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            recyclerView3.setVisibility(View.GONE);
        } else if (type == 3) {
            recyclerView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.VISIBLE);
        } else {
            recyclerView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Each button acts only when its category is not already active, so tapping the selected
        // button does not reload it. Otherwise it logs the click, shows its list, empties that
        // adapter so stale rows vanish before the response, and lets setSelectType reload page 1.
        switch (v.getId()) {
            case R.id.tv_popu:
                if (!mSelectType.equals(getContext().getResources().getString(R.string.video))) {
                    Application.APP.get().sentEvent("Search_Content_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::视频");
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView1.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                    mVideoAdapter.setDataByRefresh(new ArrayList());
                    setSelectType(getContext().getResources().getString(R.string.video));
                }
                break;
            case R.id.tv_post:
                if (!mSelectType.equals(getContext().getResources().getString(R.string.topic))) {
                    Application.APP.get().sentEvent("Search_Content_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::专题");
                    recyclerView.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);
                    mTopicAdapter.setDataByRefresh(new ArrayList());
                    setSelectType(getContext().getResources().getString(R.string.topic));
                }
                break;
            case R.id.tv_new:
                if (!mSelectType.equals(getContext().getResources().getString(R.string.talk))) {
                    Application.APP.get().sentEvent("Search_Content_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::话题");
                    recyclerView.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                    mHuatTiAdapter.setDataByRefresh(new ArrayList());
                    setSelectType(getContext().getResources().getString(R.string.talk));
                }
                break;
            case R.id.tv_recommend:
                if (!mSelectType.equals(getContext().getResources().getString(R.string.post))) {
                    Application.APP.get().sentEvent("Search_Content_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::帖子");
                    recyclerView.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    mPostAdapter.setDataByRefresh(new ArrayList());
                    setSelectType(getContext().getResources().getString(R.string.post));
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * mSelectType must be set before setTypeView and loadData because both read it. The page is
     * reset to 1 so the loader replaces rows rather than appending to them, and the no-more-data
     * flag is cleared so load-more works again in the new category.
     */
    private void setSelectType(String type) {
        refreshLayout.setNoMoreData(false);
        mSelectType = type;
        setTypeView();
        currentPage = 1;
        emptyLayout.setVisibility(View.GONE);
        loadData();
    }

    /**
     * 设置不同类型的颜色
     */
    private void setTypeView() {
        // The button whose label equals mSelectType gets the fa6e3d drawable and white text, and
        // the rest get the efefef drawable and color_8F8F8F. The post line tests the negated
        // condition with its operands swapped, which gives the same result.
        circleTv.setBackgroundResource(mSelectType.equals(getContext().getResources().getString(R.string.video)) ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        circleTv.setTextColor(getResources().getColor(mSelectType.equals(getContext().getResources().getString(R.string.video)) ? R.color.lsq_color_white : R.color.color_8F8F8F, null));
        ztTv.setBackgroundResource(mSelectType.equals(getContext().getResources().getString(R.string.topic)) ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        ztTv.setTextColor(getResources().getColor(mSelectType.equals(getContext().getResources().getString(R.string.topic)) ? R.color.lsq_color_white : R.color.color_8F8F8F, null));
        htTv.setBackgroundResource(mSelectType.equals(getContext().getResources().getString(R.string.talk)) ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        htTv.setTextColor(getResources().getColor(mSelectType.equals(getContext().getResources().getString(R.string.talk)) ? R.color.lsq_color_white : R.color.color_8F8F8F, null));
        postTv.setBackgroundResource(!mSelectType.equals(getContext().getResources().getString(R.string.post)) ? R.drawable.rounded_efefef_4dp : R.drawable.rounded_fa6e3d_4dp_background);
        postTv.setTextColor(getResources().getColor(!mSelectType.equals(getContext().getResources().getString(R.string.post)) ? R.color.color_8F8F8F : R.color.lsq_color_white, null));
    }

    /**
     * Asks for per-category totals for the keyword and appends each formatted total to its
     * button's base label. On failure or missing data the labels keep their plain text, and
     * exceptions in the callback are caught and only printed.
     */
    private void getCount() {
        Map dataMap = ZR.getDataMap();
        dataMap.put("keyWord", keyword);
        APIClient.getInstance()
                .apiInterface
                .searchCount(dataMap)
                .enqueue(new ZCallBack<RespBody<SearchCountResp>>() {
                    @Override
                    public void callBack(RespBody<SearchCountResp> response) {
                        try {
                            if (!fail && response.data != null) {
                                circleTv.setText(getContext().getResources().getString(R.string.video) + getFormatCount(response.data.getVideoCount()));
                                htTv.setText(getContext().getResources().getString(R.string.talk) + getFormatCount(response.data.getSubjectCount()));
                                ztTv.setText(getContext().getResources().getString(R.string.topic) + getFormatCount(response.data.getThemeCount()));
                                postTv.setText(getContext().getResources().getString(R.string.post) + getFormatCount(response.data.getContentCount()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Counts under 10000 are shown as plain numbers. Larger ones are floored to thousands and
     * divided by 10 to get a one-decimal ten-thousands figure with a "w" suffix. For example,
     * 12345 gives floor(12.345)=12, then 1.2, shown as "1.2w". Exactly 10000 shows "1.0w" and
     * 99999 shows "9.9w", because the floor never rounds up.
     */
    private String getFormatCount(int count) {
        if (count < 10000) {
            return "" + count;
        } else {
            double temp = Math.floor((double) count / 1000);
            return temp / 10 + "w";
        }
    }

    /**
     * Dispatches on the active label to the matching loader; a label matching none of the four
     * resource strings leaves the call a no-op.
     */
    public void loadData() {
        if (mSelectType.equals(getContext().getResources().getString(R.string.topic))) {
            loadTopicData();
        } else if (mSelectType.equals(getContext().getResources().getString(R.string.talk))) {
            loadHuaTiData();
        } else if (mSelectType.equals(getContext().getResources().getString(R.string.post))) {
            loadPostData();
        } else if (mSelectType.equals(getContext().getResources().getString(R.string.video))) {
            loadVideoData();
        }
    }

    /**
     * Builds a paged request from the current page and keyword, with type and sort supplied by the
     * caller and tagId added only when positive. Only loadTopicData uses it, passing type 2 and
     * sort 0.
     */
    private Map getRquestMap(int type, int sceneType) {
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);
        dataMap.put("keyWord", keyword);
        dataMap.put("type", type);
        dataMap.put("sort", sceneType);
        if (tagId > 0) {
            dataMap.put("tagId", tagId);
        }
        return dataMap;
    }

    /**
     * 话题
     */
    private void loadHuaTiData() {
        // Talks are not paged: the request carries only the keyword as title and ignores
        // currentPage. Every response replaces the whole list.
        Map dataMap = ZR.getDataMap();
        dataMap.put("title", keyword);
        APIClient.getInstance()
                .apiInterface
                .searchHuaTiByType(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<SearchHuTiList>>(false) {
                    @Override
                    public void callBack(RespBody<SearchHuTiList> response) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Called on every response, failed or not, so load-more stays disabled
                            // for talks. Only a refresh or a category switch clears it, and the
                            // next talk response sets it again.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (fail) {
                                return;
                            } else {
                                isLoaded = true;
                            }
                            if (response.data != null && response.data.getSubjects() != null && !response.data.getSubjects().isEmpty()) {
                                // Every item from one response gets the same query id, the current
                                // time in milliseconds as a string. Rows from one request can then
                                // be grouped together.
                                String requesId = "" + new Date().getTime();
                                for (RecipeProduct post : response.data.getSubjects()) {
                                    post.setQueryId(requesId);
                                }

                                // The list is only made visible if talks are still the active
                                // category. A response arriving after the user has switched still
                                // fills the adapter but leaves the other category's list on
                                // screen.
                                if (mSelectType.equals(getContext().getResources().getString(R.string.talk))) {
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView1.setVisibility(View.VISIBLE);
                                }

                                mHuatTiAdapter.setDataByRefresh(response.data.getSubjects());
                            } else {
                                // This empty branch sets visibility without checking the active
                                // category, unlike the filled branch above.
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView1.setVisibility(View.GONE);
                                mHuatTiAdapter.setDataByRefresh(new ArrayList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 专题
     */
    private void loadTopicData() {
        // Topic search is paged through getRquestMap, so the request carries currentPage, the
        // keyword and any positive tagId.
        Map dataMap = getRquestMap(2, 0);
        APIClient.getInstance()
                .apiInterface
                .searchTopicWordByType(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<List<ReciptThemeList>>>(false) {
                    @Override
                    public void callBack(RespBody<List<ReciptThemeList>> response) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (fail) {
                                // A failed later page rolls the page back so the next load-more
                                // asks for it again. A failed page 1 leaves the page at 1 and the
                                // list unchanged.
                                if (currentPage != 1)
                                    currentPage--;
                            } else {
                                isLoaded = true;
                                if (response.data != null && !response.data.isEmpty()) {
                                    String requesId = "" + new Date().getTime();
                                    for (ReciptThemeList post : response.data) {
                                        post.setQueryId(requesId);
                                    }

                                    // Page 1 replaces the adapter contents and may reveal the
                                    // list; later pages are appended with setData.
                                    if (currentPage == 1) {
                                        if (mSelectType.equals(getContext().getResources().getString(R.string.topic))) {
                                            emptyLayout.setVisibility(View.GONE);
                                            recyclerView2.setVisibility(View.VISIBLE);
                                        }
                                        mTopicAdapter.setDataByRefresh(response.data);
                                    } else {
                                        mTopicAdapter.setData(response.data);
                                    }
                                } else {
                                    // An empty later page means the end was reached. For example,
                                    // load-more moves from page 2 to 3, page 3 is empty, the page
                                    // drops back to 2 and load-more is switched off. An empty page
                                    // 1 shows the empty layout and clears the list instead.
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        recyclerView2.setVisibility(View.GONE);
                                        mTopicAdapter.setDataByRefresh(new ArrayList());
                                    }
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetchVideo(FetchVideoListEvent event) {
        // Handles only events whose source is this class's simple name and whose group equals this
        // fragment's condition code. It then advances the page and fetches it without touching the
        // on-screen grid.
        String simpleName = SearchMenuContentFragment.class.getSimpleName();
        if (simpleName.equals(event.getSource())) {
            if (event.getGroup().equals(type)) {
                Logger.i("FetchVideoListEvent;fetchVideo method; call loadVideoDataForMsg");
                currentPage = currentPage + 1;
                loadVideoDataForMsg();
            }
        }
    }

    /**
     * Uses the same request as loadVideoData but only publishes results. It posts on EventBus the
     * converted VideoItemModel list, or an empty list on failure or an empty page, so a subscriber
     * always gets an answer. It never finishes the refresh layout or sets isLoaded. A failed later
     * page rolls currentPage back, and exceptions are dropped silently.
     */
    private void loadVideoDataForMsg() {
        Logger.i("FetchVideoListEvent;loadVideoDataForMsg method");
        Map dataMap = ZR.getDataMap();
        // Expects the map from ZR.getDataMap to already hold a Map under "param". The keyword is
        // written into that inner map and the map is put back, while the page number goes on the
        // outer map.
        Map param = (Map) dataMap.get("param");
        dataMap.put("pageNum", currentPage);
        param.put("keyWord", keyword);
        dataMap.put("param", param);

        APIClient.getInstance()
                .apiInterface
                .searchVideoByType(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<List<VideoListResponse.VideoList>>>(false) {
                    @Override
                    public void callBack(RespBody<List<VideoListResponse.VideoList>> response) {
                        try {
                            if (fail) {
                                if (currentPage != 1)
                                    currentPage--;
                                List<VideoItemModel> data = new ArrayList<>();
                                EventBus.getDefault().post(data);
                            } else {
                                if (response.data != null && !response.data.isEmpty()) {
                                    ArrayList<VideoItemModel> data = VideoItemModel.Companion.convert(response.data);
                                    EventBus.getDefault().post(data);
                                } else {
                                    ArrayList<VideoItemModel> data = new ArrayList<>();
                                    EventBus.getDefault().post(data);
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }
                });
    }


    /**
     * 视频
     */
    private void loadVideoData() {
        // The video request carries the page on the outer map and the keyword inside "param", and
        // relies on getDataMap providing that inner map, as loadVideoDataForMsg does.
        Map dataMap = ZR.getDataMap();
        Map param = (Map) dataMap.get("param");
        dataMap.put("pageNum", currentPage);
        param.put("keyWord", keyword);
        dataMap.put("param", param);
        APIClient.getInstance()
                .apiInterface
                .searchVideoByType(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<List<VideoListResponse.VideoList>>>(false) {
                    @Override
                    public void callBack(RespBody<List<VideoListResponse.VideoList>> response) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (fail) {
                                if (currentPage != 1)
                                    currentPage--;
                            } else {
                                isLoaded = true;
                                if (response.data != null && !response.data.isEmpty()) {
                                    // Page 1 replaces the grid. A later page is appended and also
                                    // posted on EventBus as VideoItemModel items, so a subscriber
                                    // holding the video list receives the same new page the grid
                                    // shows.
                                    if (currentPage == 1) {
                                        if (mSelectType.equals(getContext().getResources().getString(R.string.video))) {
                                            emptyLayout.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                        mVideoAdapter.setDataByRefresh(response.data);

                                    } else {
                                        mVideoAdapter.setData(response.data);
                                        ArrayList<VideoItemModel> data = VideoItemModel.Companion.convert(response.data);
                                        EventBus.getDefault().post(data);
                                    }
                                } else {
                                    // An empty page rolls a later page back or shows the empty
                                    // layout on page 1, disables load-more, and posts an empty
                                    // list so a waiting subscriber learns there is nothing more.
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        mVideoAdapter.setDataByRefresh(new ArrayList());
                                    }
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    if (response.data == null || response.data.isEmpty()) {
                                        List<VideoItemModel> data = new ArrayList<>();
                                        EventBus.getDefault().post(data);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 帖子
     */
    private void loadPostData() {
        // Posts are searched with the keyword as searchWord inside a fresh inner param map, with
        // the page on the outer map.
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);
        Map param = ZR.getDataMap();
        param.put("searchWord", keyword);
        dataMap.put("param", param);
        APIClient.getInstance()
                .apiInterface
                .searchPostByType(dataMap)
                .enqueue(new ZCallBack<RespBody<List<SearchPostResp>>>() {
                    @Override
                    public void callBack(RespBody<List<SearchPostResp>> response) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (fail) {
                                if (currentPage != 1)
                                    currentPage--;
                            } else {
                                isLoaded = true;
                                if (response.data != null && !response.data.isEmpty()) {
                                    // Entries without a PostBo are skipped, so a page of 3 results
                                    // where one has none adds 2 rows. A page whose entries all
                                    // lack one still counts as non-empty, keeps the page number
                                    // and leaves load-more on.
                                    String requesId = "" + new Date().getTime();
                                    List<RecipeProduct> temp = new ArrayList();
                                    for (SearchPostResp searchResp : response.data) {
                                        if (searchResp.getPostBo() != null) {
                                            RecipeProduct postBo = searchResp.getPostBo();
                                            postBo.setQueryId(requesId);
                                            temp.add(postBo);
                                        }
                                    }
                                    if (currentPage == 1) {
                                        if (mSelectType.equals(getContext().getResources().getString(R.string.post))) {
                                            emptyLayout.setVisibility(View.GONE);
                                            recyclerView3.setVisibility(View.VISIBLE);
                                        }
                                        mPostAdapter.setDataByRefresh(temp);
                                    } else {
                                        mPostAdapter.setData(temp);
                                    }
                                } else {
                                    // Same end-of-results handling as the topic loader: step a
                                    // later page back, or show the empty layout when page 1 is
                                    // empty, then switch load-more off.
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        recyclerView3.setVisibility(View.GONE);
                                        mPostAdapter.setDataByRefresh(new ArrayList());
                                    }
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        // Saved after super.onPause so onResume can put the page back even if currentPage changes
        // while the fragment is paused.
        realPageNo.set(currentPage);// 保存当前页码
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment");
        super.onResume();
        // The restored page only survives when a load has already succeeded. Otherwise the code
        // below resets it to 1 before the first load.
        currentPage = realPageNo.get();// 恢复页码
        if (isLoaded) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment");
            return;
        }
        Bundle arguments = getArguments();
        // This mapping differs from onCreateView's: 2 topics, 4 videos, 5 talks, and every other
        // value posts. Because of the keyword check it only applies when onCreateView left the
        // keyword empty.
        if (arguments != null && StringUtil.isEmpty(keyword)) {
            type = arguments.getInt("CONDITION", 0);
            title = arguments.getString("TOPIC_TITLE");
            keyword = arguments.getString("keyword");
            abgroup = arguments.getString("ABGROUP");
            tagId = arguments.getInt("tagId");
            if (type == 2) {
                mSelectType = getContext().getResources().getString(R.string.topic);
            } else if (type == 4) {
                mSelectType = getContext().getResources().getString(R.string.video);
            } else if (type == 5) {
                mSelectType = getContext().getResources().getString(R.string.talk);
            } else {
                mSelectType = getContext().getResources().getString(R.string.post);
            }
        }
        // First load of the fragment: fetch the counts and page 1 of the active category. This
        // repeats on each resume until some loader sets isLoaded.
        getCount();
        currentPage = 1;
        loadData();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment");
    }

    /**
     * 评论帖子
     *
     * @param mDetail
     */
    private void pingLun(RecipeProduct mDetail, int position) {
        // The dialog is built inside the callback passed to ZR.isLogin, and a null post stops it
        // before anything is shown.
        ZR.isLogin(getContext(), () -> {

            if (mDetail == null) return;
            Dialog dialog = new BottomDialog(getContext());

            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);

            EditText text = dialog.findViewById(R.id.edit_text);
            // Drafts are cached per post under "post_detail_" plus the post id. The field is
            // prefilled from that cache, so text typed earlier and dismissed comes back.
            text.setText(Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId()));
            (dialog.findViewById(R.id.confirm_bt)).setOnClickListener(v -> {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(text.getWindowToken(), 0); //隐藏键盘
                //隐藏两种键盘
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), text);

                // Blank input only shows a toast and keeps the dialog open. The instrumentation
                // exit calls still run before the early return so the click-tracking enter and
                // exit calls stay paired.
                if (StringUtil.isEmpty(text.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing first fires the dismiss listener, which saves the typed text as the
                // draft. The success callback then clears that draft, so a failed send leaves the
                // comment cached for the next attempt.
                dialog.dismiss();
                String comment = text.getText().toString();
                Map dataMap = ZR.getDataMap();
                dataMap.put("content", comment);
                dataMap.put("contentId", mDetail.getId());
                dataMap.put("createdFrom", 1);
                APIClient.getInstance()
                        .apiInterface
                        .commentTopic(dataMap)
                        .enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                            @Override
                            public void callBack(RespBody<CommentPostBo> response) {
                                try {
                                    if (fail) {
                                        return;
                                    }
                                    Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), "");
                                    ZToast.toast("评论成功");
                                    // Bumps only the local comment count and redraws the list.
                                    // Because the count is now non-zero, a later tap on this
                                    // post's comment view opens the detail page instead of this
                                    // dialog.
                                    mDetail.setCommentNum(mDetail.getCommentNum() + 1);
                                    mPostAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Every dismissal, whether by confirm, back or an outside touch, stores the current
            // text as the draft and hides both kinds of soft keyboard.
            dialog.setOnDismissListener(dialog1 -> {
                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), text.getText().toString());
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(text.getWindowToken(), 0); //隐藏键盘
                //隐藏两种键盘
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), text);
            });
            // 自动弹出键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested before show. Focusing the field and setting
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE afterwards keep it up once the window exists.
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            text.requestFocus();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // The existing window attributes are copied first so that only width and height
            // change, stretching the dialog to full width at content height.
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
    }

    /**
     * Set by a post row tap and consumed once by onSignEvent. clickIndex is the adapter position
     * of that row.
     */
    private boolean isClick;
    private int clickIndex;

    /**
     * Replaces the tapped row with the PostBo posted back, and only once per tap, because isClick
     * is cleared afterwards. A PostBo arriving with no pending tap is ignored, and exceptions from
     * the adapter are caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo postBo) {
        try {
            if (postBo != null) {
                if (isClick) {
                    mPostAdapter.setItemIndex(clickIndex, postBo);
                    isClick = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The trace is started before super.onCreate so the fragment's whole creation is measured.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility change to the instrumentation session before the base class
        // handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {

        // The session start and end calls wrap super.onStart so the time spent starting the
        // fragment falls between them.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.SearchMenuContentFragment");
    }

}
