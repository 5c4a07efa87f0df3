/*
 * Shows one recipe category as swipeable tabs of MenuClassifyFragment pages, picking one of three
 * loaders from the intent title: the 汁酱配方 taste lists, the 视频专区 video tags, or the child tags of
 * CLASSIFY_ID. Each loader appends pages to homePageBeans, notifies the pager adapter, then calls
 * initTabView, which labels tabs from the same source list. currentPosition is set by the page
 * listener and ties together the pager, the expandable 全部 grid in mRecyclerView and the filter
 * dialog, and it picks out the current fragment when filter, location and type callbacks are
 * broadcast to every page. ZhiJiangItemShowFeedbackMsg events from EventBus are counted per
 * session and in preferences. Past a threshold, a feedback popup is fetched and inflated from
 * viewStub, with a score page, a tag-and-note page and a final view20 state.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.common.utils.DensityUtil;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.utils.DeviceUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.MaxHeightScrollView;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialog;
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag;
import com.evvotia.cheftalk.activity.qb.extension.CatchGridLayoutManager;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangTagListData;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.msg.ZhiJiangItemShowFeedbackMsg;
import com.evvotia.cheftalk.activity.qbOther.main.UserFeedBackPopData;
import com.evvotia.cheftalk.adapter.MenuAllTypeAdapter;
import com.evvotia.cheftalk.adapter.MenuClassifyAdapter;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.MenuClassifyFragment;
import com.evvotia.cheftalk.resp.FilterTag;
import com.evvotia.cheftalk.resp.MenuList;
import com.evvotia.cheftalk.resp.VideoTagListResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the search button and implements the MenuClassifyFragment
 * callbacks, so page fragments can report a drawer opening and type, location or 汁酱 filter picks
 * back here to be broadcast to every page.
 */
@NBSInstrumented
public class MenuClassifyActivity extends ZBaseActivity implements View.OnClickListener, MenuClassifyFragment.OnDrawerOpenListener, MenuClassifyFragment.OnTypeClickListener {

    /**
     * Keys for the intent extras this activity reads and for the arguments Bundle given to each
     * page fragment; TAG_TYPE is put only by the recipe tag loader.
     */
    public static final String CLASSIFY_NAME = "name";
    public static final String CLASSIFY_ID = "id";
    public static final String TAG_TYPE = "tag_type";
    public static final String TAG_NAME = "tag_name";

    public NBSTraceUnit _nbs_trace;

    /**
     * Intent title; it selects the loader, the header text, the analytics screen name and several
     * per-mode branches by matching against 汁酱配方, 视频专区 and the shicai, caishi and caixi strings.
     */
    private String title = "";
    /**
     * Intent CLASSIFY_ID, defaulting to 0; only the recipe tag loader sends it, as tag_id.
     */
    private int mClassifyId;

