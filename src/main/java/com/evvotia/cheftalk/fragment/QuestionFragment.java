/*
 * Shows a question list under a horizontal strip of tags fetched from the server, with
 * pull-to-refresh and load-more paging. On first resume kitchenCircleMenu loads the tags, selects
 * the first one and builds the tag adapter. The selected tag's type then decides which endpoint
 * fills the shared QuestionesFragmentAdapter: type 2 uses loadSuggestData, type 1 uses loadData,
 * and any other type uses getMenuList with the tag's id. Every loader shares currentPage, type and
 * menuId, so a tab change must reset currentPage to 1 and set type before loading. Each loader
 * post-increments currentPage while building its request.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.SearchCaixiFeileiActivity;
import com.evvotia.cheftalk.adapter.QuestionesFragmentAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.BaseMenuList;
import com.evvotia.cheftalk.bean.MenuTag;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.SuggestQuestionResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;
import java.util.Map;

/**
 * The tracing annotation works with the NBS session calls in the lifecycle overrides, which wrap
 * each callback for the tracing SDK.
 */
@NBSInstrumented
public class QuestionFragment extends ZBaseFragment {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_tag)
    RecyclerView mRecyclerView;
    /**
     * Rebuilt on every successful tag response, so its click listener always works on the list
     * currently held in menuTags.
     */
    private BaseQuickAdapter<MenuTag, BaseViewHolder> tagAdapter;
    /**
     * Tags from the last successful tag response. A state above 0 marks the selected tag; a click
     * sets the clicked tag to 1 and every other tag to 0.
     */
    private List<MenuTag> menuTags;
    /**
     * Used only when the selected tag's type is neither 1 nor 2, and reused by load-more for later
     * pages of the same tag.
     */
    private int menuId;
    /**
     * Picks the loader in initData and in load-more: 2 uses loadSuggestData, 1 uses loadData, any
     * other value uses getMenuList. It stays 1 until a tag response sets it.
     */
    private int type = 1;
    /**
     * Only a non-failed response in loadSuggestData or loadData sets this to true. onResume
     * refetches the tags while it is false, and onCreateView clears it, so a recreated view
     * fetches the tags again.
     */
    boolean dataLoaded;
    /**
     * Copied into the adapter's isNew each time it changes, so the adapter sees the current mode.
     */
    boolean isNew;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so the same instance is attached in
        // onViewCreated each time the view is rebuilt.
        questionesFragmentAdapter = new QuestionesFragmentAdapter();
        // category is set by a field initializer, which runs before onCreate, so it already holds
        // its value here even though it is declared below.
        questionesFragmentAdapter.category = category;

        questionesFragmentAdapter.labelA = "A::问答列表:推荐";
    }


    QuestionesFragmentAdapter questionesFragmentAdapter;
    /**
     * Page number of the next request. The loaders send it and then increment it, so a callback
     * that sees 2 or less knows it answered page 1.
     */
    int currentPage = 1;
    String category = "ChefTalk_Q&A_ChefApp_900074";


    /**
     * Switches to the 最新 mode and reloads page 1 through loadSuggestData directly, whatever the
     * current type is.
     */
    public void onClickNewTv() {
        Application.APP.get().sentEvent(category, "Click", "A::问答列表:Tab按钮_B::_C::_D::_E::_F::_G::最新");
        //新的
        isNew = true;

        questionesFragmentAdapter.labelA = "A::问答列表:最新";
        questionesFragmentAdapter.isNew = isNew;
        currentPage = 1;
        loadSuggestData();
    }

    /**
     * 点击 推荐
     */
    public void onClickSuggestTv() {
        questionesFragmentAdapter.labelA = "A::问答列表:推荐";
        Application.APP.get().sentEvent(category, "Click", "A::问答列表:Tab按钮_B::_C::_D::_E::_F::_G::推荐");
        //点击了 推荐模块 加载数据
        currentPage = 1;
        isNew = false;
        questionesFragmentAdapter.isNew = isNew;
        // Unlike onClickNewTv, this goes through initData, so the current type still decides which
        // endpoint answers.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.QuestionFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_questiones, container, false);
        ButterKnife.bind(this, view);

        // A rebuilt view starts paging again from page 1.
        currentPage = 1;


        // Cleared so that the next onResume fetches the tags again for this view.
        dataLoaded = false;

        // Horizontal layout for the tag strip. Its adapter is set later, when the tag response
        // arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.QuestionFragment");
        return view;
    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.QuestionFragment");
        super.onResume();

        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Q&A_ChefApp_900074", "群厨会_厨圈");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        // Fetches the tags only while no list page has loaded since the view was created.
        if (!dataLoaded) {
            kitchenCircleMenu();
        }

        // Started on every resume and finished in onPause, so the counter runs only while the
        // fragment is resumed.
        BrowserTimeCounterDown.startTick();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.QuestionFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();

        BrowserTimeCounterDown.finish();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setAdapter(questionesFragmentAdapter);
        // Divider height of 15 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext(), (int) ZR.convertDpToPx(15f)));


        // Pull-to-refresh resets paging and reloads page 1 from whichever endpoint the current
        // type selects.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            initData();
        });

        // Load-more keeps currentPage as it is, so the chosen loader requests the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (type == 2)
                loadSuggestData();
            else if (type == 1)
                loadData();
            else {
                getMenuList(menuId);

            }
        });

    }


    @OnClick(R.id.iv_menu)
    public void onClickCaixi() {
        Application.APP.get().sentEvent(category, "Click", "A::问答列表:_B::_C::_D::_E::_F::_G::问答分类");
        // Opens the category search screen. The list is not reloaded on return.
        startActivity(new Intent(getContext(), SearchCaixiFeileiActivity.class));
    }

    private void kitchenCircleMenu() {
        // Tag request built from the shared base parameter map; the callback runs once per
        // response.
        APIClient.getInstance().apiInterface.kitchenCircleMenu(ZR.getDataMap()).enqueue(new ZCallBack<RespBody<List<MenuTag>>>() {
            @Override
            public void callBack(RespBody<List<MenuTag>> bean) {
                try {
                    // A failed response leaves the tags, the strip and the list unchanged.
                    if (fail) {
                    } else {
                        // Cleared even on success; only a list loader sets it, so onResume keeps
                        // refetching tags until a list page loads.
                        dataLoaded = false;
                        menuTags = bean.data;
                        // With a null or empty tag list no list loader runs, but the strip adapter
                        // below is still built over that list.
                        if (menuTags != null && menuTags.size() > 0) {

                            // The first tag starts selected, and its type decides the first list
                            // to load.
                            menuTags.get(0).setState(1);
                            currentPage = 1;
                            type = menuTags.get(0).getType();
                            isNew = false;
                            questionesFragmentAdapter.isNew = isNew;
                            if (menuTags.get(0).getType() == 1) {
                                Application.APP.get().sentEvent(category, "Click", "A::问答列表:Tab按钮_B::_C::_D::_E::_F::_G::推荐");
                                questionesFragmentAdapter.labelA = "A::问答列表:推荐";
                                // Unlike a click on the 推荐 tag, the first-tag path leaves isNew
                                // true.
                                isNew = true;
                                questionesFragmentAdapter.isNew = isNew;
                                initData();
                            } else if (menuTags.get(0).getType() == 2) {
                                Application.APP.get().sentEvent(category, "Click", "A::问答列表:Tab按钮_B::_C::_D::_E::_F::_G::最新");
                                questionesFragmentAdapter.labelA = "A::问答列表:最新";
                                loadSuggestData();
                            } else {
                                // Other tag types page through getMenuList by tag id. menuId is
                                // stored so load-more can request the following pages.
                                menuId = menuTags.get(0).getId();
                                questionesFragmentAdapter.labelA = "A::问答列表:" + menuTags.get(0).getTitle();
                                getMenuList(menuId);
                            }


                        }


                        // The adapter holds menuTags itself, so the state changes made in the
                        // click handler show after notifyDataSetChanged.
                        mRecyclerView.setAdapter(tagAdapter = new BaseQuickAdapter<MenuTag, BaseViewHolder>(R.layout.tag_item, menuTags) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, MenuTag o) {
                                baseViewHolder.setText(R.id.tv_tag, o.getTitle());
                                // Selected tags get the pressed background and orange text, and
                                // all others get the unpressed style.
                                if (o.getState() > 0) {
                                    baseViewHolder.setBackgroundResource(R.id.tv_tag, R.drawable.round_rect_new_button_pressed);

                                    baseViewHolder.setTextColorRes(R.id.tv_tag, R.color.color_ff6a00);
                                } else {

                                    baseViewHolder.setBackgroundResource(R.id.tv_tag, R.drawable.round_rect_new_button_unpressed);
                                    baseViewHolder.setTextColorRes(R.id.tv_tag, R.color.color_666666);

                                }

                            }
                        });
                        // Registers tv_tag for child clicks. Tag selection itself happens in the
                        // item click listener below.
                        tagAdapter.addChildClickViewIds(R.id.tv_tag);

                        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // Single selection: clicking position 2 of 4 tags leaves the states as
                            // 0, 0, 1, 0.
                            menuTags.get(position).setState(1);

                            for (int index = 0; index < menuTags.size(); index++) {
                                if (index != position) {
                                    menuTags.get(index).setState(0);
                                }
                            }
                            // Redraws the whole strip, because two items change style: the new
                            // selection and the old one.
                            adapter.notifyDataSetChanged();
                            // Resets paging and records the tag's type before loading, so later
                            // load-more calls use the same endpoint.
                            currentPage = 1;
                            type = menuTags.get(position).getType();
                            isNew = false;
                            questionesFragmentAdapter.isNew = isNew;

                            Application.APP.get().sentEvent(category, "Click", "A::问答列表:Tab按钮_B::_C::_D::_E::_F::_G::" + menuTags.get(position).getTitle());
                            // Same dispatch as for the first tag in the response, with the label
                            // taken from the clicked tag.
                            if (menuTags.get(position).getType() == 1) {
                                isNew = true;
                                questionesFragmentAdapter.isNew = isNew;

                                questionesFragmentAdapter.labelA = "A::问答列表:推荐";
                                initData();
                            } else if (menuTags.get(position).getType() == 2) {
                                questionesFragmentAdapter.labelA = "A::问答列表:最新";
                                loadSuggestData();
                            } else {
                                menuId = menuTags.get(position).getId();
                                questionesFragmentAdapter.labelA = "A::问答列表:" + menuTags.get(position).getTitle();
                                getMenuList(menuId);

                            }
                        });
                    }
                } catch (Exception e) {
                    // Exceptions in the callback are printed and swallowed, so a malformed
                    // response leaves the screen as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void getMenuList(int menu_id) {

        Map<String, Object> requestMap = ZR.getDataMap();
        requestMap.put("menu_id", menu_id);
        // Sends the current page, then increments it. With currentPage 1, page 1 is requested and
        // the field becomes 2 before the reply arrives.
        requestMap.put("pageNum", currentPage++);
        APIClient.getInstance().apiInterface.getMenuList(requestMap).enqueue(new ZCallBack<RespBody<BaseMenuList>>() {
            @Override
            public void callBack(RespBody<BaseMenuList> bean) {
                try {

                    // Both indicators are finished because the callback does not know whether a
                    // refresh or a load-more started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {

                    } else {

                        // No empty check here, so an empty menu list still shows the list area.
                        refreshLayout.setVisibility(View.VISIBLE);

                        // currentPage of 2 means page 1 was requested, so the list is replaced. A
                        // higher value means a later page, and it is appended.
                        if (currentPage <= 2) {
                            questionesFragmentAdapter.setDataByRefresh(bean.data.getMenuList());
                        } else {
                            questionesFragmentAdapter.setData(bean.data.getMenuList());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same type dispatch as load-more. Callers reset currentPage first when they want page 1.
     */
    private void initData() {
        if (type == 2)
            loadSuggestData();
        else if (type == 1)
            loadData();
        else {
            getMenuList(menuId);

        }
    }

    private void loadSuggestData() {
        BaseRequest request = new BaseRequest();
        // Post-increment, as in getMenuList, so the callback's currentPage is one more than the
        // page that was requested.
        request.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface.communityTopicRecommendNest(request).enqueue(new ZCallBack<RespBody<List<CommentDetail>>>() {
            @Override
            public void callBack(RespBody<List<CommentDetail>> bean) {
                try {

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {

                    } else {
                        dataLoaded = true;
                        // An empty reply on page 1 clears the list and hides the refresh layout.
                        // On any page it turns off further load-more.
                        if (bean.data == null || bean.data.isEmpty()) {
                            if (currentPage <= 2) {
                                questionesFragmentAdapter.setDataByRefresh(null);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Called on every empty reply, including page 1, so load-more stays
                            // off until the layout is reset.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        // Made visible again, since an earlier empty first page may have hidden
                        // it.
                        refreshLayout.setVisibility(View.VISIBLE);

                        if (currentPage <= 2) {
                            questionesFragmentAdapter.setDataByRefresh(bean.data);
                        } else {
                            questionesFragmentAdapter.setData(bean.data);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {

        BaseRequest request = new BaseRequest();
        request.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface.communityKitchenCircle(request).enqueue(new ZCallBack<RespBody<SuggestQuestionResponse>>() {
            @Override
            public void callBack(RespBody<SuggestQuestionResponse> bean) {
                try {

                    refreshLayout.finishRefresh();

                    refreshLayout.finishLoadMore();
                    if (fail) {
                    } else {
                        dataLoaded = true;

                        // Emptiness is checked on getAll(), the list that is shown. A null data
                        // object counts as empty.
                        if (bean.data == null || bean.data.getAll().isEmpty()) {
                            if (currentPage <= 2) {
                                questionesFragmentAdapter.setDataByRefresh(null);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        refreshLayout.setVisibility(View.VISIBLE);

                        if (currentPage <= 2) {
                            // As in the other loaders, a callback value of 2 or less means page 1,
                            // so the list is replaced instead of appended.
                            questionesFragmentAdapter.setDataByRefresh(bean.data.getAll());
                        } else {
                            questionesFragmentAdapter.setData(bean.data.getAll());
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onDetach() {
        Logger.d(toString() + "onDetach");
        super.onDetach();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.evvotia.cheftalk.fragment.QuestionFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.QuestionFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
