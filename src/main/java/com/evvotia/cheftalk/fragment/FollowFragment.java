/*
 * Shows a paged feed of posts from followed accounts, with a block of suggested accounts mixed in,
 * inside a pull-to-refresh layout. A refresh, or a resume before the first successful load, resets
 * the paging state and fires two independent requests: getSuggentList for up to ten suggestions
 * and loadData for page 1 of the feed. Both callbacks share suggestList, currentPage and
 * isLoadSecond, and they may return in either order, so each one checks the other's state before
 * placing the suggestion block. Scrolling posts back-to-top messages on EventBus, and an item
 * click records its index so a later PostBo event can replace that item. The comment button opens
 * a bottom dialog that keeps an unsent draft for each post.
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

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.SearchMenuActivity;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg;
import com.evvotia.cheftalk.adapter.FollowAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.receiver.HomeEvent;
import com.evvotia.cheftalk.resp.FollowPageResp;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.SuggestFollowResp;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks only for the search bar id; any other view passed to onClick just runs the
 * tracking hooks.
 */
@NBSInstrumented
public class FollowFragment extends ZBaseFragment implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    private View view;
    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;
    private FollowAdapter mAdapter;


    /**
     * Set true only inside a successful feed callback, so onResume keeps reloading until one feed
     * request succeeds.
     */
    private boolean isLoaded = false;
    /**
     * One-based feed page; it is raised before a load-more request and lowered again when that
     * page comes back empty or fails, so the next load-more asks for the same page.
     */
    private int currentPage = 1;
    private int scroll = 0;
    private int maxScroll = 0;
    private List<SuggestFollowResp> suggestList = new ArrayList<>();
    /**
     * Becomes true once the suggestion block has been placed, or is due to be placed, for the
     * current refresh cycle; it stops a second insertion and tells a late suggestion response to
     * push its list straight to the adapter.
     */
    private boolean isLoadSecond = false;
    /**
     * Analytics category handed to the adapter and used for the scroll event sent in onPause.
     */
    private String mCategory = "ChefTalk_Community_ChefApp_900074";
    int first = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.FollowFragment",
                container);
        view = inflater.inflate(R.layout.fragment_follow, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.FollowFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // setNoMoreData(false) re-enables load-more after an earlier empty page called
        // finishLoadMoreWithNoMoreData; the suggestion list and flags are cleared before both
        // requests so neither callback sees data from the previous cycle.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            suggestList = new ArrayList<>();
            currentPage = 1;
            isLoadSecond = false;
            getSuggentList();
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            loadData();
        });

        mAdapter = new FollowAdapter();
        mAdapter.category = mCategory;
        mAdapter.onCommentClickListener((detail, clickIndex) -> pingLun(detail, clickIndex));
        // Stores the tapped index and raises isClick so onSignEvent can write a returned PostBo
        // back into that row; the analytics label joins segments A through G, with E left empty.
        mAdapter.setOnItemClickListener((OnItemClickListener<RecipeProduct>) (view1, pos, clickIndex) -> {
            this.clickIndex = clickIndex;
            isClick = true;
            String aid = StringUtil.getAbTestValue(pos.getAbTest());
            Application.APP.get().sentEvent(mAdapter.category, "Click_Post", "A::关注-" + aid + "_B::帖子:" + pos.getTitle() + "_C::" + pos.getId() + "_D::" + clickIndex + "_E::" + "_F::" + pos.getAid() + "_G::帖子详情点击");
            Intent intent = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);
            intent.putExtra("TOPIC_ID", pos.getId());
            intent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(pos));
            startActivity(intent);

        });
        recyclerView.setAdapter(mAdapter);
        // 监听recyclerView的滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // oldScroll is the running sum of vertical deltas, so scrolling down then up
                // cancels out; three scrolls of 700 px give 2100, which passes the 1800 threshold
                // in listenerSlideTop.
                oldScroll+=dy;
                Logger.i("FollowFragment onScrolled,dy="+oldScroll);
                listenerSlideTop();
            }
        });
    }

    private int oldScroll;

    private void listenerSlideTop() {
        // Posts on every scroll callback, not only when the state changes: true when the absolute
        // accumulated offset is at least 1800, otherwise false, each time with the second argument
        // 2.
        if (Math.abs(oldScroll) >= 1800) {
            EventBus.getDefault().post(new HomePagerSlideTopMsg(true, 2));
        } else {
            EventBus.getDefault().post(new HomePagerSlideTopMsg(false, 2));
        }
    }

    /**
     * Runs only after the ZR.isLogin check passes. The draft is cached in mInputCache under
     * "post_detail_" plus the post id: it is restored when the dialog opens, saved on dismiss and
     * cleared after a successful post.
     */
    private void pingLun(RecipeProduct mDetail, int position) {
        ZR.isLogin(getContext(), () -> {
            if (mDetail == null) {
                return;
            }
            Dialog dialog = new BottomDialog(getContext());
            dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText et = dialog.findViewById(R.id.edit_text);
            String s = Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId());
            et.setText(s);
            dialog.findViewById(R.id.confirm_bt).setOnClickListener(view -> {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), et);
                // Empty input shows a toast and returns early, so the two tracking exit calls are
                // repeated here because the return skips the ones at the end of the listener.
                if (StringUtil.isEmpty(et.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The dialog is dismissed before the request is sent, so the dismiss listener
                // first caches the typed text as a draft; a successful response then overwrites
                // that draft with an empty value.
                dialog.dismiss();
                String data = et.getText().toString();
                Map dataMap = ZR.getDataMap();
                dataMap.put("content", data);
                dataMap.put("contentId", mDetail.getId());
                dataMap.put("createdFrom", 1);
                APIClient.getInstance().apiInterface.commentTopic(dataMap).enqueue(new ZCallBack<RespBody<CommentPostBo>>() {
                    @Override
                    public void callBack(RespBody<CommentPostBo> response) {
                        try {
                            if (!fail) {
                                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), "");
                                ZToast.toast("评论成功");
                                // The count is raised on the local item and the whole adapter is
                                // redrawn; the feed is not fetched again.
                                mDetail.setCommentNum(mDetail.getCommentNum() + 1);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            dialog.setOnDismissListener(dialog1 -> {
                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), et.getText().toString());
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), et);
            });
            // The keyboard is requested before show(), and SOFT_INPUT_STATE_ALWAYS_VISIBLE is set
            // on the dialog window afterwards so the keyboard still opens once the window exists.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

            dialog.show();//显示对话框
            et.requestFocus();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Copies the current window attributes and then changes only the size, giving a
            // full-width dialog whose height wraps its content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (window != null) {
                lp.copyFrom(window.getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(lp);
            }
        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.FollowFragment");
        super.onResume();
        // 通知返回顶部按钮的显示和隐藏
        listenerSlideTop();
        if (!isLoaded) {
            suggestList = new ArrayList<>();
            currentPage = 1;
            isLoadSecond = false;
            getSuggentList();
            loadData();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.FollowFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        Logger.i("quanbin",
                getClass().getSimpleName() + ";onPause method;maxScroll=" + maxScroll + ";mCategory=" + mCategory);
        // Sends maxScroll as the scroll event value each time the fragment pauses.
        Application.APP.get().sentEvent(mCategory, "Scroll", "" + maxScroll);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (view.getId() == R.id.rlDiscoverFragmentSearchParent) {
            Application.APP.get().sentEvent("Header_ChefApp_900074","Search", "A::HeaderSearch_B::_C::_D::_E::_F::_G::搜索:SearchBar");
            startActivity(new Intent(getContext(), SearchMenuActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Requests feed page currentPage with three items per page; a second map from ZR.getDataMap()
     * is nested under "param".
     */
    private void loadData() {
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);
        dataMap.put("pageSize", 3);
        dataMap.put("param", ZR.getDataMap());
        APIClient.getInstance().apiInterface.getFollowPage(dataMap).enqueue(new ZCallBack<RespBody<List<FollowPageResp>>>() {
            @Override
            public void callBack(RespBody<List<FollowPageResp>> response) {
                // Both indicators are stopped before the fail check, so a failed request or a
                // thrown exception still ends the spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    if (!fail) {
                        isLoaded = true;
                        List<FollowPageResp> data = response.data;
                        // An empty page ends paging. On page 1 the list is replaced by one item
                        // that holds the suggestions, or by an empty list if none have arrived
                        // yet. On a later page the suggestions are handed to the adapter at most
                        // once, and currentPage is stepped back.
                        if (data == null || data.isEmpty()) {
                            if (currentPage != 1) {
                                if (currentPage == 2 && !isLoadSecond) {
                                    isLoadSecond = true;
                                    if (suggestList != null && suggestList.size() > 0) {
                                        mAdapter.setSuggestList(suggestList);
                                    }
                                }
                                currentPage--;
                            } else {
                                // Marking isLoadSecond here makes a suggestion response that
                                // arrives after this empty page call setSuggestList itself.
                                isLoadSecond = true;
                                List<FollowPageResp> list = new ArrayList<>();
                                if (suggestList != null && suggestList.size() > 0) {
                                    FollowPageResp resp = new FollowPageResp();
                                    resp.setFollowers(suggestList);
                                    list.add(resp);
                                }
                                mAdapter.setDataByRefresh(list);
                            }


                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        if (currentPage == 1) {
                            mAdapter.setDataByRefresh(data);
                        } else {
                            // On the first non-empty page 2 of a cycle, the suggestion block is
                            // added to this page's items. It goes just before the point where the
                            // list would reach six items, or at the end if the page is too short.
                            if (currentPage == 2 && !isLoadSecond) {
                                isLoadSecond = true;
                                if (suggestList != null && suggestList.size() > 0) {
                                    FollowPageResp resp = new FollowPageResp();
                                    resp.setFollowers(suggestList);
                                    // Example: with 3 items already shown and 3 new ones, 3 < 3 is
                                    // false, so the block is inserted at index 6-3-1 = 2 of the
                                    // new page; with only 2 new items, 2 < 3 and it is appended.
                                    if (data.size() < (6 - mAdapter.getItemCount())) {
                                        data.add(resp);
                                    } else {
                                        data.add(6 - mAdapter.getItemCount() - 1, resp);
                                    }
                                }
                            }
                            mAdapter.setData(data);
                        }
                    } else {
                        // A failed request rolls back a load-more page so the next attempt repeats
                        // it; page 1 stays at 1.
                        if (currentPage != 1) currentPage--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches page 1 of suggested accounts. When not logged in, the request carries a param map
     * with an aid key instead of the default map.
     */
    private void getSuggentList() {
        Map dataMap = ZR.getDataMap();
        if (!ZPreference.isLogin()) {
            Map map = new HashMap();
            map.put("aid", "");
            dataMap.put("param", map);
        }
        dataMap.put("pageNum", 1);
        APIClient.getInstance().apiInterface.getFirstRecommendFollower(dataMap).enqueue(new ZCallBack<RespBody<List<SuggestFollowResp>>>() {
            @Override
            public void callBack(RespBody<List<SuggestFollowResp>> response) {
                try {
                    if (!fail) {
                        List<SuggestFollowResp> data = response.data;
                        if (data != null && !data.isEmpty()) {
                            List<SuggestFollowResp> list = new ArrayList<>();
                            // Keeps at most the first 10 suggestions, whatever the size of the
                            // response.
                            for (int i = 0; i < data.size(); i++) {
                                if (i == 10) {
                                    break;
                                }
                                list.add(data.get(i));
                            }
                            suggestList = list;
                            // If loadData has already decided to show suggestions, they are pushed
                            // now; otherwise they wait in suggestList until loadData inserts them.
                            if (isLoadSecond) {
                                mAdapter.setSuggestList(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void slideTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Index of the last tapped feed item, together with a flag that is true until a PostBo event
     * has been applied to it.
     */
    private int clickIndex;
    private boolean isClick;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo productList) {
        try {
            if (productList == null) return;
            if (isClick) {
                mAdapter.setItemIndex(clickIndex, productList);
                isClick = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base fragment's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.FollowFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.FollowFragment");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendHomeEvent(HomeEvent productList) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility change to the tracing session before the base fragment handles
        // it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
