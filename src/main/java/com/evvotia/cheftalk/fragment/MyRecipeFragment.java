/*
 * Shows a member's published recipes in a two-column grid, loaded page by page from the
 * getMyRecipes API, with an empty-state panel when the first page comes back with nothing. The
 * constructor supplies the member, the own-profile flag and a weak reference to the parent's
 * refresh layout. onResume loads page 0 once, and refreshData, loadMore or the inner load-more
 * listener move currentPage before calling getReciptList. The response callback rolls currentPage
 * back after a failed or empty later page. When the fragment pauses, the inner scroll depth plus
 * the parent's offset is sent as an analytics event.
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

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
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

@NBSInstrumented
public class MyRecipeFragment extends ZBaseFragment {
    /**
     * Trace unit for the instrumentation library; nothing in this class assigns it.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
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
     * Created in onViewCreated; the response callback checks it for null before filling it.
     */
    private MenuDishesAdapter mClassifyAdapter;
    /**
     * Largest scrollY seen in the nested scroll view; nothing here resets it, so onPause reports
     * the deepest point reached so far.
     */
    private int maxScroll = 0;
    /**
     * Zero-based page sent as "index"; callers raise it before a request and the callback lowers
     * it again when that page fails or is empty.
     */
    private int currentPage = 0;
    /**
     * Set only by the three-argument constructor; with the no-argument one it stays null.
     */
    private Member member;
    private boolean isMine;
    /**
     * Analytics category chosen in onViewCreated, shared with the adapter and used as the onPause
     * event prefix.
     */
    private String mCategory = "";
    /**
     * Becomes true after the first successful response, so later onResume calls do not reload page
     * 0.
     */
    private boolean isLoaded = false;
    /**
     * Outer refresh layout held weakly; once it has been cleared, the response callback returns
     * without touching any view.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    /**
     * Scroll position of the parent, pushed in through parentScrollOffer and added to maxScroll in
     * onPause.
     */
    private int parentOffset = 0;

    /**
     * The system re-creates fragments through this constructor, which leaves member, isMine and
     * smartRefreshLayout unset.
     */
    public MyRecipeFragment(){
    }

    public MyRecipeFragment(Member member, boolean isMine, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.member = member;
        this.smartRefreshLayout = smartRefreshLayout;
        this.isMine = isMine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyRecipeFragment", container);
        // The @BindView fields are bound here, so they are ready before onViewCreated uses them.
        View view = inflater.inflate(R.layout.fragment_account_my_answer, container, false);
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyRecipeFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The own-profile text and category need both a matching stored user id and isMine;
            // isMine set true for another member's aid still takes the else branch.
            if (member.getAid().equals(ZPreference.getUserId()) && isMine) {
                mCategory = "PersonalCenter_MyRecipe_ChefApp_900074";
                emptyTv.setText("你还没有发布菜谱~");
            } else {
                mCategory = "ChefTalk_Ta_ChefApp_900074";
                emptyTv.setText("Ta还没有发布菜谱~");
            }
            draftLayout.setVisibility(View.GONE);
            emptyIv.setImageResource(R.mipmap.empty_recipt);
            ((FrameLayout.LayoutParams) emptyLl.getLayoutParams()).setMargins(0, (int) ZR.convertDpToPx(60), 0, 0);
            mClassifyAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
            mClassifyAdapter.category = mCategory;
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(manager);
            // Side padding is 12dp, and the 16dp top padding is added only on the viewer's own
            // page.
            recyclerView.setPadding((int) ZR.convertDpToPx(12), isMine ? (int) ZR.convertDpToPx(16) : 0, (int) ZR.convertDpToPx(12), 0);
            recyclerView.setAdapter(mClassifyAdapter);
            // The inner list's load-more gesture advances the page the same way loadMore does.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                currentPage++;
                getReciptList();
            });
            // Pull-to-refresh on the inner layout is off; a reload comes through refreshData
            // instead.
            refreshLayout.setEnableRefresh(false);
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view1, x, y, oldX, oldY) -> {
                Logger.i("quanbin", getClass().getSimpleName() + "setOnScrollChangeListener method  ;scrollY = " + y + ";" + oldY);
                maxScroll = Math.max(y, maxScroll);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Restarts at page 0 and clears the no-more-data state on both layouts, so load-more works
     * again after an earlier end of list.
     */
    @Override
    public void refreshData() {
        try {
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyRecipeFragment");
        super.onResume();
        try {
            // Loads only until one response has succeeded; a failed first load is retried on the
            // next resume.
            if (!isLoaded) {
                currentPage = 0;
                getReciptList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyRecipeFragment");
    }

    @Override
    public void parentScrollOffer(int scrollY) {
        this.parentOffset = scrollY;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        try {
            // For example, a parentOffset of 300 and a maxScroll of 1200 send "1500" as the Scroll
            // value under mCategory plus "::菜谱".
            int total = parentOffset + maxScroll;
            Logger.i(getClass().getSimpleName() + ";onPause method;parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + total + " ;mCategory=" + mCategory + "::菜谱");
            Application.APP.get().sentEvent(mCategory + "::菜谱", "Scroll", total + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request asynchronously with the stored page index and member aid in the map from
     * ZR.getDataMap; the views change only in the callback.
     */
    private void getReciptList() {
        Map map = ZR.getDataMap();
        map.put("index", currentPage);
        map.put("aid", member.getAid());
        APIClient.getInstance().apiInterface.getMyRecipes(map).enqueue(new ZCallBackWithProgress<RespBody<List<ReciptRecommendList>>>() {
            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> response) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    // Both layouts' loading indicators are stopped before the result is inspected,
                    // whatever it turns out to be.
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    // fail comes from ZCallBackWithProgress. A failed page 3 drops currentPage to
                    // 2, so the next load-more asks for page 3 again, while page 0 stays at 0.
                    if (fail) {
                        if (currentPage != 0) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        // An empty later page rolls back the counter, and an empty page 0 shows
                        // the empty panel and clears the adapter. Both cases mark the end of the
                        // data on the two layouts.
                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 0) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                if (mClassifyAdapter != null) {
                                    mClassifyAdapter.setDataByRefresh(new ArrayList<ReciptRecommendList>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        } else {
                            if (mClassifyAdapter != null) {
                                // Page 0 replaces the list through setDataByRefresh and hides the
                                // empty panel, while later pages go through setData.
                                if (currentPage == 0) {
                                    mClassifyAdapter.setDataByRefresh(response.data);
                                    empty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    mClassifyAdapter.setData(response.data);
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

    /**
     * These lifecycle overrides only wrap the super calls with instrumentation hooks and add no
     * screen behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyRecipeFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyRecipeFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
