/*
 * Shows a member's published recipes in a two-column grid and reports how far the user scrolled
 * when the fragment pauses. onViewCreated picks an analytics category and empty-state text, and
 * configures the list. Loads start on the first onResume and are repeated by onResume until one
 * succeeds. After that, the host's refreshData and loadMore or the inner load-more listener move
 * currentPage and call getReciptList. The response callback stops both the weakly held outer
 * refresh layout and the inner one, rolls currentPage back when a page brings nothing, and on page
 * 0 switches between the grid and the empty view. The scroll figure is the deepest nested scroll
 * plus the offset the parent passes to parentScrollOffer.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountUserRecipeFragment extends ZBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.draft_layout)
    View draftLayout;

    @BindView(R.id.empty_layout)
    FrameLayout empty;

    @BindView(R.id.empty)
    LinearLayout emptyLl;

    @BindView(R.id.iv_empty)
    ImageView emptyIv;

    @BindView(R.id.tv_empty)
    TextView emptyTv;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Selects the top padding of the list on its own, and together with a matching member aid
     * selects the "my recipe" category and text.
     */
    private boolean isMine;

    private MenuDishesAdapter mClassifyAdapter;
    /**
     * Largest scrollY seen so far; the shown code only ever raises it, so onPause reports the
     * deepest point reached.
     */
    private int maxScroll = 0;
    /**
     * Zero-based page sent as "index"; it is raised before a request and lowered again in the
     * callback when a later page fails or comes back empty.
     */
    private int currentPage = 0;
    /**
     * Analytics category, also handed to the adapter; the suffixed form is the event category in
     * onPause.
     */
    private String mCategory = "";
    /**
     * Becomes true on the first response that did not fail, after which onResume stops reloading.
     */
    private boolean isLoaded = false;
    /**
     * Scroll offset of the enclosing container, added to maxScroll when the scroll event is sent.
     */
    private int parentOffset = 0;
    /**
     * Outer refresh layout, held weakly; once it is gone the callback returns before touching any
     * state.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    private Member member;

    /**
     * With member left null, onViewCreated takes the "Ta" branch.
     */
    public AccountUserRecipeFragment() {
        super();
    }

    public AccountUserRecipeFragment(Member member, boolean isMine, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.member = member;
        this.smartRefreshLayout = smartRefreshLayout;
        this.isMine = isMine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_my_answer, container, false);

        // Fills the @BindView fields through the generated binding class; onViewCreated relies on
        // them being set.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // All three must hold for the personal category; if getAid() returns null, equals
            // throws and the catch skips all remaining setup.
            if (member != null && member.getAid().equals(ZPreference.getUserId())&& isMine) {
                mCategory = "PersonalCenter_MyRecipe_ChefApp_900074";
                emptyTv.setText("你还没有发布菜谱~");
            } else {
                mCategory = "ChefTalk_Ta_ChefApp_900074";
                emptyTv.setText("Ta还没有发布菜谱~");
            }

            draftLayout.setVisibility(View.GONE);

            emptyIv.setImageResource(R.mipmap.empty_recipt);

            // The cast requires emptyLl's parent to be a FrameLayout; it pushes the empty message
            // 60dp down.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyLl.getLayoutParams();
            layoutParams.setMargins(0, (int) ZR.convertDpToPx(60F), 0, 0);

            mClassifyAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);

            mClassifyAdapter.category = mCategory;

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            // 12dp on both sides, with a 16dp top padding only when isMine is set.
            recyclerView.setPadding((int) ZR.convertDpToPx(12F), isMine ? (int) ZR.convertDpToPx(16F) : 0, (int) ZR.convertDpToPx(12F), 0);
            recyclerView.setAdapter(mClassifyAdapter);

            // The page is raised before the request; if that page fails or is empty, the callback
            // lowers it again so the same index is asked for next time.
            refreshLayout.setOnLoadMoreListener(layout -> {
                currentPage++;
                getReciptList();
            });

            // Pull-to-refresh is off here; reloading from page 0 goes through refreshData.
            refreshLayout.setEnableRefresh(false);

            // Track the deepest scroll position for the analytics event sent in onPause
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        Logger.i("scrolltrace", getClass().getSimpleName() + "setOnScrollChangeListener method  ;scrollY = " + scrollY + ";" + oldScrollY);
                        // For example, scrolls to 300 then back to 120 leave maxScroll at 300.
                        maxScroll = Math.max(scrollY, maxScroll);
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        try {
            // Restarts at page 0 and clears the no-more-data state on both layouts so load-more
            // works again after the list was exhausted.
            currentPage = 0;
            refreshLayout.setNoMoreData(false);
            smartRefreshLayout.get().setNoMoreData(false);
            getReciptList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore() {
        try {
            currentPage++;
            getReciptList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Retries page 0 on every resume until a load succeeds.
            if (!isLoaded) {
                currentPage = 0;
                getReciptList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parentScrollOffer(int parentOffset) {
        this.parentOffset = parentOffset;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // For example, parentOffset 200 and maxScroll 450 send "650" as the value of a
            // "Scroll" event.
            int total = parentOffset + maxScroll;
            Logger.i(getClass().getSimpleName() + ";onPause method;parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + total + " ;mCategory=" + mCategory + "::菜谱");
            Application.APP.get().sentEvent(mCategory + "::菜谱", "Scroll", "" + total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getReciptList() {
        try {
            // The shared request map gets the page index and the member's aid.
            Map<String, Object> getChefInfoMap = ZR.getDataMap();
            getChefInfoMap.put("index", currentPage);
            getChefInfoMap.put("aid", member.getAid());

            APIClient.getInstance().apiInterface
                    .getMyRecipes(getChefInfoMap)
                    .enqueue(new ZCallBackWithProgress<RespBody<List<ReciptRecommendList>>>() {
                        @Override
                        public void callBack(RespBody<List<ReciptRecommendList>> response) {
                            try {
                                if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                                    return;
                                }
                                // The spinners on both layouts stop before branching, so every
                                // outcome ends the loading animation.
                                smartRefreshLayout.get().finishRefresh();
                                smartRefreshLayout.get().finishLoadMore();
                                refreshLayout.finishLoadMore();
                                // fail is the flag set by the callback base class when the request
                                // did not succeed.
                                if (fail) {
                                    // Page 3 failing drops currentPage to 2, so the next load-more
                                    // asks for 3 again; page 0 stays 0.
                                    if (currentPage != 0){
                                        currentPage--;
                                    }
                                } else {
                                        isLoaded = true;
                                        if (response.data != null && !response.data.isEmpty()) {
                                            if (mClassifyAdapter != null) {
                                                // Page 0 replaces the adapter data and reveals the
                                                // grid; later pages go through setData.
                                                if (currentPage == 0) {
                                                    mClassifyAdapter.setDataByRefresh(response.data);
                                                    empty.setVisibility(View.GONE);
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                } else {
                                                    mClassifyAdapter.setData(response.data);
                                                }
                                            }
                                        } else {
                                            // An empty later page undoes the increment; an empty
                                            // page 0 shows the empty view and clears the adapter.
                                            // Either way both layouts are told there is no more
                                            // data.
                                            if (currentPage != 0){
                                                currentPage--;
                                            } else {
                                                empty.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                                if (mClassifyAdapter != null) {
                                                    mClassifyAdapter.setDataByRefresh(new ArrayList<>());
                                                }
                                            }
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                                        }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
