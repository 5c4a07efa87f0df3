/*
 * Shows one paged list for a menu category, and the bundle's "name" value decides which of four
 * modes the screen runs in. The modes are sauce recipes (汁酱配方) with four category chips, a
 * two-column video grid (视频专区), theme lists (精选专题 / 官方推荐), and a default two-column recipe grid
 * with price-tier chips, a sort popup and tag filters. onViewCreated builds the views for the
 * chosen mode, and fetchData sends each load to the matching request method using the same title
 * tests. Every request callback ends the refresh and load-more states and rolls currentPage back
 * when a page fails or comes back empty. It then sets isLoaded and either replaces or extends the
 * list. Chip and popup clicks are reported to the host, which must implement both listener
 * interfaces. The public setters change the shared filter fields (mLocation, mSelectType,
 * checkTagIds, zhiJiangIndex) and reload at once or clear isLoaded so that onResume reloads.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag;
import com.evvotia.cheftalk.activity.qb.module.video.FetchVideoListEvent;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemListData;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemModel;
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.adapter.MenuClassifyAdapter;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.request.RecipeSearchRequest;
import com.evvotia.cheftalk.resp.FilterTag;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.resp.ReciptThemeList;
import com.evvotia.cheftalk.resp.VideoListResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for one category tab; the host context must implement OnDrawerOpenListener and
 * OnTypeClickListener, or attaching throws.
 */
