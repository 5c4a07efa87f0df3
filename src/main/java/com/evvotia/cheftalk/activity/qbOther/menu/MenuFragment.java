/*
 * Shows a recipe screen: a header holding a search bar, a grid of category shortcuts and a row of
 * recipe-type tabs, placed above a two-column recipe list with pull-to-refresh and load-more.
 * onViewCreated wires the adapters and listeners and requests the shortcut grid. The first
 * onResume requests the tab list, which selects the first tab and calls loadDishesList.
 * loadDishesList sends the selected tab id and type with currentPage, and its callback hands
 * results to the adapter through one of three setters, rolling currentPage back when a later page
 * fails or comes back empty. Scroll depth per tab is kept in tabIndexMaxScrollMap and reported as
 * an event on a tab switch and on pause.
 */
package com.evvotia.cheftalk.activity.qbOther.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MenuClassifyActivity;
import com.evvotia.cheftalk.activity.SearchMenuActivity;
import com.evvotia.cheftalk.activity.qb.extension.RecyclerViewExtensionKt;
import com.evvotia.cheftalk.activity.qb.module.homePage.ShowMenuFragmentEventMsg;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter;
import com.evvotia.cheftalk.adapter.MenuTypeAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.MenuList;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MySpaceItemDecoration;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.HeaderFooterRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class MenuFragment extends ZBaseFragment implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    View view;
    HeaderFooterRecyclerView libraryRv;
    RelativeLayout searchHeader;
    View searchLayout;
    TextView searchTv;
    GridLayout menuGl;
    RecyclerView menuTypeRv;
    private MenuTypeAdapter mMenuTypeAdapter;
    /**
     * Index in menuTypeList of the tab whose scroll depth is being tracked; on a tab switch it
     * changes only after the old tab's depth has been reported.
     */
    private int menuTypeListPosition = 0;
    private List<MenuList> menuTypeList = new ArrayList<>();
    private List<MenuList> menuList = new ArrayList<>();
    private MenuDishesAdapter mDishesAdapter;
    /**
     * Event category sent with click and scroll events and given to the dishes adapter; scroll
     * events append "::" and the tab name.
     */
    private String mCategory = "ChefTalk_Home_ChefApp_900074";
    /**
     * Makes onResume fetch the tab list only on the first resume, so coming back to the screen
     * keeps the current tab and page.
     */
    private boolean isFirstLoad = true;
    private MenuList mSelectMenuType = new MenuList();
    /**
     * 1-based page number sent to the server; it is incremented before a load-more or a refresh on
     * the "推荐" tab, and decremented again when that page fails or is empty.
     */
    private int currentPage = 1;
    /**
     * -1 means no tab is selected, in which case loadReceiptList clears the recipes instead of
     * requesting them.
     */
    private int mSelectTypeId = -1;
    private String mSelectType = "";
    private List<ReciptRecommendList> dishesList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set only by a pull-to-refresh on the "推荐" tab, so the callback passes the page to setDataTop
     * instead of setData; cleared after every response.
     */
    private boolean isRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment", container);
        // The root is inflated once and cached in view; when the view is recreated the cached tree
        // is returned, so the header, the adapter and the ButterKnife binding are not built again.
        if (view != null) {
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment");
            return view;
        }
        view = inflater.inflate(R.layout.fragment_menu, container, false);
        libraryRv = view.findViewById(R.id.rv_menu_library);
        // The header is inflated without a parent and added as a header item, so it scrolls with
        // the recipes and occupies adapter position 0.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.qb_fragment_menu_head, null);
        searchHeader = headView.findViewById(R.id.searchHeader);
        RecyclerViewExtensionKt.onVisibilityChange(searchHeader, null, false, (view, isLog) -> {
            Logger.i(this.getClass().getSimpleName() + "onVisibilityChange_searchHeader=" + isLog);
            return null;
        });
        searchLayout = headView.findViewById(R.id.rlMenuFragmentParent);
        searchTv = headView.findViewById(R.id.tvMenuFragmentSearch);
        menuGl = headView.findViewById(R.id.gl_menu);
        menuTypeRv = headView.findViewById(R.id.rv_menu_type);
        mDishesAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
        libraryRv.setAdapter(mDishesAdapter);
        libraryRv.addHeaderView(headView);
        // Fills refreshLayout through MenuFragment_ViewBinding; this must run before
        // onViewCreated, which sets listeners on refreshLayout.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment");
        return view;
    }

    /**
     * Largest accumulated scroll offset seen for each tab index, reported as a Scroll event when
     * the tab changes or the fragment pauses.
     */
    private Map<Integer, Integer> tabIndexMaxScrollMap = new HashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchLayout.setOnClickListener(this);
        Logger.i("MenuFragment ;onViewCreated method ");
        // Because onCreateView can return the cached view, onViewCreated may run again for the
        // same tree; this check stops the listeners, decorations and the grid request from being
        // added twice, while the search click listener above is set again each time.
        if (mMenuTypeAdapter != null) {
            return;
        }
        mMenuTypeAdapter = new MenuTypeAdapter(getActivity());
        menuTypeRv.setAdapter(mMenuTypeAdapter);
        menuTypeRv.addItemDecoration(new MySpaceItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.dp_5)));
        // Only a click on a different tab id resets paging and loads page 1 with a loading dialog;
        // clicking the already selected tab just sends the click event and sets the adapter's
        // tabName.
        mMenuTypeAdapter.setOnItemClickListener(position -> {
            Application.APP.get().sentEvent(mCategory, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::" + menuTypeList.get(position).getTag_name());
            mDishesAdapter.tabName = menuTypeList.get(position).getTag_name();
            int menuTypeItemId = menuTypeList.get(position).getId();
            if (menuTypeItemId != mSelectTypeId) {
                refreshLayout.setNoMoreData(false);
                mSelectMenuType = menuTypeList.get(position);
                mSelectTypeId = menuTypeItemId;
                mSelectType = menuTypeList.get(position).getTag_name();
                mMenuTypeAdapter.setSelectId(mSelectTypeId);
                currentPage = 1;
                loadDishesList(true);
                // Reports the depth of the tab being left, because menuTypeListPosition still
                // holds the old index until the end of this block; e.g. leaving tab 0 with a
                // stored max of 800 while mNestedScroll is 600 sends 800.
                Integer maxScroll = tabIndexMaxScrollMap.get(menuTypeListPosition);
                if (maxScroll == null) {
                    maxScroll = 0;
                    tabIndexMaxScrollMap.put(menuTypeListPosition, mNestedScroll);
                }
                maxScroll = Math.max(maxScroll, mNestedScroll);
                String mCategoryItem = mCategory + "::" + menuTypeList.get(menuTypeListPosition).getTag_name();
                Logger.i(this.getClass().getSimpleName() + ";setOnItemClickListener method;maxScroll=" + maxScroll + ";mCategory=" + mCategoryItem);
                Application.APP.get().sentEvent(mCategoryItem, "Scroll", maxScroll + "");
                menuTypeListPosition = position;
            }
        });
        mDishesAdapter.category = mCategory;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        // Position 0 is the header view and spans both columns; each recipe card takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        libraryRv.addItemDecoration(new LingGanItemDecoration());
        libraryRv.setLayoutManager(gridLayoutManager);
        // On the "推荐" tab a pull-to-refresh asks for the next page and marks isRefresh so the
        // results go through setDataTop; any other tab restarts at page 1 and re-enables
        // load-more.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if ("推荐".equals(mSelectType)) {
                isRefresh = true;
                currentPage++;
            } else {
                refreshLayout.setNoMoreData(false);
                currentPage = 1;
            }
            loadDishesList(false);
        });
        // Load-more asks for the next page; loadDishesList undoes the increment if that page fails
        // or is empty.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            loadDishesList(false);
        });
        libraryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mNestedScroll += dy;// 不是dy，而是上下滑动的累加。
                oldScroll += dy;// 不是dy，而是上下滑动的累加。
                int abs = Math.abs(oldScroll);
                Logger.i(this.getClass().getSimpleName() + ";olibraryRv_onScrolled=" + abs);
                if (abs > ZR.convertDpToPx(40)) {
                }
                // Keeps a running maximum for the current tab; since mNestedScroll sums dy,
                // scrolling down 300 px and then up 100 px leaves it at 200 while the stored max
                // stays 300.
                Integer maxScroll = tabIndexMaxScrollMap.get(menuTypeListPosition);
                if (maxScroll == null) {
                    maxScroll = 0;
                }
                tabIndexMaxScrollMap.put(menuTypeListPosition, Math.max(mNestedScroll, maxScroll));
                Logger.i(" MenuFragment addOnScrollListener dy= " + dy + ";mNestedScroll = " + mNestedScroll + ";maxScroll = " + tabIndexMaxScrollMap.get(menuTypeListPosition));
            }
        });
        // The shortcut grid is requested here, while the tab list waits for the first onResume.
        loadMenu();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment");
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            refreshLayout.setNoMoreData(false);
            currentPage = 1;
            loadReceiptList();
        }
        // Each resume restarts the browse timer, sends the screen-view events and posts
        // ShowMenuFragmentEventMsg(true), which onPause mirrors with false.
        BrowserTimeCounterDown.startTick();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Home_ChefApp_900074", "群厨会_菜谱");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        EventBus.getDefault().post(new ShowMenuFragmentEventMsg(true));
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment");
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.activity.qbOther.menu.MenuFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        EventBus.getDefault().post(new ShowMenuFragmentEventMsg(false));
        BrowserTimeCounterDown.finish();
        // Skipped while no tabs are loaded, so menuTypeList.get(menuTypeListPosition) is only
        // reached once the list has entries.
        if (!menuTypeList.isEmpty()) {
            Integer maxScroll = tabIndexMaxScrollMap.get(menuTypeListPosition);
            String mCategoryItem = mCategory + "::" + menuTypeList.get(menuTypeListPosition).getTag_name();
            Logger.i(this.getClass().getSimpleName() + ";onPause method;maxScroll=" + maxScroll + ";mCategory=" + mCategoryItem);
            Application.APP.get().sentEvent(mCategoryItem, "Scroll", maxScroll + "");
        }
    }

    /**
     * Rebuilds the shortcut grid from menuList. Exactly 8 items give a 4x2 grid with cells a
     * quarter of the screen wide. Any other count gives 5 columns and rounds the rows up: 7 items
     * make 2 rows, 12 items make 3, and an empty list makes 0 rows with no cells.
     */
    private void setGridView() {
        // Clears earlier cells so a repeated load does not add them twice.
        menuGl.removeAllViews();
        int screenWidth = ScreenUtils.getWidth(getActivity());
        int width = screenWidth;
        int row;
        if (menuList.size() == 8) {
            width = screenWidth / 4;
            row = 2;
            menuGl.setRowCount(row);
            menuGl.setColumnCount(4);
        } else {
            width = screenWidth / 5;
            menuGl.setColumnCount(5);
            if ((menuList.size() % 5) == 0) {
                row = menuList.size() / 5;
                menuGl.setRowCount(row);
            } else {
                row = menuList.size() / 5 + 1;
                menuGl.setRowCount(row);
            }
        }
        LayoutInflater flater = getLayoutInflater();
        for (int i = 0; i < menuList.size(); i++) {
            final MenuList viewpagerItemModel = menuList.get(i);
            View viewpagerItem = flater.inflate(R.layout.menu_item, null);
            // Each cell gets a fixed width so that one row spans the screen width; height wraps
            // the content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewpagerItem.setLayoutParams(layoutParams);
            ImageView imageView = viewpagerItem
                    .findViewById(R.id.iv_menu_pic);
            View view = viewpagerItem
                    .findViewById(R.id.icon);
            // The R.id.icon view is shown only for the item whose name equals this literal; the
            // same item opens YouLiaoActivity instead of the category screen when clicked.
            if (TextUtils.equals(viewpagerItemModel.getTag_name(), "家乐好料")) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            Glide.with(getContext()).load(viewpagerItemModel.getImageUrl()).into(imageView);
            TextView textView = viewpagerItem
                    .findViewById(R.id.tv_menu_title);
            textView.setText(viewpagerItemModel.getTag_name());
            viewpagerItem.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(mCategory, "Click", "A::NavButton_B::_C::_D::_E::_F::_G::" + viewpagerItemModel.getTag_name());
                if (TextUtils.equals(viewpagerItemModel.getTag_name(), "家乐好料")) {
                    startActivity(new Intent(getContext(), YouLiaoActivity.class));
                } else {
                    // Every other shortcut opens MenuClassifyActivity with the shortcut's id and
                    // name as the "id" and "name" extras.
                    Intent intent = new Intent(getContext(), MenuClassifyActivity.class);
                    intent.putExtra("id", viewpagerItemModel.getId());
                    intent.putExtra("name", viewpagerItemModel.getTag_name());
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            menuGl.addView(viewpagerItem);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the search bar's id is handled: it sends a search event and opens
        // SearchMenuActivity.
        if (v.getId() == R.id.rlMenuFragmentParent) {
            Application.APP.get().sentEvent("Header_ChefApp_900074", "Search", "A::HeaderButton_B::_C::_D::_E::_F::_G::搜索:SearchBar");
            startActivity(new Intent(getContext(), SearchMenuActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests the shortcut list. A null data field becomes an empty list and empties the grid,
     * while a failed call leaves the grid as it was.
     */
    private void loadMenu() {
        APIClient.getInstance()
                .apiInterface
                .getReciptMenuList(new BaseRequest())
                .enqueue(new ZCallBack<RespBody<List<MenuList>>>() {
                    @Override
                    public void callBack(RespBody<List<MenuList>> response) {
                        try {
                            if (!fail) {
                                menuList = response.data == null ? new ArrayList<>() : response.data;
                                setGridView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests the tab list, selects its first entry and loads page 1 of that tab. With no tabs it
     * clears the recipes and stops both refresh indicators itself, because no dish request will
     * run to stop them.
     */
    private void loadReceiptList() {
        APIClient.getInstance().apiInterface
                .getReciptList(ZR.getDataMap())
                .enqueue(new ZCallBack<RespBody<List<MenuList>>>() {
                    @Override
                    public void callBack(RespBody<List<MenuList>> response) {
                        try {
                            if (!fail) {
                                // For a logged-in user a separate request fetches a flag for the
                                // tab adapter's setCheck, with null data treated as false; it is
                                // only enqueued here, so the dish load below does not wait for it.
                                if (ZPreference.isLogin()) {
                                    APIClient.getInstance().apiInterface
                                            .isReadNewList(ZR.getDefaultMap())
                                            .enqueue(new ZCallBack<RespBody<Boolean>>() {
                                                @Override
                                                public void callBack(RespBody<Boolean> response) {
                                                    if (!fail) {
                                                        mMenuTypeAdapter.setCheck(response.data == null ? false : response.data);
                                                    }
                                                }
                                            });
                                }
                                menuTypeList = response.data == null ? new ArrayList<>() : response.data;
                                mMenuTypeAdapter.setData(menuTypeList);
                                mDishesAdapter.tabName = menuTypeList.size() > 0 ? menuTypeList.get(0).getTag_name() : "";
                                mSelectMenuType = menuTypeList.size() > 0 ? menuTypeList.get(0): new MenuList();
                                mSelectTypeId = menuTypeList.size() > 0 ? menuTypeList.get(0).getId() : -1;
                                mSelectType = menuTypeList.size() > 0 ? menuTypeList.get(0).getTag_name() : "";
                                mMenuTypeAdapter.setSelectId(mSelectTypeId);
                                if (mSelectTypeId == -1) {
                                    dishesList.clear();
                                    mDishesAdapter.setDataByRefresh(dishesList);
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                } else {
                                    loadDishesList(false);
                                }
                            } else {
                                // Failures and exceptions also stop both indicators, as no dish
                                // request follows.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        } catch (Exception e) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载菜谱数据列表
     */
    private void loadDishesList(boolean showLoadingDialog) {
        // Sends the selected tab id and tag type with currentPage and a fixed page size of 9;
        // showLoadingDialog is true only when a tab click starts the load.
        RecipeRecommendRequest request = new RecipeRecommendRequest();
        request.setTagId(mSelectTypeId);
        request.setType(mSelectMenuType.getTag_type());
        request.setPageNum(currentPage);
        request.setPageSize(9);
        APIClient.getInstance().apiInterface
                .qbRecipeList(request)
                .enqueue(new ZCallBackWithProgress<RespBody<List<ReciptRecommendList>>>(showLoadingDialog) {
                    @Override
                    public void callBack(RespBody<List<ReciptRecommendList>> response) {
                        try {
                            // Both indicators are stopped first, so every response, failed or not,
                            // ends the spinner.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (!fail) {
                                // An empty page undoes the increment, e.g. a load-more that asked
                                // for page 3 goes back to 2, and turns off further load-more; on
                                // page 1 the list is emptied instead.
                                if (response.data == null || response.data.isEmpty()) {
                                    ZToast.toast("没有更多数据");
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        dishesList = new ArrayList<>();
                                        mDishesAdapter.setDataByRefresh(dishesList);
                                    }
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                                dishesList = response.data;
                                // Page 1 replaces the list; later pages go through setDataTop
                                // after a "推荐" refresh and through setData otherwise.
                                if (currentPage == 1) {
                                    mDishesAdapter.setDataByRefresh(dishesList);
                                } else {
                                    if (isRefresh && "推荐".equals(mSelectType)) {
                                        mDishesAdapter.setDataTop(dishesList);
                                    } else {
                                        mDishesAdapter.setData(dishesList);
                                    }
                                }
                                mDishesAdapter.notifyDataSetChanged();
                            } else if (currentPage != 1) {
                                currentPage--;
                            }
                            isRefresh = false;
                        } catch (Exception e) {
                            isRefresh = false;
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Running sum of the vertical scroll deltas from the list's scroll listener; it is shared by
     * all tabs and never reset here.
     */
    private int mNestedScroll = 0;
    /**
     * Also a running sum of dy; only its absolute value is logged and compared.
     */
    private int oldScroll = 0;

    @Override
    public void slideTop() {
        super.slideTop();
        // Scrolls the list back to the header, then issues a second smooth scroll to position 0
        // after 500 ms.
        libraryRv.smoothScrollToPosition(0);
        libraryRv.postDelayed(() -> libraryRv.smoothScrollToPosition(0), 500);
    }
}