    /**
     * Recipe tags from getReciptTagList, also the data list of the 全部 grid adapter; its selected
     * flag is 1 for the tag of the current page and 0 for the rest, and it is kept in step with
     * the pager.
     */
    private List<MenuList> materialList = new ArrayList<>();
    /**
     * Video tags from getVideoTagList; getTabView reads tab labels from it in 视频专区 mode.
     */
    private List<VideoTagListResponse> videoTagListResponses = new ArrayList<>();
    private MenuAllTypeAdapter mAdapter;
    private MenuClassifyAdapter menuClassifyAdapter;
    /**
     * Taste lists for 汁酱 mode; getTabView maps tab positions across its two lists in the same
     * order the pages were built.
     */
    private ZhiJiangTagListData zhiJiangTagListData;
    private ZViewPagerAdapter zViewPagerAdapter;
    private int currentPage = 1;
    /**
     * Index of the selected page, updated in onPageSelected; the broadcast methods use it to tell
     * the current fragment from the others, and it is 0 when tags first load, so tag 0 starts
     * selected.
     */
    private int currentPosition = 0;
    /**
     * One entry per page in tab order; loaders append to this list in place and then notify the
     * pager adapter built from it.
     */
    private List<HomePageBean> homePageBeans = new ArrayList<>();
    /**
     * Set when a 常用味型 grid item is tapped so the tab listener skips logging the tab selection that
     * follows; nothing in this class resets it.
     */
    private boolean onZhiJiangTagClick = false;

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;
    /**
     * Holds the feedback popup layout, inflated on demand; viewStubBg is the background shown
     * behind it.
     */
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.viewStubBg)
    View viewStubBg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    /**
     * Grid shared by both panel modes: MenuAllTypeAdapter for recipe tags, or MultiTypeAdapter
     * with header rows for 汁酱 tastes. Several handlers branch on which of the two is set.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Expandable 全部 panel holding mRecyclerView inside scrollView; the search button, both close
     * views and grid taps hide it.
     */
    @BindView(R.id.allTagLayout)
    View allTagLayout;
    @BindView(R.id.close_tag_layout)
    View closeTagLayout;
    @BindView(R.id.closeView)
    View closeView;
    @BindView(R.id.scrollView)
    MaxHeightScrollView scrollView;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.topTagLayout)
    View topTagLayout;

    /**
     * Filter dialog whose changes reach refreshData; every use checks it for null first.
     */
    private NewRecipeFilterDialog newRecipeFilterDialog;

    /**
     * Set by a tap in the recipe 全部 grid so the next tab selection is not logged a second time as
     * a tab click; cleared after every tab selection.
     */
    private boolean isAllClick;//是否点击了全部

    /**
     * Binds views, reads the intent title and id, builds the analytics category and notes whether
     * this user is in a first session, then calls initViews, which starts the data load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns closes the create span
        // after initViews.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_classify);
        StatusbarUtil.immersive(this, Color.parseColor("#ff000000"), 0.0f);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra(CLASSIFY_NAME);
        // Embeds the title; this category prefixes every event the screen sends and is passed to
        // the filter dialog, so it must be set before the dialog is built.
        mCategory = "Recipe_List_" + title + "_ChefApp_900074";
        mClassifyId = getIntent().getIntExtra(CLASSIFY_ID, 0);

        if (!"视频专区".equals(title) || !"汁酱配方".equals(title)) {
            // Filter changes from the dialog go to refreshData, which hands them to every page
            // fragment.
            newRecipeFilterDialog = new NewRecipeFilterDialog(title, mCategory, this);
            newRecipeFilterDialog.setOnFilterChangeListener((checkTags, locationTagName, locationTagId) -> MenuClassifyActivity.this.refreshData(checkTags, locationTagName, locationTagId));
        }

        //首次弹出满意度
        if (ZPreference.pref.getInt(CONST.PrefKey.KEY_17 + ZPreference.getUserId(), -1) == -1) {
            // KEY_17 plus the user id reads -1 until this activity's onDestroy stores 1 under it,
            // so only that first session uses the first-session popup threshold in
            // zhiJiangItemShow.
            userFirstShow = true;
        }

        // Must come after title is read, because initViews branches on it and starts the network
        // load.
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Registers with EventBus here and unregisters only in onDestroy, so item-show messages still
     * arrive while the activity is stopped. It also sends a screen event whose name depends on the
     * mode.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // onStart runs again after every stop, and EventBus refuses a second registration of the
        // same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 汁酱配方 gets its own screen-name prefix, the three category titles get a 分类 suffix, and any
        // other title is used as is.
        if ("汁酱配方".equals(title)) {
            Application.APP.get().sentScreenEvent("Recipe", mCategory, "群厨会_菜谱-" + title);
        } else if (!title.equals(getResources().getString(R.string.shicai)) && !title.equals(getResources().getString(R.string.caishi)) && !title.equals(getResources().getString(R.string.caixi))) {
            Application.APP.get().sentScreenEvent("Recipe", mCategory, "菜谱_" + title);
        } else {
            Application.APP.get().sentScreenEvent("Recipe", mCategory, "菜谱_" + title + "分类");
        }
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Sets up the header and, for the three category titles and 汁酱配方, the 全部 panel with its open
     * and close handlers. It then builds the pager and starts one loader chosen by title, unless
     * the title is empty.
     */
    private void initViews() {
        if (title.equals(getResources().getString(R.string.shicai)) || title.equals(getResources().getString(R.string.caishi)) || title.equals(getResources().getString(R.string.caixi)) || TextUtils.equals("汁酱配方", title)) {
            if (TextUtils.equals("汁酱配方", title)) {
                titleTv.setText("汁酱配方");
                textView7.setText("选择味型");
                // Caps the scroll view around the taste grid at the screen height less
                // ZR.convertDpToPx(200f); invalidate redraws it with the new cap.
                float maxHeight = DeviceUtils.getScreenHeight(this) - ZR.convertDpToPx(200f);
                scrollView.setMaxHeight((int) maxHeight);
                scrollView.invalidate();
            } else {
                titleTv.setText(title + "分类");
                textView7.setText("全部分类");
            }
            // Only these modes show the 全部 toggle and its divider; the else branch hides both.
            tvWhole.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            // Both close targets behave the same: they log one close event and hide the panel if
            // it is showing.
            closeTagLayout.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(mCategory, "Close", "A::全部_B::_C::_D::_E::_F::_G::关闭筛选");
                if (allTagLayout != null) {
                    if (allTagLayout.getVisibility() == View.VISIBLE) {
                        allTagLayout.setVisibility(View.GONE);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            closeView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(mCategory, "Close", "A::全部_B::_C::_D::_E::_F::_G::关闭筛选");
                if (allTagLayout != null) {
                    if (allTagLayout.getVisibility() == View.VISIBLE) {
                        allTagLayout.setVisibility(View.GONE);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvWhole.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                try {
                    // Opens only a hidden panel; tapping while it is open does nothing. Any
                    // exception in this handler is printed and swallowed.
                    if (allTagLayout != null && allTagLayout.getVisibility() == View.GONE) {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::全部");
                        allTagLayout.setVisibility(View.VISIBLE);
                        //mRecyclerView 既用于全部分类 也用于汁酱配方中的味型 两种列表的个数不一样
                        mRecyclerView.post(() -> {
                            // Runs after the panel is shown, so child counts and scroll positions
                            // refer to the visible grid. For the taste grid it picks one of three
                            // scroll targets from currentPosition; the category grid just scrolls
                            // to currentPosition.
                            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                            if (adapter instanceof MultiTypeAdapter) {
                                // With currentPosition 14 and 16 attached child views, right is
                                // 17, so the grid jumps to its last item and the outer scroll view
                                // to its bottom. The same pair repeats 50 ms later, after the
                                // first scroll has been laid out.
                                int right = currentPosition + 3;
                                if (right >= mRecyclerView.getChildCount()) {
                                    int itemCount = adapter.getItemCount() - 1;
                                    mRecyclerView.scrollToPosition(itemCount);
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                    mRecyclerView.postDelayed(() -> {
                                        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                        scrollView.fullScroll(View.FOCUS_DOWN);
                                    }, 50L);
                                } else if (currentPosition < 10) {
                                    // Reached for indices below 10 that the first test did not
                                    // catch: both the grid and the outer scroll view go to the
                                    // top, and the pair repeats after 50 ms.
                                    mRecyclerView.scrollToPosition(0);
                                    scrollView.fullScroll(View.FOCUS_UP);
                                    mRecyclerView.postDelayed(() -> {
                                        mRecyclerView.scrollToPosition(0);
                                        scrollView.fullScroll(View.FOCUS_UP);
                                    }, 50L);

                                } else {
                                    // Otherwise the grid scrolls to currentPosition now and again
                                    // after 50 ms.
                                    mRecyclerView.postDelayed(() -> {
                                        mRecyclerView.scrollToPosition(currentPosition);
                                    }, 50L);
                                    mRecyclerView.scrollToPosition(currentPosition);
                                }
                            } else {
                                mRecyclerView.scrollToPosition(currentPosition);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            titleTv.setText(title);
            tvWhole.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        searchTv.setOnClickListener(this);
        // An empty title builds no pager and loads nothing.
        if (!"".equals(title)) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment
            // resumed. The loaders later set the offscreen limit to the page count, so every page
            // stays created.
            zViewPagerAdapter = new ZViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, homePageBeans);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Brings every selection view into line with the new page: the recipe tag
                    // flags, the filter dialog's tag id, the 全部 grid, and the 汁酱 taste check
                    // marks.
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    currentPosition = position;
                    // Skipped in 汁酱 and video modes, where materialList stays empty; otherwise
                    // exactly one tag ends with selected set to 1.
                    if (materialList != null && materialList.size() > 0) {
                        if (newRecipeFilterDialog != null) {
                            newRecipeFilterDialog.setTagId(materialList.get(currentPosition).getShow_tag_id());
                        }
                        for (MenuList data : materialList) {
                            data.setSelected(0);
                        }
                        materialList.get(currentPosition).setSelected(1);
                    }
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    // 同步味型弹窗中的选中状态为当前页
                    RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                    // Taste items are matched by title, not by position, because header rows shift
                    // grid positions away from page indices: page 0 is grid item 1, after the 常用味型
                    // header.
                    if (adapter != null && adapter instanceof MultiTypeAdapter) {
                        String quickTabName = homePageBeans.get(currentPosition).getPageTitle();
                        List<MultiTypeAdapter.IItem> items = ((MultiTypeAdapter) adapter).getItems();
                        for (MultiTypeAdapter.IItem item : items) {
                            if (item instanceof ZhiJiangPopItemModel) {
                                ZhiJiangPopItemModel zhiJiangPopItemModel = (ZhiJiangPopItemModel) item;
                                zhiJiangPopItemModel.getCheck().set(false);
                                if (TextUtils.equals(quickTabName, zhiJiangPopItemModel.getTitle())) {
                                    zhiJiangPopItemModel.getCheck().set(true);
                                }
                            }
                        }
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The adapter is attached before any page exists; the loaders append pages and notify
            // it later.
            mViewPager.setAdapter(zViewPagerAdapter);
            if ("汁酱配方".equals(title)) {
                getZhiJiangTagList();
            } else if ("视频专区".equals(title)) {
                getVideoTagList(false);
            } else {
                getReciptTagList(false);
            }
        }
    }

    /**
     * Loads the taste lists. When the 常用 list is non-empty, it builds one page per taste, 常用 first
     * and then 更多, a matching four-column grid with header rows, and the tabs. An empty 常用 list
     * leaves the screen with no pages, even if 更多 has entries.
     */
    private void getZhiJiangTagList() {
        Map<String, Object> dataMap = ZR.getDataMap();
        APIClient.getInstance().apiInterface.qbZhiJiangTagList(dataMap).enqueue(new ZCallBackWithProgress<RespBody<ZhiJiangTagListData>>(false) {
            @Override
            public void callBack(RespBody<ZhiJiangTagListData> mData) {
                // When fail is set, the callback returns before touching any state.
                if (fail) return;
                zhiJiangTagListData = mData.data;
                if (zhiJiangTagListData.getChangYongTast() != null && !zhiJiangTagListData.getChangYongTast().isEmpty()) {
                    // count starts at the 常用 size and gains the 更多 size below. With 6 and 9 tastes
                    // it ends at 15, the page total used as the offscreen limit.
                    int count = zhiJiangTagListData.getChangYongTast().size();
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                    // Header rows fill a whole grid row; see the span lookup below.
                    multiTypeAdapter.addItem(new ZhiJiangPopHeadItemModel("常用味型"));

                    for (int i = 0; i < zhiJiangTagListData.getChangYongTast().size(); i++) {
                        HomePageBean homePageBean = new HomePageBean();
                        MenuClassifyFragment menuClassifyFragment = new MenuClassifyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(MenuClassifyActivity.CLASSIFY_NAME, title);
                        // Each page fragment gets the screen title, the taste id as CLASSIFY_ID
                        // and the taste title as TAG_NAME.
                        bundle.putInt(MenuClassifyActivity.CLASSIFY_ID, zhiJiangTagListData.getChangYongTast().get(i).getId());
                        bundle.putString(MenuClassifyActivity.TAG_NAME, zhiJiangTagListData.getChangYongTast().get(i).getTitle());
                        menuClassifyFragment.setArguments(bundle);
                        homePageBean.setPageFragment(menuClassifyFragment);
                        homePageBean.setPageTitle(zhiJiangTagListData.getChangYongTast().get(i).getTitle());
                        homePageBeans.add(homePageBean);

                        ZhiJiangPopItemModel zhiJiangPopItemModel;
                        // Only the first 常用 taste starts checked, matching page 0, which the pager
                        // shows first.
                        zhiJiangPopItemModel = new ZhiJiangPopItemModel(zhiJiangTagListData.getChangYongTast().get(i).getTitle(), new ObservableBoolean(i == 0)
                                , (clickedItem, itemView) -> {
                            // Marks the coming tab selection as started from the 常用 grid, so the
                            // tab listener does not log it as a tab click.
                            onZhiJiangTagClick = true;
                            Application.APP.get().sentEvent(mCategory, "Click", "A::全部_B::_C::_D::_E::_F::_G::常用味型:" + clickedItem.getTitle());
                            // Clears every check mark. onPageSelected checks the tapped taste
                            // again once the pager reaches the page with the same title.
                            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                            if (adapter != null && adapter instanceof MultiTypeAdapter) {
                                for (MultiTypeAdapter.IItem item : ((MultiTypeAdapter) adapter).getItems()) {
                                    if (item instanceof ZhiJiangPopItemModel) {
                                        ((ZhiJiangPopItemModel) item).getCheck().set(false);
                                    }
                                }
                            }
                            // Pages are found by title. If titles repeat, each match calls
                            // setCurrentItem and the last one wins; in 汁酱 mode the switch is not
                            // animated.
                            for (int index = 0; index < homePageBeans.size(); index++) {
                                if (homePageBeans.get(index).getPageTitle().equals(clickedItem.getTitle())) {
                                    if ("汁酱配方".equals(title)) {
                                        mViewPager.setCurrentItem(index, false);
                                    } else {
                                        mViewPager.setCurrentItem(index);
                                    }
                                    if (allTagLayout != null && allTagLayout.getVisibility() == View.VISIBLE) {
                                        allTagLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            return null;
                        });
                        multiTypeAdapter.addItem(zhiJiangPopItemModel);
                    }
                    if (zhiJiangTagListData.getMoreTaste() != null && !zhiJiangTagListData.getMoreTaste().isEmpty()) {
                        multiTypeAdapter.addItem(new ZhiJiangPopHeadItemModel("更多味型"));
                        for (int i = 0; i < zhiJiangTagListData.getMoreTaste().size(); i++) {
                            HomePageBean homePageBean = new HomePageBean();
                            MenuClassifyFragment menuClassifyFragment = new MenuClassifyFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString(MenuClassifyActivity.CLASSIFY_NAME, title);
                            bundle.putInt(MenuClassifyActivity.CLASSIFY_ID, zhiJiangTagListData.getMoreTaste().get(i).getId());
                            bundle.putString(MenuClassifyActivity.TAG_NAME, zhiJiangTagListData.getMoreTaste().get(i).getTitle());
                            menuClassifyFragment.setArguments(bundle);
                            homePageBean.setPageFragment(menuClassifyFragment);
                            homePageBean.setPageTitle(zhiJiangTagListData.getMoreTaste().get(i).getTitle());
                            homePageBeans.add(homePageBean);

                            // 更多 tastes start unchecked. Unlike 常用 taps, these taps leave
                            // onZhiJiangTagClick alone, so the tab listener still logs the
                            // resulting selection.
                            ZhiJiangPopItemModel zhiJiangPopItemModel = new ZhiJiangPopItemModel(zhiJiangTagListData.getMoreTaste().get(i).getTitle(), new ObservableBoolean(false)
                                    , (clickedItem, itemView) -> {
                                Application.APP.get().sentEvent(mCategory, "Click", "A::全部_B::_C::_D::_E::_F::_G::更多味型:" + clickedItem.getTitle());
                                RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                                if (adapter != null && adapter instanceof MultiTypeAdapter) {
                                    for (MultiTypeAdapter.IItem item : ((MultiTypeAdapter) adapter).getItems()) {
                                        if (item instanceof ZhiJiangPopItemModel) {
                                            ((ZhiJiangPopItemModel) item).getCheck().set(false);
                                        }
                                    }
                                }
                                for (int index = 0; index < homePageBeans.size(); index++) {
                                    if (homePageBeans.get(index).getPageTitle().equals(clickedItem.getTitle())) {
                                        if ("汁酱配方".equals(title)) {
                                            mViewPager.setCurrentItem(index, false);
                                        } else {
                                            mViewPager.setCurrentItem(index);
                                        }
                                        if (allTagLayout != null && allTagLayout.getVisibility() == View.VISIBLE) {
                                            allTagLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                return null;
                            });
                            multiTypeAdapter.addItem(zhiJiangPopItemModel);
                        }
                        count += zhiJiangTagListData.getMoreTaste().size();
                    }
                    // Four columns. getSpanSize gives 4 to header rows and 1 to tastes, so each
                    // header sits on its own row and tastes fill four per row: 6 常用 tastes take
                    // rows of 4 and 2 under their header.
                    CatchGridLayoutManager gridLayoutManager = new CatchGridLayoutManager(MenuClassifyActivity.this, 4);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            MultiTypeAdapter.IItem item = multiTypeAdapter.getItems().get(position);
                            if (item instanceof ZhiJiangPopHeadItemModel) {
                                return 4;
                            } else {
                                return 1;
                            }
                        }
                    });

                    // Sets side margins of 20dp left and 10dp right on the grid, only in this
                    // mode.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
                    params.setMargins(DensityUtil.dip2px(20), 0, DensityUtil.dip2px(10), 0);
                    mRecyclerView.setLayoutParams(params);

                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(multiTypeAdapter);

                    // Order matters: pages are appended before notify, the offscreen limit covers
                    // all pages, and initTabView comes last because it labels tabs from the lists
                    // just loaded.
                    zViewPagerAdapter.notifyDataSetChanged();
                    mViewPager.setOffscreenPageLimit(count);
                    initTabView();
                }
            }
        });
    }

    /**
     * Loads video tags with cateId 0 and builds one page per tag, passing each tag's cateId as
     * CLASSIFY_ID and its name as TAG_NAME. A null or empty response becomes an empty list and
     * adds no pages; exceptions are printed and swallowed.
     */
    private void getVideoTagList(boolean isShowLoading) {
        Map<String, Object> params = ZR.getDataMap();
        params.put("cateId", 0);
        APIClient.getInstance().apiInterface.getVideoTagList(params).enqueue(new ZCallBackWithProgress<RespBody<List<VideoTagListResponse>>>(isShowLoading) {
            @Override
            public void callBack(RespBody<List<VideoTagListResponse>> listRespBody) {
                try {
                    if (fail) return;
                    videoTagListResponses = listRespBody.data != null && !listRespBody.data.isEmpty() ? listRespBody.data : new ArrayList<>();
                    for (int i = 0; i < videoTagListResponses.size(); i++) {
                        HomePageBean homePageBean = new HomePageBean();
                        MenuClassifyFragment menuClassifyFragment = new MenuClassifyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(MenuClassifyActivity.CLASSIFY_NAME, title);
                        bundle.putInt(MenuClassifyActivity.CLASSIFY_ID, videoTagListResponses.get(i).getCateId());
                        bundle.putString(MenuClassifyActivity.TAG_NAME, videoTagListResponses.get(i).getName());
                        menuClassifyFragment.setArguments(bundle);
                        homePageBean.setPageFragment(menuClassifyFragment);
                        homePageBean.setPageTitle(videoTagListResponses.get(i).getName());
                        homePageBeans.add(homePageBean);
                    }
                    zViewPagerAdapter.notifyDataSetChanged();
                    mViewPager.setOffscreenPageLimit(videoTagListResponses.size());
                    initTabView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Makes a tab's label bold or normal by switching text appearance styles. It first inflates
     * tab_item_1 as the custom view if the tab has none, so the tab_tv lookup has a view to
     * search.
     */
    private void changeTabTextStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_1);
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
        textView.setTextAppearance(isSelected ? R.style.tab_text_size_bold : R.style.tab_text_size_normal);
    }

    /**
     * Starts BrowserTimeCounterDown while the screen is in the foreground; onPause finishes it, so
     * the two calls bracket each visible period.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    /**
     * Stores 1 under KEY_17 plus the user id, so later visits are no longer first sessions, then
     * drops the EventBus subscription taken in onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZPreference.put(CONST.PrefKey.KEY_17 + ZPreference.getUserId(), 1);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles only search_tv: closes the 全部 panel if it is open, logs the search tap and opens
     * SearchMenuActivity.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.search_tv) {
            if (allTagLayout != null) {
                if (allTagLayout.getVisibility() == View.VISIBLE) {
                    allTagLayout.setVisibility(View.GONE);
                }
            }
            Application.APP.get().sentEvent(mCategory, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::搜索");
            startActivity(new Intent(this, SearchMenuActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called from a page fragment; shows the filter dialog and logs a view event, or does nothing
     * if the dialog is null.
     */
    @Override
    public void onDrawerOpen() {
        if (newRecipeFilterDialog != null) {
            Application.APP.get().sentEvent(mCategory, "View", "A::筛选_B::_C::_D::_E::_F::_G::View");
            newRecipeFilterDialog.show();
        }
    }

    /**
     * Broadcasts a location pick to every page: the current fragment gets true, all others false.
     * All three loaders build MenuClassifyFragment pages, which the casts rely on.
     */
    @Override
    public void onLocationClick(String locationTagName) {
        ((MenuClassifyFragment) homePageBeans.get(currentPosition).getPageFragment()).setLocationData(locationTagName, true);
        for (int i = 0; i < homePageBeans.size(); i++) {
            if (i != currentPosition) {
                ((MenuClassifyFragment) homePageBeans.get(i).getPageFragment()).setLocationData(locationTagName, false);
            }
        }
    }

    /**
     * Same broadcast pattern for a 汁酱 filter choice, but it does nothing while no pages exist.
     */
    @Override
    public void onZhiJiangFilterItemClick(int choiceTagId) {
        if (homePageBeans != null && homePageBeans.size() > 0) {
            ((MenuClassifyFragment) homePageBeans.get(currentPosition).getPageFragment()).onZhiJiangItemClickCallback(choiceTagId, true);
            for (int i = 0; i < homePageBeans.size(); i++) {
                if (i != currentPosition) {
                    ((MenuClassifyFragment) homePageBeans.get(i).getPageFragment()).onZhiJiangItemClickCallback(choiceTagId, false);
                }
            }
        }
    }

    /**
     * Same broadcast for a type name: true for the current page's fragment, false for the rest.
     */
    @Override
    public void onTypeClick(String typeName) {
        ((MenuClassifyFragment) (homePageBeans.get(currentPosition).getPageFragment())).setTypeData(typeName, true);
        for (int i = 0; i < homePageBeans.size(); i++) {
            if (i != currentPosition) {
                ((MenuClassifyFragment) (homePageBeans.get(i).getPageFragment())).setTypeData(typeName, false);
            }
        }
    }

    /**
     * Receives the filter dialog's checked tags and location and pushes them to every page
     * fragment, with only the current one flagged true.
     */
    private void refreshData(List<NewRecipeItemTag<FilterTag>> checkTags, String locationTagName, String locationTagId) {
        ((MenuClassifyFragment) homePageBeans.get(currentPosition).getPageFragment()).setNewFilterData(checkTags, locationTagName, locationTagId, true);
        for (int i = 0; i < homePageBeans.size(); i++) {
            if (i != currentPosition) {
                ((MenuClassifyFragment) homePageBeans.get(i).getPageFragment()).setNewFilterData(checkTags, locationTagName, locationTagId, false);
            }
        }
    }

    /**
     * Loads the child tags of mClassifyId, sent as the tag_id string, and builds one page per tag
     * with its id, tag type and name. It also marks the tag at currentPosition selected, gives the
     * filter dialog that tag's show_tag_id, and creates the 全部 grid adapter on the first load.
     * Exceptions are printed and swallowed.
     */
    private void getReciptTagList(boolean isShowLoading) {
        Map<String, Object> params = ZR.getDataMap();
        params.put("tag_id", mClassifyId + "");
        APIClient.getInstance().apiInterface.getReciptList(params).enqueue(new ZCallBackWithProgress<RespBody<List<MenuList>>>(isShowLoading) {
            @Override
            public void callBack(RespBody<List<MenuList>> listRespBody) {
                try {
                    if (fail) return;
                    // A null or empty response is replaced by a new empty list.
                    materialList = listRespBody.data != null && !listRespBody.data.isEmpty() ? listRespBody.data : new ArrayList<>();
                    // Selection starts at currentPosition, 0 on the first load, which matches the
                    // page the pager shows first.
                    materialList.get(currentPosition).setSelected(1);
                    if (newRecipeFilterDialog != null) {
                        newRecipeFilterDialog.setTagId(materialList.get(currentPosition).getShow_tag_id());
                    }
                    for (int i = 0; i < materialList.size(); i++) {
                        HomePageBean homePageBean = new HomePageBean();
                        MenuClassifyFragment menuClassifyFragment = new MenuClassifyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(MenuClassifyActivity.CLASSIFY_NAME, title);
                        bundle.putInt(MenuClassifyActivity.CLASSIFY_ID, materialList.get(i).getId());
                        bundle.putInt(MenuClassifyActivity.TAG_TYPE, materialList.get(i).getTag_type());
                        bundle.putString(MenuClassifyActivity.TAG_NAME, materialList.get(i).getTag_name());
                        menuClassifyFragment.setArguments(bundle);
                        homePageBean.setPageFragment(menuClassifyFragment);
                        homePageBean.setPageTitle(materialList.get(i).getTag_name());
                        homePageBeans.add(homePageBean);
                    }
                    zViewPagerAdapter.notifyDataSetChanged();
                    mViewPager.setOffscreenPageLimit(materialList.size());
                    // Created only after materialList is reassigned above, so the grid adapter
                    // gets the loaded list. onPageSelected and the grid click later change flags
                    // on that same list.
                    if (mAdapter == null)
                        initAllTagAdapter();
                    initTabView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the recipe tag grid over materialList. A tap marks only that tag as selected, moves
     * the pager to the same index (tags and pages share one order) and closes the panel.
     */
    private void initAllTagAdapter() {
        mAdapter = new MenuAllTypeAdapter(R.layout.all_tag_item, materialList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Application.APP.get().sentEvent(mCategory, "Click", "A::全部_B::_C::_D::_E::_F::_G::" + materialList.get(position).getTag_name());
            // Tells the tab listener that the coming selection came from the grid, so it sends no
            // second tab-click event.
            isAllClick = true;
            for (MenuList data : materialList) {
                data.setSelected(0);
            }
            materialList.get(position).setSelected(1);
            mAdapter.notifyDataSetChanged();
            if ("汁酱配方".equals(title)) {
                mViewPager.setCurrentItem(position, false);
            } else {
                mViewPager.setCurrentItem(position);
            }
            if (allTagLayout != null && allTagLayout.getVisibility() == View.VISIBLE) {
                allTagLayout.setVisibility(View.GONE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Links the tabs to the pager and installs the listener that logs tab taps and bolds the
     * selected label. It then gives each tab a labelled custom view and bolds tab 0. Each loader
     * calls it once, at its end.
     */
    private void initTabView() {
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
                // Logs the tab text as a tab click unless a grid started the selection: isAllClick
                // covers the recipe grid, and onZhiJiangTagClick covers the 常用 taste grid in 汁酱
                // mode.
                if (!TextUtils.equals("汁酱配方", MenuClassifyActivity.this.title)) {
                    if (!isAllClick) {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::" + tabTv.getText().toString());
                    }
                } else {
                    if (!onZhiJiangTagClick) {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::" + tabTv.getText().toString());
                    }
                }
                // Reset every time, so only the selection directly after a recipe grid tap goes
                // unlogged.
                isAllClick = false;
                changeTabTextStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Replaces the default tab view so the label comes from getTabView and its style
                // can be switched by changeTabTextStyle.
                tab.setCustomView(getTabView(i));
            }
            // Tab 0 is bolded directly because it is the page shown after loading.
            if (i == 0) {
                changeTabTextStyle(tab, true);
            }
            if (tab == null) {
                return;
            }
        }
    }

    /**
     * Builds the label view for a tab position from the active mode's list. In 汁酱 mode positions
     * run through 常用 tastes first and then 更多: with 4 常用 tastes, position 6 reads 更多 entry 2,
     * matching the page order from getZhiJiangTagList.
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item_1, null);
        TextView tv = v.findViewById(R.id.tab_tv);
        if ("汁酱配方".equals(title)) {
            if (currentPosition < zhiJiangTagListData.getChangYongTast().size()) {
                tv.setText(zhiJiangTagListData.getChangYongTast().get(currentPosition).getTitle());
            } else {
                tv.setText(zhiJiangTagListData.getMoreTaste().get(currentPosition - zhiJiangTagListData.getChangYongTast().size()).getTitle());
            }
        } else if ("视频专区".equals(title)) {
            tv.setText(videoTagListResponses.get(currentPosition).getName());
        } else {
            tv.setText(materialList.get(currentPosition).getTag_name());
        }
        return v;
    }

    //region 汁酱弹窗触发满意度弹窗
    private AtomicBoolean onShowSatisfactionDialogShow = new AtomicBoolean(false);// 当前是否弹出弹窗
    /**
     * Guards for the feedback popup. onShowSatisfactionDialogShow is set once
     * feedSatisfactionDialog shows its page. This request flag is set while a popup request or its
     * popup is in progress, and only feedSatisfactionDialog clears it.
     */
    private AtomicBoolean onShowSatisfactionDialogShowRequest = new AtomicBoolean(false);// 当前是否处理了弹窗需要的网络请求

    //当前次数
    private int zhiJiangItemShowCount = ZPreference.pref.getInt(CONST.PrefKey.KEY_19 + ZPreference.getUserId(), 0);

    //是否是首次进入汁酱界面
    private boolean userFirstShow = false;

    /**
     * 用户本次进入 展示item时间个数 毕竟首次进入和多次进入出发弹窗的条件不一样
     */
    private int currentZhiJiangItemShowCount = 0;

    /**
     * Runs on the main thread for each ZhiJiangItemShowFeedbackMsg. Both counters rise on every
     * message, even when a guard returns early. The total is saved under KEY_19 plus the user id
     * only after both guards pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zhiJiangItemShow(ZhiJiangItemShowFeedbackMsg zhiJiangItemShowFeedbackMsg) {
        //汁酱界面展示item时领到的消息 累计更新数量
        currentZhiJiangItemShowCount++;

        //满意度统计 触发弹窗
        zhiJiangItemShowCount++;
        if (this.onShowSatisfactionDialogShow.get()) {
            Logger.i("zhiJiangItemShowDialog;命中-当前用户已经显示反馈窗口");
            return;
        }
        if (this.onShowSatisfactionDialogShowRequest.get()) {
            Logger.i("zhiJiangItemShowDialog;命中-上一个弹窗请求正在请求，这次触发作废");
            return;
        }
        //累计更新请求数量
        ZPreference.put(CONST.PrefKey.KEY_19 + ZPreference.getUserId(), zhiJiangItemShowCount);

        //首次进入累计20次触发 之后累计20次或本次10次触发
        Logger.i("当前是否是首次进入 = " + userFirstShow + ";当前count = " + zhiJiangItemShowCount + ";本次count=" + currentZhiJiangItemShowCount);
        // A first-session user needs a saved total of 20; others need a total of 20 or 10 in this
        // session. For example, a returning user who starts at 4 triggers on the tenth message
        // here, with a total of 14.
        boolean b = userFirstShow ? zhiJiangItemShowCount >= 20 : (zhiJiangItemShowCount >= 20 || currentZhiJiangItemShowCount >= 10);
        if (b) {
            // Set before the call, so later messages return at the second guard while this request
            // is pending.
            this.onShowSatisfactionDialogShowRequest.set(true);
            Map<String, Object> dataMap = ZR.getDataMap();
            dataMap.put("popType", 4);
            APIClient.getInstance().apiInterface.userFeedBackPop(dataMap).enqueue(new ZCallBack<RespBody<UserFeedBackPopData>>() {
                @Override
                public void callBack(RespBody<UserFeedBackPopData> mData) {
                    if (fail) return;
                    // A null id becomes -1 for the seen-key lookup. The popup is skipped if KEY_18
                    // plus id plus user id is already true, which the close and skip buttons
                    // store. A score title opens the score page, otherwise a feed title opens the
                    // feedback page, and with neither nothing is shown.
                    Integer id = mData.data.getId();
                    if (id == null) {
                        id = -1;
                    }
                    boolean aBoolean = ZPreference.pref.getBoolean(CONST.PrefKey.KEY_18 + id + ZPreference.getUserId(), false);
                    if (aBoolean) {
                        Logger.i("zhiJiangItemShowDialog;命中-当前用户此id已弹出过不触发，");
                        return;
                    }
                    if (!TextUtils.isEmpty(mData.data.getScoreTitle())) {
                        satisfactionDialog(mData.data);
                    } else if (!TextUtils.isEmpty(mData.data.getFeedTitle())) {
                        feedSatisfactionDialog(mData.data);
                    }
                }
            });
        }
    }

    /**
     * Inflates the popup in score mode: score title set, score group view9 shown, feedback group
     * view10 hidden. view17 closes and logs which group was showing, and view13 closes without an
     * event; both store the seen flag for this popup id. Each of the five score views passes its
     * score, 1 to 5, to satisfactionDialogEmoji, and a view event is sent at the end when pages
     * exist.
     */
    private void satisfactionDialog(UserFeedBackPopData data) {
        // A click listener that does nothing makes the background clickable, so taps behind the
        // popup are consumed instead of reaching the screen underneath.
        viewStubBg.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // ViewStub.inflate works once per stub; the two guards in zhiJiangItemShow keep a second
        // popup from reaching it in the same activity.
        View view = viewStub.inflate();
        TextView textView6 = view.findViewById(R.id.view6);
        textView6.setText(data.getScoreTitle());

        Group view10 = view.findViewById(R.id.view10);
        view10.setVisibility(View.GONE);

        Group view9 = view.findViewById(R.id.view9);
        view9.setVisibility(View.VISIBLE);

        View view17 = view.findViewById(R.id.view17);
        view17.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // After inflation, ViewStub passes setVisibility on to the view it inflated, so this
            // hides the popup itself.
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            if (mViewPager != null && !homePageBeans.isEmpty()) {
                String quickTabName = homePageBeans.get(mViewPager.getCurrentItem()).getPageTitle();
                // Checks which group is visible so the close is logged against either the score
                // page or the feedback page.
                if (view9.getVisibility() == View.VISIBLE) {
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName, "Close", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::关闭弹窗");
                } else if (view10.getVisibility() == View.VISIBLE) {
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName, "Close", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::关闭弹窗");
                }
            }
            ZPreference.put(CONST.PrefKey.KEY_18 + data.getId() + ZPreference.getUserId(), true);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View view13 = view.findViewById(R.id.view13);
        view13.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ZPreference.put(CONST.PrefKey.KEY_18 + data.getId() + ZPreference.getUserId(), true);
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView img1 = view.findViewById(R.id.img1);
        TextView img2 = view.findViewById(R.id.img2);
        TextView img3 = view.findViewById(R.id.img3);
        TextView img4 = view.findViewById(R.id.img4);
        TextView img5 = view.findViewById(R.id.img5);

        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(img1);
        textViewList.add(img2);
        textViewList.add(img3);
        textViewList.add(img4);
        textViewList.add(img5);

        img1.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(view, textViewList, 1, data);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img2.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(view, textViewList, 2, data);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img3.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(view, textViewList, 3, data);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img4.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(view, textViewList, 4, data);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img5.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(view, textViewList, 5, data);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (mViewPager == null || homePageBeans.isEmpty()) return;
        String quickTabName = homePageBeans.get(mViewPager.getCurrentItem()).getPageTitle();
        Application.APP.get().sentEvent(mCategory + "_" + quickTabName, "View", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::弹窗展示");
    }

    /**
     * Shows the picked score. All five views go back to their plain icons, the chosen one gets its
     * highlighted icon and a click event, the score is stored as the popup view's tag, and submit
     * button view4 is enabled with its active style.
     */
    private void satisfactionDialogEmoji(View view, List<TextView> textViewList, int score, UserFeedBackPopData data) {
        for (int i = 1; i <= textViewList.size(); i++) {
            switch (i) {
                case 1:
                    textViewList.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_1, 0, 0);
                    break;
                case 2:
                    textViewList.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_2, 0, 0);
                    break;
                case 3:
                    textViewList.get(2).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_3, 0, 0);
                    break;
                case 4:
                    textViewList.get(3).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_4, 0, 0);
                    break;
                case 5:
                    textViewList.get(4).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_5, 0, 0);
                    break;
            }
        }
        // The current page's title is appended to the category of every popup event, so ratings
        // are attributed to the taste page in view.
        String quickTabName = "";
        if (mViewPager != null && !homePageBeans.isEmpty()) {
            quickTabName = homePageBeans.get(mViewPager.getCurrentItem()).getPageTitle();
        }
        switch (score) {
            case 1:
                Application.APP.get().sentEvent(mCategory + "_" + quickTabName, "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::非常不满意");
                textViewList.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_1_1, 0, 0);
                break;
            case 2:
                Application.APP.get()
                        .sentEvent(mCategory + "_" + quickTabName, "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::不满意");
                textViewList.get(1)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_2_1, 0, 0);
                break;
            case 3:
                Application.APP.get()
                        .sentEvent(mCategory + "_" + quickTabName, "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::一般");
                textViewList.get(2)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_3_1, 0, 0);
                break;
            case 4:
                Application.APP.get()
                        .sentEvent(mCategory + "_" + quickTabName, "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::满意");
                textViewList.get(3)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_4_1, 0, 0);
                break;
            case 5:
                Application.APP.get()
                        .sentEvent(mCategory + "_" + quickTabName, "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::非常满意");
                textViewList.get(4)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_5_1, 0, 0);
                break;
        }
        TextView textView6 = view.findViewById(R.id.view6);
        // Each submit path sends this tag as feedScore, so the score reported is the last one
        // picked.
        view.setTag(score);
        TextView textView4 = view.findViewById(R.id.view4);
        textView4.setEnabled(true);
        textView4.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView4.setBackgroundResource(R.drawable.rounded_fa6e3d_6dp);

        // Registered again on every score tap, replacing the previous listener, so score in this
        // lambda is the last one picked.
        textView4.setOnClickListener(v -> {
            String quickTabName1 = "";
            if (mViewPager != null && !homePageBeans.isEmpty()) {
                quickTabName1 = homePageBeans.get(mViewPager.getCurrentItem()).getPageTitle();
            }
            switch (score) {
                case 1:
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName1, "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:非常不满意");
                    break;
                case 2:
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName1, "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:不满意");
                    break;
                case 3:
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName1, "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:一般");
                    break;
                case 4:
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName1, "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:满意");
                    break;
                case 5:
                    Application.APP.get().sentEvent(mCategory + "_" + quickTabName1, "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:非常满意");
                    break;
            }
            // Scores 1 to 3 go to the feedback page when a feed title exists. Otherwise, and for
            // scores 4 and 5, the score is saved at once with an empty description and cardId set
            // to the popup id.
            if (score <= 3) {
                if (!TextUtils.isEmpty(data.getFeedTitle())) {
                    satisfactionDialogNext(view, data);
                } else {
                    // 不满意反馈标题为空 不再反馈 直接接口上报
                    Map<String, Object> dataMap = ZR.getDataMap();
                    dataMap.put("feedDesc", "");
                    dataMap.put("cardId", data.getId());
                    if (view.getTag() != null) {
                        dataMap.put("feedScore", view.getTag());
                    }
                    dataMap.put("aid", dataMap.get("aid"));
                    APIClient.getInstance().apiInterface.saveUserFeedBack(dataMap).enqueue(new ZCallBack<RespBody<Boolean>>() {
                        @Override
                        public void callBack(RespBody<Boolean> mData) {
                            if (fail) return;
                            // On a true result both groups are hidden, the title is cleared and
                            // group view20 is shown.
                            if (mData.data) {
                                Group view10 = view.findViewById(R.id.view10);
                                view10.setVisibility(View.GONE);
                                Group view9 = view.findViewById(R.id.view9);
                                view9.setVisibility(View.GONE);
                                textView6.setText("");
                                Group view20 = view.findViewById(R.id.view20);
                                view20.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            } else {
                //满意及以上 直接上报结束
                Map<String, Object> dataMap = ZR.getDataMap();
                dataMap.put("feedDesc", "");
                dataMap.put("cardId", data.getId());
                if (view.getTag() != null) {
                    dataMap.put("feedScore", view.getTag());
                }
                dataMap.put("aid", dataMap.get("aid"));
                APIClient.getInstance().apiInterface.saveUserFeedBack(dataMap).enqueue(new ZCallBack<RespBody<Boolean>>() {
                    @Override
                    public void callBack(RespBody<Boolean> mData) {
                        if (fail) return;
                        if (mData.data) {
                            Group view10 = view.findViewById(R.id.view10);
                            view10.setVisibility(View.GONE);
                            Group view9 = view.findViewById(R.id.view9);
                            view9.setVisibility(View.GONE);
                            textView6.setText("");
                            Group view20 = view.findViewById(R.id.view20);
                            view20.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Switches the popup to the feedback page: one toggleable tag per entry in feedOptions, a note
     * area shown when 其他 or 其它 is checked, and submit button textView10 enabled only while at
     * least one tag is checked. Submit sends the checked tags, the score tag, the popup id and the
     * note.
     */
    private void satisfactionDialogNext(View view, UserFeedBackPopData data) {
        String quickTabName = "";

        if (mViewPager != null && !homePageBeans.isEmpty()) {
            quickTabName = homePageBeans.get(mViewPager.getCurrentItem()).getPageTitle();
        }

        List<MainActivity.SatisfactionTagFlowItem> satisfactionTagFlowItemList = new ArrayList<>();
        for (String feedOption : data.getFeedOptions()) {
            MainActivity.SatisfactionTagFlowItem satisfactionTagFlowItem = new MainActivity.SatisfactionTagFlowItem(feedOption, false);
            satisfactionTagFlowItemList.add(satisfactionTagFlowItem);
        }

        // Hides the score group view9, held in a variable named view10, before the feedback group
        // is shown at the end.
        Group view10 = view.findViewById(R.id.view9);
        view10.setVisibility(View.GONE);

        TextView textView6 = view.findViewById(R.id.view6);

        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tagFlowLayout);

        //填写反馈
        View view16 = view.findViewById(R.id.view16);
        EditText editText = view.findViewById(R.id.editText);
        // Copied into an effectively final local because the click lambdas below capture it.
        String finalQuickTabName = quickTabName;
        TextView textView10 = view.findViewById(R.id.textView10);
        textView10.setOnClickListener(view12 -> {
            hideOrShowSoftInput(false, editText);
            // 选择了 其他 时才上报备注文字 否则清空备注 选中的标签都会上报
            StringBuffer sb = new StringBuffer();
            // Collects checked tags in list order for the request and joins them with '-' for the
            // event, dropping the trailing dash: checked tags A and B are logged as A-B.
            List<String> satisfactionDialogTagList = new ArrayList<>();
            for (MainActivity.SatisfactionTagFlowItem satisfactionTagFlowItem : satisfactionTagFlowItemList) {
                if (satisfactionTagFlowItem.check) {
                    satisfactionDialogTagList.add(satisfactionTagFlowItem.content);
                    sb.append(satisfactionTagFlowItem.content).append("-");
                }
            }

            Application.APP.get().sentEvent(mCategory + "_" + finalQuickTabName, "Submit", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::提交反馈:" + sb.toString().substring(0, sb.length() - 1));

            // The note is sent only when 其他 or 其它 is among the checked tags; otherwise the field
            // is cleared first, so text typed before that tag was unchecked is dropped.
            if (!satisfactionDialogTagList.contains("其他") && !satisfactionDialogTagList.contains("其它")) {
                editText.setText("");
            }

            Map<String, Object> dataMap = ZR.getDataMap();
            dataMap.put("feedDesc", editText.getText().toString());
            dataMap.put("cardId", data.getId());
            if (view.getTag() != null) {
                dataMap.put("feedScore", view.getTag());
            }
            dataMap.put("feedOptions", satisfactionDialogTagList);
            dataMap.put("aid", dataMap.get("aid"));
            APIClient.getInstance().apiInterface.saveUserFeedBack(dataMap).enqueue(new ZCallBack<RespBody<Boolean>>() {
                @Override
                public void callBack(RespBody<Boolean> mData) {
                    if (fail) return;
                    // Only the feedback group needs hiding here, because the score group was
                    // hidden on entry.
                    if (mData.data) {
                        Group view10 = view.findViewById(R.id.view10);
                        view10.setVisibility(View.GONE);
                        textView6.setText("");
                        Group view20 = view.findViewById(R.id.view20);
                        view20.setVisibility(View.VISIBLE);
                    }
                }
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view12);
        });

        // Each tag view toggles the check flag of its item object, and submit reads those same
        // objects, so the flags decide which tags are sent.
        tagFlowLayout.setAdapter(new TagAdapter<MainActivity.SatisfactionTagFlowItem>(satisfactionTagFlowItemList) {
            @Override
            public View getView(FlowLayout parent, int position, MainActivity.SatisfactionTagFlowItem satisfactionTagFlowItem) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.qb_zhi_jiang_feed_back_tag_flow_item, null);
                TextView tv = v.findViewById(R.id.textView);
                tv.setText(satisfactionTagFlowItem.content);
                tv.setOnClickListener(view1 -> {
                    satisfactionTagFlowItem.check = !satisfactionTagFlowItem.check;
                    if (satisfactionTagFlowItem.check) {
                        tv.setBackgroundResource(R.drawable.rounded_dfa6e3d_6dp);
                        tv.setTextColor(ContextCompat.getColor(MenuClassifyActivity.this, R.color.color_fffa6e3d));
                        //显示文本编辑框
                        if (TextUtils.equals(satisfactionTagFlowItem.content, "其他") || TextUtils.equals(satisfactionTagFlowItem.content, "其它")) {
                            view16.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv.setBackgroundResource(R.drawable.rounded_f5f5f5_6dp);
                        tv.setTextColor(ContextCompat.getColor(MenuClassifyActivity.this, R.color.color_1C1C1E));
                        if (TextUtils.equals(satisfactionTagFlowItem.content, "其他")) {
                            view16.setVisibility(View.GONE);
                        }
                    }
                    Application.APP.get().sentEvent(mCategory + "_" + finalQuickTabName, "Click", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::" + satisfactionTagFlowItem.content);

                    // Scans every adapter item after each toggle to set the submit state;
                    // unchecking the only checked tag disables the button again.
                    boolean anyMatch = false;
                    for (int i = 0; i < tagFlowLayout.getAdapter().getCount(); i++) {
                        MainActivity.SatisfactionTagFlowItem item = (MainActivity.SatisfactionTagFlowItem) tagFlowLayout.getAdapter().getItem(i);
                        if (item.check) {
                            anyMatch = true;
                            break;
                        }
                    }

                    if (anyMatch) {
                        textView10.setEnabled(true);
                        textView10.setTextColor(ContextCompat.getColor(MenuClassifyActivity.this, R.color.white));
                        textView10.setBackgroundResource(R.drawable.rounded_fa6e3d_6dp);
                    } else {
                        textView10.setEnabled(false);
                        textView10.setTextColor(ContextCompat.getColor(MenuClassifyActivity.this, R.color.color_B4B4B4));
                        textView10.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });

                // 6dp right and bottom margins space the tags apart in the flow layout.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, UIUtil.dip2px(MenuClassifyActivity.this, 6), UIUtil.dip2px(MenuClassifyActivity.this, 6));
                v.setLayoutParams(params);
                return v;
            }
        });
        // view10 is the feedback group; it is shown after the tag adapter is set, and the popup
        // title then switches to the feed title.
        Group view11 = view.findViewById(R.id.view10);
        view11.setVisibility(View.VISIBLE);
        Application.APP.get().sentEvent(mCategory + "_" + quickTabName, "View", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::弹窗展示");
        textView6.setText(data.getFeedTitle());
    }

    /**
     * Used when the popup has a feed title but no score title. It inflates the popup, wires close
     * and skip like the score version, marks the popup as shown, clears the request flag and opens
     * the feedback page directly.
     */
    private void feedSatisfactionDialog(UserFeedBackPopData data) {
        viewStubBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View view = viewStub.inflate();

        Group view10 = view.findViewById(R.id.view10);

        View view17 = view.findViewById(R.id.view17);
        view17.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            if (view10.getVisibility() == View.VISIBLE) {
                String quickTabName = "";
                if (mViewPager != null && !homePageBeans.isEmpty()) {
                    quickTabName = homePageBeans.get(mViewPager.getCurrentItem()).getPageTitle();
                }
                Application.APP.get().sentEvent(mCategory + "_" + quickTabName, "Close", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::关闭弹窗");
            }
            ZPreference.put(CONST.PrefKey.KEY_18 + data.getId() + ZPreference.getUserId(), true);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View view13 = view.findViewById(R.id.view13);
        view13.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ZPreference.put(CONST.PrefKey.KEY_18 + data.getId() + ZPreference.getUserId(), true);
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // With the shown flag set, zhiJiangItemShow returns at its first guard from now on, so
        // clearing the request flag does not allow another popup.
        onShowSatisfactionDialogShow.set(true);
        onShowSatisfactionDialogShowRequest.set(false);
        satisfactionDialogNext(view, data);
    }
    //endregion

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to the gesture instrumentation before normal dispatch and returns the
        // normal result unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets super.onRestart with the instrumentation begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before the superclass handles it, mirroring the
        // start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