@NBSInstrumented
public class MenuClassifyFragment extends ZBaseFragment implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The four chips below normally show price tiers (全部/高端/中端/大众), but in sauce mode
     * onViewCreated relabels them as sauce categories and replaces their click handlers.
     */
    @BindView(R.id.tv_recommend)
    TextView recommendTv;

    @BindView(R.id.tv_popu)
    TextView popuTv;

    @BindView(R.id.tv_new)
    TextView newTv;

    @BindView(R.id.mass)
    TextView mass;//大众

    @BindView(R.id.empty_layout)
    View empty;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    // 筛选tag
    @BindView(R.id.rl_filter)
    LinearLayout filterRl;

    @BindView(R.id.tv_menu_type)
    TextView filterTv;

    /**
     * Page number sent to the server, starting at 1; load-more increments it first, and every
     * callback steps it back when a later page fails or is empty, so the next load-more asks for
     * the same page again.
     */
    private int currentPage = 1;

    /**
     * Selected price tier; "全部" means no dingwei value is sent with the recipe search.
     */
    private String mLocation = "全部";

    /**
     * Selected sort label; getReciptList compares it against the recommend, popularity and newest
     * string resources to pick the sort code, and the popup uses it to mark the current choice.
     */
    private String mSelectType = "推荐";

    /**
     * Adapter for the default recipe grid; it is created only in the default branch of
     * onViewCreated.
     */
    public MenuDishesAdapter mClassifyAdapter;

    /**
     * Adapter for the theme-list mode (精选专题 / 官方推荐), created only in that branch of onViewCreated.
     */
    private MenuClassifyAdapter mMenuClassifyAdapter;
    /**
     * Bundle "name"; both onViewCreated and fetchData choose the screen mode from this value.
     */
    private  String title = "";
    /**
     * Analytics category built from the title and sent with every click event logged here.
     */
    private String category ="";
    private  String tagName;
    /**
     * Set to true after any successful response; setters clear it when filters change so the next
     * onResume reloads page 1.
     */
    private boolean isLoaded = false;
    /**
     * Sauce category index sent as "category": 全部 0, 热菜 1, 凉菜 2, 腌料 3; it is a field, so the
     * highlight survives view recreation.
     */
    private int zhiJiangIndex = 0;


    /**
     * Casts the context to both listener types, failing fast with a RuntimeException that names
     * the missing interface; onDetach clears both references.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof OnDrawerOpenListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnDrawerOpenListener");
        }
        mListener = (OnDrawerOpenListener) context;
        if (!(context instanceof OnTypeClickListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnTypeClickListener");
        }
        mTypeListener = (OnTypeClickListener) context;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment", container);
        View view = inflater.inflate(R.layout.fragment_menu_classify, container, false);
        ButterKnife.bind(this, view);
        // Arguments are read before onViewCreated runs, so that method can already branch on title
        // and tagType.
        getDataFromBundle();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment");
        return view;
    }
    /**
     * Fills the fields only while title is still empty, so calls from onCreateView and from every
     * onResume keep the first values; for example, the name 汁酱配方 gives category
     * "Recipe_List_汁酱配方_ChefApp_900074".
     */
    private  void getDataFromBundle(){
        Bundle bundle = getArguments();
        if( bundle != null){
            if(StringUtil.isEmpty(title)) {
                title = bundle.getString("name");
                tagName = bundle.getString("tag_name");
                category = "Recipe_List_" + title + "_ChefApp_900074";
                // Bundle.getInt returns 0 when the key is absent, so a missing "id" or "tag_type"
                // becomes 0.
                mClassifyId = bundle.getInt("id");
                tagType = bundle.getInt("tag_type");
            }

        }
    }
    /**
     * Sets up the tier chips and filter label for the default mode first, then overrides or hides
     * parts of them according to the title, and finally attaches the refresh and load-more
     * handlers that all modes share.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recommendTv.setText("全部");
        recommendTv.setOnClickListener(this);
        popuTv.setText("高端");
        popuTv.setOnClickListener(this);
        newTv.setText("中端");
        newTv.setOnClickListener(this);
        mass.setText("大众");
        mass.setOnClickListener(this);
        // Highlights the chip that matches mLocation, which may already have been changed by
        // setLocationData before the view existed.
        setTypeView(mLocation);
        // Shows the applied tag names when there are any, otherwise the recommend string.
        filterTv.setText(StringUtil.isEmpty(checkTagNames)? getContext().getResources().getString(R.string.recommend): checkTagNames);
        // Limits the label to the screen width minus 225dp so that it leaves room for the chips
        // beside it.
        filterTv.setMaxWidth((int) (ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(225.0F)));
        filterTv.setOnClickListener(this);

        // Sauce mode hides the sort/tag label and turns the four chips into category buttons. Each
        // handler logs a click, resets the page and calls setZhiJiangTypeView, which only repaints
        // the chips and reports the index to the host; these handlers start no request themselves.
        if (TextUtils.equals("汁酱配方", title)){
            filterTv.setVisibility(View.GONE);

            recommendTv.setText("全部");
            recommendTv.setOnClickListener(View->{
                NBSActionInstrumentation.onClickEventEnter(View);
                Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::全部" );

                currentPage = 1;
                setZhiJiangTypeView(0);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(View);
            });
            popuTv.setText("热菜");
            popuTv.setOnClickListener(View->{
                NBSActionInstrumentation.onClickEventEnter(View);
                Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::热菜" );

                currentPage = 1;
                setZhiJiangTypeView(1);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(View);

            });
            newTv.setText("凉菜");
            newTv.setOnClickListener(View->{
                NBSActionInstrumentation.onClickEventEnter(View);
                Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::凉菜" );

                currentPage = 1;
                setZhiJiangTypeView(2);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(View);

            });
            mass.setText("腌料");
            mass.setOnClickListener(View->{
                NBSActionInstrumentation.onClickEventEnter(View);
                Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::腌料" );

                currentPage  = 1;
                setZhiJiangTypeView(3);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(View);

            });
            // Repaints the chips for the stored index and reports it to the host as well.
            setZhiJiangTypeView(zhiJiangIndex);

        }else if( "视频专区".equals(title)){
            // Video mode hides the whole chip bar; getVideoList installs the adapter later, once
            // the first page arrives.
            appBar.setVisibility(View.GONE);

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPadding((int) ZR.convertDpToPx(12.0F),0,(int) ZR.convertDpToPx(12.0F),0);
        }else if(title.equals("精选专题")|| Objects.equals(title, "官方推荐")) {
            // Theme mode uses MenuClassifyAdapter and passes the category and tag name on to it
            // for its own click events.
            mMenuClassifyAdapter = new MenuClassifyAdapter(R.layout.menu_classify_viewholder, 2);
            mMenuClassifyAdapter.category = category;
            mMenuClassifyAdapter.tagName =tagName;
            recyclerView.setAdapter(mMenuClassifyAdapter);

            // 去掉筛选条件
            filterRl.setVisibility(View.GONE);
        }else {
            mClassifyAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
            mClassifyAdapter.category = category;
            mClassifyAdapter.tagName =tagName;
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
            recyclerView.setLayoutManager(layoutManager);
             recyclerView.setPadding((int) ZR.convertDpToPx(12.0F),0,(int) ZR.convertDpToPx(12.0F),0);
            recyclerView.setAdapter(mClassifyAdapter);

            // The filter row stays visible only for the titles that match the shicai, caishi or
            // caixi string resources, and then only when tagType is 1 or 3; all other default-mode
            // titles hide it.
            if (!title.equals(getContext().getResources().getString(R.string.shicai)) && !title.equals(
                    getContext().getResources().getString(R.string.caishi)) &&
                    !title.equals(getContext().getResources().getString(R.string.caixi))) {
                filterRl.setVisibility(View.GONE);
            } else {
                // Seeds the adapter's tab labels with the default tier and sort so that its events
                // carry them before any chip is clicked.
                mClassifyAdapter.indexTab = "全部";
                mClassifyAdapter.tabName = getResources().getString(R.string.recommend);

                if (tagType == 1 || tagType == 3) {
                    filterRl.setVisibility(View.VISIBLE);
                } else {
                    filterRl.setVisibility(View.GONE);
                }
            }
        }

        // Pull-to-refresh clears the no-more-data state and reloads page 1 of the current mode
        // without the loading dialog.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            currentPage = 1;
            fetchData(false);
        });
        // Load-more asks for the next page; the callbacks undo this increment when the page fails
        // or is empty.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            fetchData(false);
        });
    }


    /**
     * Sort popup currently shown, if any; it is dismissed before a new one is built, so at most
     * one is open.
     */
    private CustomPopupWindow popupWindow;
    private OnDrawerOpenListener mListener;

    private OnTypeClickListener mTypeListener;

    /**
     * Bundle "id" for this tab; depending on the mode it is sent as tagId, tasteId or cateId, and
     * fetchVideo matches video events against it.
     */
    private int mClassifyId;

    @BindView(R.id.app_bar_menu)
    View appBar;

    // 切换筛选条件
    private String checkTagIds = "";
    private String checkTagNames = "";

    /**
     * 筛选校验
     * @param tags 多选tag数据
     * @param names 选中tag names
     * @param ids 选中tag ids
     * @param load 数据重载
     */
    public void setNewFilterData(List<NewRecipeItemTag<FilterTag>>tags, String names, String ids, boolean load) {
        // 校验是否重复筛选
        if (checkTagIds.equals(ids)) {
            return;
        }
        checkTagNames = names;
        checkTagIds = ids;
        // Both view checks exist because the host may call this before onCreateView has bound the
        // views.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        if (filterTv != null) {
            // An empty selection restores the grey recommend label with the unselected icon; any
            // names turn the label orange with the selected icon.
            if (TextUtils.isEmpty(names)) {
                filterTv.setText(getContext().getResources().getString(R.string.recommend));
                filterTv.setTextColor(getResources().getColor(R.color.color_8F8F8F,null));
                filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_unselect_icon,0, 0, 0);
            } else {
                filterTv.setText(names);

                filterTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
                filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_select_icon,0, 0, 0);
            }
        }
        // Without load, clearing isLoaded defers the reload to the next onResume.
        isLoaded = false;
        if (load) {
            currentPage = 1;
            getReciptList(false);
        }
    }

    /**
     * Always reloads the default recipe list from page 1, whatever mode the title selected.
     */
    @Override
    public void refreshData() {
        currentPage = 1;
        getReciptList(false);
    }
    private  int tagType = 0;

    /**
     * Does nothing when the index is unchanged. Otherwise it stores the index, resets paging state
     * and repaints the chips; isPost decides whether page 1 is requested now or on the next
     * onResume.
     */
    public void onZhiJiangItemClickCallback(int index, boolean isPost) {
        if (zhiJiangIndex != index) {
            zhiJiangIndex = index;
            refreshLayout.setNoMoreData(false);
            isLoaded = false;
            setZhiJiangTypeView(index);
            if (isPost) {
                currentPage = 1;
                fetchData(false);
            }
        }
    }
    /**
     * Does nothing when the label is unchanged; otherwise it shows the new sort label and, with
     * load, reloads page 1 with the loading dialog.
     */
    public void setTypeData(String type, boolean load) {
        if (mSelectType.equals(type)) {
            return;
        }
        refreshLayout.setNoMoreData(false);
        mSelectType = type;

        filterTv.setText(type);
        isLoaded = false;
        if (load) {
            currentPage = 1;
        getReciptList(true);

        }
    }

    /**
     * Does nothing when the tier is unchanged; otherwise it repaints the chips, records the tier
     * on the recipe adapter and, with load, reloads page 1 with the loading dialog.
     */
    public void setLocationData(String type, boolean load) {
        if (mLocation.equals(type)) {
            return;
        }
        refreshLayout.setNoMoreData(false);
        mLocation = type;
        setTypeView(type);
        isLoaded = false;
        mClassifyAdapter.indexTab = type;
        if (load) {
            currentPage = 1;
            getReciptList(true);
        }
    }

    /**
     * Returns early before the views are bound. Otherwise it reports the index to the host on
     * every call, then paints the chip whose position equals the index orange with white text and
     * the rest grey; an index outside 0 to 3 leaves all four grey.
     */
    private void setZhiJiangTypeView(int index) {
        if (recommendTv == null || popuTv == null || newTv == null) {return;}
        mTypeListener.onZhiJiangFilterItemClick(index);

//全部0，热菜1，凉菜2，腌料3
        recommendTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
        recommendTv.setTextColor(getResources().getColor(R.color.color_8F8F8F, null));
        recommendTv.setBackgroundResource(index == 0 ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        recommendTv.setTextColor(getResources().getColor(index == 0 ? R.color.lsq_color_white : R.color.color_8F8F8F, null));
        popuTv.setBackgroundResource(index == 1 ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        popuTv.setTextColor(getResources().getColor(index == 1 ? R.color.lsq_color_white : R.color.color_8F8F8F, null));
        newTv.setBackgroundResource(index == 2 ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        newTv.setTextColor(getResources().getColor(index == 2 ? R.color.lsq_color_white : R.color.color_8F8F8F, null));
        mass.setBackgroundResource(index == 3 ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        mass.setTextColor(getResources().getColor(index == 3 ? R.color.lsq_color_white : R.color.color_8F8F8F, null));

    }

    /**
     * Exact string match per chip, for example "高端" highlights only the second chip; any other
     * string leaves all four grey.
     */
    private void setTypeView(String type) {
        if (recommendTv == null || popuTv == null || newTv == null) {return;}
// 全部 高端 中端 大众
        recommendTv.setBackgroundResource(type.equals("全部") ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        recommendTv.setTextColor(getResources().getColor(type.equals("全部") ? R.color.lsq_color_white : R.color.color_8F8F8F,null));
        popuTv.setBackgroundResource(type.equals("高端") ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        popuTv.setTextColor(getResources().getColor(type.equals("高端") ? R.color.lsq_color_white : R.color.color_8F8F8F,null));
        newTv.setBackgroundResource(type.equals("中端") ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        newTv.setTextColor(getResources().getColor(type.equals("中端") ? R.color.lsq_color_white : R.color.color_8F8F8F,null));
        mass.setBackgroundResource(type.equals("大众")? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        mass.setTextColor(getResources().getColor(type.equals("大众") ? R.color.lsq_color_white : R.color.color_8F8F8F,null));
    }

    /**
     * Drops both host references; onClick's tier cases check mTypeListener for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mTypeListener = null;
    }

    /**
     * Tier chips log the click, pass the tier label to the host through onLocationClick and record
     * it on the recipe adapter; the reload comes from whatever the host does with it. The filter
     * label opens the sort popup under itself.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.tv_recommend:
                if (mTypeListener != null) {
                    Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::全部" );

                    mTypeListener.onLocationClick("全部");

                    mClassifyAdapter.indexTab = "全部";
                }
                break;
            case R.id.tv_popu:
                if (mTypeListener != null) {
                    Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::高端" );

                    mTypeListener.onLocationClick("高端");

                    mClassifyAdapter.indexTab = "高端";
                }
                break;
            case R.id.tv_new:
                if (mTypeListener != null) {
                    Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::中端" );

                    mTypeListener.onLocationClick("中端");

                    mClassifyAdapter.indexTab = "中端";
                }
                break;
            case R.id.mass:
                if (mTypeListener != null) {
                    Application.APP.get().sentEvent(category, "Click", "A::" + tagName + "_B::_C::_D::_E::_F::_G::大众" );

                    mTypeListener.onLocationClick("大众");

                    mClassifyAdapter.indexTab = "大众";
                }
                break;
            case R.id.tv_menu_type:
                Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::筛选" );

                // Closes an earlier popup so that repeated taps never stack windows.
                if (popupWindow != null) popupWindow.dismiss();
                View contentView = getLayoutInflater().inflate(R.layout.sharp_pop_layout, null);
                (popupWindow = CustomPopupWindow.builder()
                        .isFocus(false)
                        .contentView(contentView)
                        .isOutsideTouch(false)
                        .customListener(view -> {
                            // With outside touch disabled, the layout's own background view serves
                            // as the tap-outside area: it dismisses the popup and restores the
                            // label's idle style.
                            View backGround = view.findViewById(R.id.bg_layout);//点击外部区域
                            backGround.setOnClickListener(v1 -> {
                                NBSActionInstrumentation.onClickEventEnter(v1);
                                if (popupWindow!=null) {
                                    popupWindow.dismiss();
                                }
                                filterTv.setTextColor(getResources().getColor(R.color.color_8F8F8F, null));
                                filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_unselect_icon,0, 0, 0);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v1);

                            });

                            // This local lookup shadows the chip field of the same name and refers
                            // to the popup's recommend entry.
                            TextView recommendTv = view.findViewById(R.id.tv_recommend);
                            recommendTv.setOnClickListener(v1 -> {
                                NBSActionInstrumentation.onClickEventEnter(v1);
                                if (popupWindow!=null) {
                                    popupWindow.dismiss();
                                }

                                Application.APP.get().sentEvent(category, "Click", "A::筛选_B::_C::_D::_E::_F::_G::推荐" );
                                // Each entry closes the popup, logs it, sends its label to the
                                // host through filterText and records it on the recipe adapter;
                                // mSelectType itself changes only when setTypeData is called.
                                filterText(getResources().getString(R.string.recommend));
                                mClassifyAdapter.tabName= getResources().getString(R.string.recommend);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                            });
                            TextView newestTv = view.findViewById(R.id.tv_newest);
                            newestTv.setOnClickListener(v1 -> {
                                NBSActionInstrumentation.onClickEventEnter(v1);
                                if (popupWindow!=null) {
                                    popupWindow.dismiss();
                                }
                                Application.APP.get().sentEvent(category, "Click", "A::筛选_B::_C::_D::_E::_F::_G::最新" );
                                filterText(getResources().getString(R.string.newest));
                                mClassifyAdapter.tabName= getResources().getString(R.string.newest);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v1);

                            });
                            TextView popularityTv = view.findViewById(R.id.tv_popularity);
                            popularityTv.setOnClickListener(v1 -> {
                                NBSActionInstrumentation.onClickEventEnter(v1);

                                if (popupWindow!=null) {
                                    popupWindow.dismiss();
                                }
                                Application.APP.get().sentEvent(category, "Click", "A::筛选_B::_C::_D::_E::_F::_G::最热" );
                                filterText(getResources().getString(R.string.popularity));
                                mClassifyAdapter.tabName= getResources().getString(R.string.popularity);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v1);

                            });

                            // Marks the entry that matches the current mSelectType with the check
                            // icon and orange text; if none match, no entry is marked.
                            if (mSelectType.equals(getContext().getResources().getString(R.string.recommend))) {
                                recommendTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_yiguanzhuorange,0);
                                recommendTv.setTextColor(getResources().getColor(R.color.color_FA6E3D));
                                newestTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                                popularityTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                            } else if (mSelectType.equals(getContext().getResources().getString(R.string.newest))) {
                                newestTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_yiguanzhuorange,0);
                                newestTv.setTextColor(getResources().getColor(R.color.color_FA6E3D));
                                recommendTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                                popularityTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                            } else if (mSelectType.equals(getContext().getResources().getString(R.string.popularity))) {
                                popularityTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_yiguanzhuorange,0);
                                popularityTv.setTextColor(getResources().getColor(R.color.color_FA6E3D));
                                recommendTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                                newestTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                            }

                        }).build())
                        .showAsDropDown(filterTv);
                // The label stays orange with the selected icon while the popup is open; choosing
                // an entry or tapping the background turns it grey again.
                filterTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
                filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_select_icon,0, 0, 0);

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the chosen sort label in the idle grey style and forwards it to the host through
     * onTypeClick.
     */
    private void filterText(String text) {
        filterTv.setText(text);
        filterTv.setTextColor(getResources().getColor(R.color.color_8F8F8F, null));
        filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_unselect_icon,0, 0, 0);
        mTypeListener.onTypeClick(text);
    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment");
        super.onResume();
        // A list that is already loaded is kept when returning to the fragment; only a first
        // visit, or a visit after a filter was cleared, reaches the reload below.
        if (isLoaded) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment");
            return;
        }
        currentPage = 1;
        // Re-reads the arguments, which has no effect once title is set, then loads page 1 of the
        // current mode without the loading dialog.
        getDataFromBundle();
        fetchData(false);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment");


    }


    /**
     * Must test the titles in the same way as onViewCreated so that each mode's request matches
     * the adapter and layout set up there; any other title falls through to the recipe search.
     */
    private void fetchData(boolean isShowLoading){
        if (TextUtils.equals("汁酱配方", title )) {
            getZhiJiangList(isShowLoading);
        } else if (Objects.equals(title, "视频专区")) {
            getVideoList(isShowLoading);

        } else if (Objects.equals(title, "精选专题") || Objects.equals(title,"官方推荐")) {
            getReciptThemeList(isShowLoading);
        } else {
            getReciptList(isShowLoading);
        }
    }

    /**
     * Posts {pageNum, pageSize 8, param {tasteId = mClassifyId, category = zhiJiangIndex}}; for
     * example, load-more on the 凉菜 chip sends pageNum 2 and category 2.
     */
    private  void getZhiJiangList(boolean showLoading){

        Map<String,Object> map = ZR.getDataMap();
        map.put("pageNum", currentPage);
        map.put("pageSize", 8);
        Map<String,Object> param = ZR.getDataMap();
        param.put("tasteId", mClassifyId);
        param.put("category", zhiJiangIndex);
        map.put("param",param);

        APIClient.getInstance().apiInterface.qbZhiJiangSearchSauceByTag(map).enqueue(new ZCallBackWithProgress<RespBody<List<ZhiJiangItemListData>>>(showLoading) {
            @Override
            public void callBack(@NonNull RespBody<List<ZhiJiangItemListData>> body) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On failure only a later page is rolled back; page 1 stays at 1, and the list is
                // left as it was.
                if (fail) {
                    if (currentPage != 1) {
                        currentPage--;
                    }
                } else {
                    isLoaded = true;
                    // An empty later page only steps the page back; an empty first page clears any
                    // MultiTypeAdapter items and shows the empty view. In both cases load-more is
                    // closed.
                    if (body.data == null || body.data.isEmpty()) {
                        if(currentPage != 1){
                            currentPage--;
                        }else {
                            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                            if (adapter != null && adapter instanceof MultiTypeAdapter && currentPage == 1) {
                                ((MultiTypeAdapter) adapter).clearItems();
                                adapter.notifyDataSetChanged();
                            }
                            if (currentPage == 1) {
                                empty.setVisibility(View.VISIBLE);
                                emptyTextView.setText("暂无数据");
                            }
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        if (currentPage == 1){
                            empty.setVisibility(View.GONE);
                        }
                        // When appending, the count from the last ZhiJiangItemModel already in the
                        // list is passed to convert; it stays 0 for page 1 or when that last item
                        // is of another type.
                        int count = 0;
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter != null && adapter instanceof MultiTypeAdapter && currentPage > 1) {
                            MultiTypeAdapter rawAdapter = (MultiTypeAdapter) adapter;
                            MultiTypeAdapter.IItem rawItem = rawAdapter.getItems().get(rawAdapter.getItems().size() - 1);
                            if (rawItem instanceof ZhiJiangItemModel) {
                                count = ((ZhiJiangItemModel) rawItem).getCount();
                            }
                        }
                        // The item click handler logs the topic click and opens
                        // RecipeDetailActivity with the article id, title and sauce title; it
                        // implements a Kotlin function type, so it must return a value from Java.
                        List<MultiTypeAdapter.IItem> items = ZhiJiangItemModel.Companion.convert(tagName,zhiJiangIndex,body.data, count, (info, videoItemModel) -> {
                            Application.APP.get().sentEvent(category, "Click_Topic", "A::" + info.getGaTitle() + ":" + info.getTabName() + "_B::汁酱配方:" + info.getTitle()
                                    + "_C::" + info.getArtId()
                                    + "_D::" + info.getIndex()
                                    + "_E::_F::_G::内容详情点击");


                            Intent intent = new Intent(requireContext(), RecipeDetailActivity.class);
                            intent.putExtra("id",info.getArtId());
                            intent.putExtra("title",info.getTitle());
                            intent.putExtra(CONST.IntentKey.KEY_31,info.getZhiJiangTitle());
                            requireContext().startActivity(intent);
                            return null;
                        });

                        // Later pages are appended to the current adapter, which is cast to
                        // MultiTypeAdapter; page 1 installs a fresh adapter so that stale items
                        // from another category disappear.
                        if (recyclerView.getAdapter() != null && currentPage != 1) {
                            MultiTypeAdapter adapter1 = (MultiTypeAdapter) recyclerView.getAdapter();
                            adapter1.addItems(items);
                            adapter1.notifyDataSetChanged();
                        } else {
                            MultiTypeAdapter adapter1 = new MultiTypeAdapter();
                            adapter1.setItems(items);
                            recyclerView.setAdapter(adapter1);
                        }
                    }
                }
            }
        });
    }


    /**
     * Main-thread EventBus handler that loads the next video page. Only events whose source is
     * this class's simple name and whose group equals mClassifyId are handled, so other tabs
     * ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetchVideo(FetchVideoListEvent event) {
        if(!MenuClassifyFragment.class.getSimpleName().equals(event.getSource())){
            return;
        }
        if(!event.getGroup().equals(mClassifyId)){
            return;
        }
        isLoaded = true;
        currentPage++;
        getVideoList(false);
    }

    //  查询视频专区列表
    private void  getVideoList(boolean isShowLoading){
        // Sends only pageNum and param {cateId}, with no page size; the isShowLoading flag is not
        // passed to the plain ZCallBack.
        Map<String,Object> map = ZR.getDataMap();
        map.put("pageNum", currentPage);
        Map<String,Object> param = ZR.getDataMap();
        param.put("cateId", mClassifyId);
        map.put("param",param);
        APIClient.getInstance().apiInterface.getVideoList(map).enqueue(new ZCallBack<RespBody<VideoListResponse>>() {
            @Override
            public void callBack(@NonNull RespBody<VideoListResponse> body) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (fail) {
                    if (currentPage != 1) {
                        currentPage --;
                    }
                }else {
                    isLoaded = true;
                    // An empty page shows the empty view when it is page 1, steps back a later
                    // page, closes load-more and posts an empty list on the default EventBus.
                    if(body.data == null || body.data.getVideoList().isEmpty()){
                        if(currentPage == 1){
                            empty.setVisibility(View.VISIBLE);
                            emptyTextView.setText("暂无数据");
                        }
                        if (currentPage != 1) {
                            currentPage --;
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if(body.data == null || body.data.getVideoList().isEmpty()){
                            EventBus.getDefault().post(new ArrayList<>());
                        }
                    }else {
                        empty.setVisibility(View.GONE);
                        // Page 1 builds a new adapter and hands it to convert; later pages are
                        // appended to the current adapter, and the new VideoItemModels are also
                        // posted on the default EventBus.
                        if (currentPage == 1) {
                            MultiTypeAdapter adapter = new MultiTypeAdapter();
                            adapter.setItems(VideoItemModel.Companion.convert(body.data.getVideoList(),adapter,category,tagName,mClassifyId));
                            recyclerView.setAdapter(adapter);
                        }else {
                            MultiTypeAdapter  adapter = (MultiTypeAdapter) recyclerView.getAdapter();
                            if(adapter != null){
                                 List<MultiTypeAdapter.IItem> items = VideoItemModel.Companion.convert(body.data.getVideoList(), adapter, category, tagName, mClassifyId);
                                adapter.addItems(items);
                                adapter.notifyDataSetChanged();
                                List<VideoItemModel> dates = new ArrayList<>();
                                for (MultiTypeAdapter.IItem item:items) {
                                    // The cast assumes convert returns only VideoItemModel items.
                                    VideoItemModel model  = (VideoItemModel) item;
                                    dates.add(model);
                                }
                                EventBus.getDefault().post(dates);
                            }
                        }
                    }
                }

            }
        });
    }

    //  查询精选专题列表
    private void getReciptThemeList(boolean isShowLoading) {
        // Theme request with type 2, the tab id as tagId, and the current page.
        RecipeRecommendRequest recipeReq = new RecipeRecommendRequest();
        recipeReq.setType(2);
        recipeReq.setTagId(mClassifyId);
        recipeReq.setPageNum(currentPage);
        APIClient.getInstance().apiInterface.getReciptThemeList(recipeReq).enqueue(new ZCallBackWithProgress<RespBody<List<ReciptThemeList>>>(isShowLoading) {
            @Override
            public void callBack(@NonNull RespBody<List<ReciptThemeList>> body) {
                // Any exception in the callback is printed and swallowed, so the refresh state may
                // stay open if it is thrown early.
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (body.data == null || body.data.isEmpty()) {
                            if (currentPage == 1) {
                                empty.setVisibility(View.VISIBLE);
                                emptyTextView.setText("暂无数据");
                            }
                            if (currentPage != 1) {
                                currentPage--;
                            }else {
                                // An empty first page clears the theme adapter as well as showing
                                // the empty view.
                                mMenuClassifyAdapter.setDataByRefresh(new ArrayList<>());
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            empty.setVisibility(View.GONE);
                            // Page 1 goes through setDataByRefresh; later pages go through
                            // setData.
                            if (currentPage == 1) {
                                mMenuClassifyAdapter.setDataByRefresh(body.data);
                            } else {
                                mMenuClassifyAdapter.setData(body.data);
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
     * Builds the recipe search from every active filter: tab id, page, tag ids when set, sort code
     * and tier when not 全部.
     */
    private void getReciptList(boolean isShowLoading) {

        RecipeSearchRequest recipeReq = new RecipeSearchRequest();
        recipeReq.setTagId(mClassifyId);
        recipeReq.setPageNum(currentPage);

        if (!TextUtils.isEmpty(checkTagIds)) {
            recipeReq.setTagIds(checkTagIds);
        }

        recipeReq.setSort(0); // 0:推荐 1:最热 2:最新
        // The sort code starts at 0 and stays 0 when mSelectType matches none of the three labels;
        // a label equal to the popularity string, for example, sends 1.
        if (mSelectType.equals(getContext().getResources().getString(R.string.recommend))) {
            recipeReq.setSort(0);
        } else if (mSelectType.equals(getContext().getResources().getString(R.string.popularity))) {
            recipeReq.setSort(1);
        } else if (mSelectType.equals(getContext().getResources().getString(R.string.newest))) {
            recipeReq.setSort(2);
        }
        if (!mLocation.equals("全部")) { // 位置
            recipeReq.setDingwei(mLocation);
        }

        APIClient.getInstance().apiInterface.getReciptSearchList(recipeReq).enqueue(new ZCallBackWithProgress<RespBody<List<ReciptRecommendList>>>(isShowLoading) {
            @Override
            public void callBack(@NonNull RespBody<List<ReciptRecommendList>> body) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;

                        if (body.data == null || body.data.isEmpty()) {
                            if (currentPage == 1) {
                                empty.setVisibility(View.VISIBLE);
                                emptyTextView.setText("暂无数据");
                            }
                            if (currentPage != 1) {
                                currentPage--;
                            }else {
                                // The null checks matter because refreshData and setNewFilterData
                                // can reach this method in modes that never create the recipe
                                // adapter.
                                if(mClassifyAdapter != null) {
                                    mClassifyAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            empty.setVisibility(View.GONE);
                            if (mClassifyAdapter != null) {
                                if (currentPage == 1) {
                                    mClassifyAdapter.setDataByRefresh(body.data);
                                } else {
                                    mClassifyAdapter.setData(body.data);
                                }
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the creation phase is measured.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onStart() {
        // The session start is recorded before super.onStart and closed right after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment", this);


        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuClassifyFragment");


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is passed to the instrumentation before the framework handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 抽屉打开监听
     */
    public interface OnDrawerOpenListener {
        void onDrawerOpen();
    }

    /**
     * 类型选择监听
     */
    public interface OnTypeClickListener {
        /**
         * Receives the tier label (全部/高端/中端/大众) when a default-mode chip is tapped.
         */
        void onLocationClick(String type);

        /**
         * Receives the sort label chosen in the popup, already shown in the filter label by
         * filterText.
         */
        void onTypeClick(String type);

        /**
         *
         * @param index 全部0，热菜1，凉菜2，腌料3
         */
        void onZhiJiangFilterItemClick(int index);
    }
}
