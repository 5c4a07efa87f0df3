/*
 * Shows paged search results for one keyword, and the title argument picks the kind: recipes in a
 * two-column grid with price-tier and sort filters, users in a list, or the "汁酱" category through
 * a MultiTypeAdapter. onCreateView reads the arguments. onViewCreated wires the filter row, the
 * refresh and load-more listeners and the adapter. onResume starts the first page-1 load, and
 * keeps doing so on each resume until a response has come back without failure. loadData picks a
 * loader by title, and every loader builds its request from the shared fields currentPage,
 * keyword, dingwei and tagId. Each callback ends the refresh spinners, undoes the page step on
 * failure, then shows the empty view or fills the adapter.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.widget.CustomPopupWindow;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemListData;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemModel;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter;
import com.evvotia.cheftalk.adapter.MenuUserAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SearchMenuResultFragment extends ZBaseFragment implements View.OnClickListener {

    /**
     * Picks the result kind by comparing against R.string.recipe, R.string.user or the literal
     * "汁酱". Any other value leaves the fragment without an adapter, and loadData then sends no
     * request.
     */
    private String title = "";
    private String keyword, abgroup;
    private MenuUserAdapter mUserAdapter;
    private MenuDishesAdapter mDishesAdapter;
    /**
     * Page numbers start at 1. Load-more increments this before the request, and the callbacks
     * step it back when a request fails, so the next attempt asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Sent only when positive, so a missing "tagId" argument (read by getInt as 0) leaves it out
     * of the request.
     */
    private int tagId;

    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current price-tier filter, always one of the four header labels; "全部" is sent to the server
     * as an empty string.
     */
    private String dingwei = "全部";
    /**
     * Sort label. loadReceipeData maps it to sort 0 only when it equals the R.string.recommend
     * text, to 1 for R.string.popularity, and to 2 for anything else.
     */
    private String mSelectType = "推荐";


    @BindView(R.id.tv_recommend)
    TextView recommendTv;
    @BindView(R.id.tv_popu)
    TextView popuTv;
    @BindView(R.id.tv_new)
    TextView newTv;
    @BindView(R.id.mass)
    TextView mass;
    @BindView(R.id.rl_filter)
    LinearLayout filterRl;
    @BindView(R.id.tv_menu_type)
    TextView filterTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_classify, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Arguments are copied only while keyword is still empty, so once a keyword is held, a
        // recreated view keeps the current fields instead of rereading them.
        if (bundle != null && StringUtil.isEmpty(keyword)) {
            title = bundle.getString("TOPIC_TITLE");
            keyword = bundle.getString("keyword");
            abgroup = bundle.getString("ABGROUP");
            tagId = bundle.getInt("tagId");
        }

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the tier buttons from the default dingwei before the row may be hidden, so the
        // "全部" button starts highlighted.
        setTypeView();

        // The filter row only applies to recipe results. For other titles it is hidden and its
        // buttons get no listeners, which keeps onClick from reaching mDishesAdapter, an adapter
        // that only exists for recipes.
        if (!title.equals(getContext().getResources().getString(R.string.recipe))) {
            filterRl.setVisibility(View.GONE);
        } else {
            recommendTv.setText("全部");
            recommendTv.setOnClickListener(this);

            popuTv.setText("高端");
            popuTv.setOnClickListener(this);

            newTv.setText("中端");
            newTv.setOnClickListener(this);

            mass.setText("大众");
            mass.setOnClickListener(this);

            filterTv.setOnClickListener(this);
        }

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more-data flag that an earlier empty page may have set, so load-more
            // works again after a refresh.
            refreshLayout.setNoMoreData(false);
            currentPage = 1;
            loadData(false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before loading, and each callback undoes this step if the
            // request fails.
            currentPage++;
            loadData(false);
        });
        if (title.equals(getContext().getResources().getString(R.string.user))) {
            // User results get the keyword and their event category; unlike the recipe branch, no
            // layout manager is set here.
            mUserAdapter = new MenuUserAdapter(R.layout.menu_user_viewholder);
            mUserAdapter.setKeyword(keyword);
            mUserAdapter.category = "Search_User_ChefApp_900074";
            recyclerView.setAdapter(mUserAdapter);
        } else if (title.equals(getContext().getResources().getString(R.string.recipe))) {
            // Recipes show in two columns, with 12dp side padding converted to pixels.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPadding((int) ZR.convertDpToPx(12),0,(int) ZR.convertDpToPx(12),0);
            mDishesAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
            mDishesAdapter.category = "Search_Recipe_ChefApp_900074";
            // indexTab and tabName mirror the starting values of dingwei and mSelectType; the
            // header buttons and popup options later update them alongside those fields.
            mDishesAdapter.indexTab = "全部";
            mDishesAdapter.tabName = "推荐";
            mDishesAdapter.setKeyword(keyword);
            mDishesAdapter.setAbgroup(abgroup);
            recyclerView.setAdapter(mDishesAdapter);

        }


    }

    @Override
    public void onClick(View v) {
        // A tier button does nothing while its tier is already active, which avoids a duplicate
        // event and reload. Otherwise it logs the event, updates dingwei and the adapter's
        // indexTab, then reapplies the current sort through setSelectType, which restarts at page
        // 1.
        switch (v.getId()) {
            case R.id.tv_recommend:
                if (!dingwei.equals("全部"))
                {
                    Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::全部");
                    mDishesAdapter.indexTab = "全部";
                    dingwei = "全部";
                    setSelectType(mSelectType);
                }
                break;
            case R.id.tv_popu:
                if (!dingwei.equals("高端"))
                {
                    Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::高端");
                    mDishesAdapter.indexTab = "高端";
                    dingwei = "高端";
                    setSelectType(mSelectType);
                }
                break;
            case R.id.tv_new:
                if (!dingwei.equals("中端"))
                {
                    Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::中端");
                    mDishesAdapter.indexTab = "中端";
                    dingwei = "中端";
                    setSelectType(mSelectType);
                }
                break;
            case R.id.mass:
                if (!dingwei.equals("大众")) {

                    Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::大众");
                    mDishesAdapter.indexTab = "大众";
                    dingwei = "大众";
                    setSelectType(mSelectType);
                }
                break;
            case R.id.tv_menu_type:
                Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::筛选");

                // Any earlier popup is dismissed before a new one replaces the field, so only one
                // filter popup is on screen at a time.
                if (popupWindow != null) popupWindow.dismiss();
                View contentView = getLayoutInflater().inflate(R.layout.search_menu_pop_layout, null);

                popupWindow = CustomPopupWindow.builder().isFocus(false)
                        .contentView(contentView)
                        .isOutsideTouch(false)
                        .customListener(convertView -> {
                            View bgLayout = convertView.findViewById(R.id.bg_layout);
                            // Tapping the background closes the popup and returns the filter label
                            // to its unselected grey style with the unselect icon.
                            bgLayout.setOnClickListener(v16 -> {
                                if (popupWindow != null) popupWindow.dismiss();
                                filterTv.setTextColor(getResources().getColor(R.color.color_8F8F8F, null));
                                filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_unselect_icon, 0, 0, 0);
                            });

                            TextView recommendTv = convertView.findViewById(R.id.tv_recommend);
                            // Each option closes the popup, logs its event and calls filterText,
                            // which relabels the filter, restyles it and queues the reload.
                            // tabName is set afterwards, but the request itself is built from
                            // mSelectType.
                            recommendTv.setOnClickListener(v1 -> {
                                if (popupWindow != null) popupWindow.dismiss();
                                Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::筛选_B::_C::_D::_E::_F::_G::推荐");
                                filterText(getResources().getString(R.string.recommend));
                                mDishesAdapter.tabName = getResources().getString(R.string.recommend);
                            });

                            TextView newestTv = convertView.findViewById(R.id.tv_newest);
                            newestTv.setOnClickListener(v12 -> {
                                if (popupWindow != null) popupWindow.dismiss();
                                Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::筛选_B::_C::_D::_E::_F::_G::最新");
                                filterText(getResources().getString(R.string.newest));
                                mDishesAdapter.tabName = getResources().getString(R.string.newest);
                            });

                            TextView popularityTv = convertView.findViewById(R.id.tv_popularity);
                            popularityTv.setOnClickListener(v13 -> {
                                if (popupWindow != null) popupWindow.dismiss();
                                Application.APP.get().sentEvent("Search_Recipe_ChefApp_900074", "Click", "A::筛选_B::_C::_D::_E::_F::_G::最热");
                                filterText(getResources().getString(R.string.popularity));
                                mDishesAdapter.tabName = getResources().getString(R.string.popularity);
                            });

                            // Marks the option matching the current mSelectType with orange text
                            // and the check icon. If mSelectType matches none of the three
                            // resource strings, every option keeps the style from the layout.
                            if (mSelectType.equals(getContext().getResources().getString(R.string.recommend))) {
                                recommendTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_yiguanzhuorange, 0);
                                recommendTv.setTextColor(getResources().getColor(R.color.color_FA6E3D));
                                newestTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                                popularityTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                            } else if (mSelectType.equals(getContext().getResources().getString(R.string.newest))) {
                                newestTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_yiguanzhuorange, 0);
                                newestTv.setTextColor(getResources().getColor(R.color.color_FA6E3D));
                                recommendTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                                popularityTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                            } else if (mSelectType.equals(getContext().getResources().getString(R.string.popularity))) {
                                popularityTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_yiguanzhuorange, 0);
                                popularityTv.setTextColor(getResources().getColor(R.color.color_FA6E3D));
                                recommendTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                                newestTv.setTextColor(getResources().getColor(R.color.color_1C1C1E));
                            }


                        }).build();
                // The popup hangs below the filter label, and the label turns orange with the
                // select icon while the popup is open.
                popupWindow.showAsDropDown(filterTv);


                filterTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
                filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_select_icon, 0, 0, 0);
                break;

            default:
                break;
        }
    }

    private void setSelectType(String text) {
        // Shared reload path for the tier and sort filters. It clears no-more-data, stores the
        // sort, redraws the tier buttons, resets to page 1 and loads with isLoading true, so the
        // recipe request shows progress.
        refreshLayout.setNoMoreData(false);
        mSelectType = text;
        setTypeView();
        currentPage = 1;
        loadData(true);

    }

    /**
     * Kept so the next filter tap, the background tap or an option tap can dismiss the popup that
     * is showing.
     */
    private CustomPopupWindow popupWindow;

    private void filterText(String text) {
        filterTv.setText(text);
        filterTv.setTextColor(getResources().getColor(R.color.color_8F8F8F, null));
        filterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.tg_unselect_icon, 0, 0, 0);
        setSelectType(text);
    }

    private void setTypeView() {
        // Exactly one tier button is highlighted, the one equal to dingwei. The "大众" lines write
        // the same test negated with the branches swapped.
        recommendTv.setBackgroundResource(dingwei.equals("全部") ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        recommendTv.setTextColor(getResources().getColor(dingwei.equals("全部") ? R.color.lsq_color_white : R.color.color_8F8F8F, null));

        popuTv.setBackgroundResource(dingwei.equals("高端") ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        popuTv.setTextColor(getResources().getColor(dingwei.equals("高端") ? R.color.lsq_color_white : R.color.color_8F8F8F, null));

        newTv.setBackgroundResource(dingwei.equals("中端") ? R.drawable.rounded_fa6e3d_4dp_background : R.drawable.rounded_efefef_4dp);
        newTv.setTextColor(getResources().getColor(dingwei.equals("中端") ? R.color.lsq_color_white : R.color.color_8F8F8F, null));

        mass.setBackgroundResource(!dingwei.equals("大众") ? R.drawable.rounded_efefef_4dp : R.drawable.rounded_fa6e3d_4dp_background);
        mass.setTextColor(getResources().getColor(!dingwei.equals("大众") ? R.color.color_8F8F8F : R.color.lsq_color_white, null));
    }


    /**
     * isLoading only reaches the recipe loader, which passes it to ZCallBackWithProgress; the user
     * and sauce loads take no such flag.
     */
    public void loadData(boolean isLoading) {
        if (title.equals(getContext().getResources().getString(R.string.recipe))) {
            loadReceipeData(isLoading);
        } else if (title.equals(getContext().getResources().getString(R.string.user))) {
            loadUserData();
        } else if (title.equals("汁酱")) {
            loadZhiJiang();
        }
    }

    private void loadZhiJiang() {
        // Sauce requests use type code 9 and sort 0, whatever filter fields are set.
        Map dataMap = getRquestMap(9, 0);
        APIClient.getInstance().apiInterface.qbZhiJiang(
                dataMap
        ).enqueue(new ZCallBack<RespBody<List<ZhiJiangItemListData>>>() {
            @Override
            public void callBack(RespBody<List<ZhiJiangItemListData>> mData) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The spinners are finished before this check so they never hang. On failure a
                // load-more step is undone, but page 1 is left as it is.
                if (fail) {
                    if (currentPage != 1) {
                        currentPage--;
                    }
                    return;
                }

                // Set on any response that did not fail, including an empty one, so onResume will
                // not load again.
                isLoaded = true;
                // An empty page 1 swaps the list for the empty view. An empty later page keeps the
                // list and marks no more data, but unlike the other loaders it does not step
                // currentPage back.
                if (mData.data == null || mData.data.isEmpty()) {
                    if (currentPage == 1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // For pages after the first, reads the count from the last item of the current
                // MultiTypeAdapter, when that item is a ZhiJiangSearchItemModel, and passes it to
                // convert. On page 1, or with any other last item, it stays 0.
                int count = 0;
                RecyclerView.Adapter adapterTemp = recyclerView.getAdapter();
                if (adapterTemp != null && adapterTemp instanceof MultiTypeAdapter && currentPage > 1) {
                    MultiTypeAdapter tempAdapter = (MultiTypeAdapter) adapterTemp;
                    MultiTypeAdapter.IItem tempItem = tempAdapter.getItems().get(tempAdapter.getItems().size() - 1);
                    if (tempItem instanceof ZhiJiangSearchItemModel) {
                        count = ((ZhiJiangSearchItemModel) tempItem).getCount();
                    }
                }
                List<MultiTypeAdapter.IItem> items = ZhiJiangSearchItemModel.Companion.convert(keyword,
                        mData.data,count, (model, view) -> {
                            Application.APP.get().sentEvent("Search_Sauce_ChefApp_900074",
                                    "Click_Topic",
                                    "A::内容列表_B::汁酱配方:" + model.getTitle()
                                            + "_C::" + model.getArtId()
                                            + "_D::" + model.getIndex()
                                            + "_E::_F::_G::内容详情点击");
                            Intent intent = new Intent(requireContext(), RecipeDetailActivity.class);
                            intent.putExtra("id", model.getArtId());
                            intent.putExtra("title", model.getTitle());
                            intent.putExtra(CONST.IntentKey.KEY_31, model.getZhiJiangTitle());
                            requireContext().startActivity(intent);
                            return null;
                        });
                // Later pages are added to the existing adapter and the whole list is redrawn.
                // Page 1 installs a fresh MultiTypeAdapter, which replaces whatever adapter the
                // view held before.
                if (recyclerView.getAdapter() != null && currentPage != 1) {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
                    adapter.addItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    MultiTypeAdapter adapter = new MultiTypeAdapter();
                    adapter.setItems(items);
                    recyclerView.setAdapter(adapter);
                }

            }
        });
    }

    /**
     * Starts from ZR.getDataMap and adds paging, keyword, type code, tier and sort. For example,
     * page 2 of recipes with tier "高端" sorted by popularity gives pageNum 2, type 1, dingwei "高端",
     * sort 1. tagId is added only when it is above 0.
     */
    private Map getRquestMap(int type, int sortType) {
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);
        dataMap.put("keyWord", keyword);
        dataMap.put("type", type);
        dataMap.put("dingwei", "全部".equals(dingwei) ? "" : dingwei);
        dataMap.put("sort", sortType);
        if (tagId>0) {
            dataMap.put("tagId", tagId);
        }
        return dataMap;
    }

    private void loadReceipeData(boolean isLoading) {
        // Nested ternary: recommend gives 0, popularity gives 1, and any other label, including
        // the newest text, gives 2.
        int sortType = mSelectType.equals(getContext().getResources().getString(R.string.recommend)) ? 0 : mSelectType.equals(getContext().getResources().getString(R.string.popularity)) ? 1 : 2;
        // Recipe searches use type code 1 together with the sort chosen above.
        Map dataMap = getRquestMap(1, sortType);
        APIClient.getInstance().apiInterface.searchRecipeWordByType(
                dataMap
        ).enqueue(new ZCallBackWithProgress<RespBody<List<ReciptRecommendList>>>(isLoading) {
            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> response) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                        return;
                    }

                    isLoaded = true;
                    if (response.data == null || response.data.isEmpty()) {
                        // An empty later page steps the page back so the next load-more asks for
                        // it again. An empty page 1 clears the adapter and shows the empty view.
                        // Both mark that there is no more data.
                        if (currentPage != 1) {
                            currentPage--;
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mDishesAdapter.setDataByRefresh(new ArrayList<>());
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // One timestamp string is stamped on every item of this response, so all
                    // recipes from the same page share a query id.
                    String querId = "" + System.currentTimeMillis();
                    for (ReciptRecommendList receips : response.data) {
                        receips.setQueryId(querId);
                    }
                    // Page 1 goes through setDataByRefresh and later pages through setData,
                    // matching the reset-versus-continue paging of the listeners.
                    if (currentPage == 1) {
                        mDishesAdapter.setDataByRefresh(response.data);
                    } else {
                        mDishesAdapter.setData(response.data);
                    }

                } catch (Exception ex) {
                    // Any exception thrown while updating the views or the adapter is printed and
                    // swallowed, leaving the list as it was at that moment.
                    ex.printStackTrace();
                }
            }
        });
    }

    private void loadUserData() {
        // User searches use type code 5 and sort 0.
        Map dataMap = getRquestMap(5, 0);
        APIClient.getInstance().apiInterface.searchUserWordByType(
                dataMap
        ).enqueue(new ZCallBack<RespBody<List<Member>>>() {
            @Override
            public void callBack(RespBody<List<Member>> response) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                        return;
                    }

                    isLoaded = true;
                    if (response.data == null || response.data.isEmpty()) {
                        if (currentPage != 1) {
                            currentPage--;
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mUserAdapter.setDataByRefresh(new ArrayList<>());
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // Unlike the recipe loader, a non-empty user response does not change the
                    // visibility of emptyLayout or recyclerView.
                    if (currentPage == 1) {
                        mUserAdapter.setDataByRefresh(response.data);
                    } else {
                        mUserAdapter.setData(response.data);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Tells onResume whether a response has come back without failure; until one does, every
     * resume loads page 1 again.
     */
    private boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // Once data has arrived, returning to the fragment keeps the current pages and filters
        // instead of reloading.
        if (isLoaded) return;
        Bundle bundle = getArguments();
        // Arguments are read again here under the same empty-keyword rule as onCreateView, before
        // the first load runs at page 1 without a progress indicator.
        if (bundle != null && StringUtil.isEmpty(keyword)) {
            title = bundle.getString("TOPIC_TITLE");
            keyword = bundle.getString("keyword");
            abgroup = bundle.getString("ABGROUP");
            tagId = bundle.getInt("tagId");
        }
        currentPage = 1;
        loadData(false);
    }
}
