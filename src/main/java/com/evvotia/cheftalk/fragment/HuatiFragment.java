/*
 * Shows the topic screen: a list of ongoing topics, a paged grid of finished topics under
 * pull-to-refresh, and the top three members of the weekly popularity ranking. onResume sends a
 * screen event and, until a topic page has loaded for the current view, fetches both the topic
 * page and the ranking. loadData requests currentPage and advances it before the call returns. Its
 * callback compares currentPage with 2 to decide whether finished topics go to setDataByRefresh or
 * setData. Ranking results are kept in member1 to member3, which the three ranking rows check
 * before reacting to taps. Every ranking entry point opens TiaozhanRenWuActivity with the PAIHANG
 * extra set.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.TiaozhanRenWuActivity;
import com.evvotia.cheftalk.adapter.AwardFragmentAdapter;
import com.evvotia.cheftalk.adapter.MoreNiceFragmentAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDivider;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.TopicResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.GridSpaceItemDecoration;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;

public class HuatiFragment extends Fragment {
    /**
     * Reset in onCreateView and set only when loadData succeeds; the ranking call never touches
     * it, so a failed topic load makes the next resume repeat both requests.
     */
    boolean dataLoaded;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.nested_scrool_view)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Second of the three ranking rows, filled from member2; the unsuffixed set below is filled
     * from member1 and the set ending in 3 from member3.
     */
    @BindView(R.id.user_layout2)
    View userLayout2;

    @BindView(R.id.user_iv2)
    ImageView userIv2;


    @BindView(R.id.user_icon2)
    ImageView userIcon2;

    @BindView(R.id.name_tv2)
    TextView nameTv2;


    @BindView(R.id.number_tv2)
    TextView numberTv2;

    @BindView(R.id.sub_title_tv2)
    TextView subTitleTv2;




    @BindView(R.id.user_layout3)
    View userLayout3;

    @BindView(R.id.user_iv3)
    ImageView userIv3;


    @BindView(R.id.user_icon3)
    ImageView userIcon3;

    @BindView(R.id.name_tv3)
    TextView nameTv3;


    @BindView(R.id.number_tv3)
    TextView numberTv3;

    @BindView(R.id.sub_title_tv3)
    TextView subTitleTv3;




    @BindView(R.id.user_layout)
    View userLayout;

    @BindView(R.id.user_iv)
    ImageView userIv;


    @BindView(R.id.user_icon)
    ImageView userIcon;

    @BindView(R.id.name_tv)
    TextView nameTv;


    @BindView(R.id.number_tv)
    TextView numberTv;

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;


    @BindView(R.id.all_paihang)
    View allPaihang;


    /**
     * This view and allPaihang open the same ranking screen and differ only in the analytics label
     * they send.
     */
    @BindView(R.id.chuzhi_paihang)
    View chuzhiPaiHang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adapters are built once per fragment instance, so they outlive view recreation and are
        // reattached in onViewCreated.
        adapter = new AwardFragmentAdapter();
        moreAdapter = new MoreNiceFragmentAdapter();
    }

    @BindView(R.id.check_all_button)
    View checkAllButton;

    /**
     * Next topic page to request; loadData post-increments it and its callback rolls it back on
     * failure.
     */
    int currentPage = 1;
    AwardFragmentAdapter adapter;
    MoreNiceFragmentAdapter moreAdapter;
    /**
     * Reused for every topic request; only its page number is rewritten each time.
     */
    BaseRequest baseRequest = new BaseRequest();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        final View view = inflater.inflate(R.layout.fragment_topic, container, false);
        ButterKnife.bind(this, view);
        currentPage = 1;
        dataLoaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen event is sent on every resume, unlike the loads below, which run only while
        // dataLoaded is false.
        ZApplication.APP.get()
                .sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_ThemeList_ChefApp_900074", "群厨会_热门列表");
        if (!dataLoaded) {
            loadData();
            loadPopularity();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up the theme's listDivider drawable and wraps it with staggered_space insets on
        // the left and right; the TypedArray is recycled once the drawable has been taken.
        int[] attrs = new int[]{android.R.attr.listDivider};
        TypedArray a = getContext().obtainStyledAttributes(attrs);
        Drawable divider = a.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.staggered_space);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, inset, 0);
        a.recycle();

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);

        ((DividerItemDecoration) itemDecoration).setDrawable(insetDivider);
        // The grid spacing uses the same staggered_space pixel size as the divider insets.
        moreRecyclerView.addItemDecoration(
                new GridSpaceItemDecoration(inset, 2));

        // Ongoing topics get TaskDivider between rows, while finished topics get the grid spacing
        // added above.
        recyclerView.addItemDecoration(new TaskDivider(getContext()));
        recyclerView.setAdapter(adapter);

        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts topic paging at page 1 and reloads the ranking; load more only
                // fetches the next topic page and leaves the ranking as it is.
                currentPage = 1;
                loadData();
                loadPopularity();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        chuzhiPaiHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get()
                        .sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click",
                                "A::本周厨值排行_B::_C::_D::_E::_F::_G::厨值列表点击");
                Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
                intent.putExtra("PAIHANG", true);
                startActivity(intent);
            }
        });
        allPaihang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click", "A::本周厨值排行_B::_C::_D::_E::_F::_G::查看全部");
                Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
                intent.putExtra("PAIHANG", true);
                startActivity(intent);
            }
        });


        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Taps are ignored until loadPopularity has stored a first member, so the row does
                // nothing while it is still empty.
                if (member1 == null) {
                    return;
                }

                ZApplication.APP.get()
                        .sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click",
                                "A::本周厨值排行_B::_C::_D::_E::_F::_G::厨值列表点击");
                Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
                intent.putExtra("PAIHANG", true);
                startActivity(intent);
            }
        });

        userLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same guard for the second place, which stays null when the ranking has fewer
                // than two entries.
                if (member2 == null) {
                    return;
                }

                ZApplication.APP.get()
                        .sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click",
                                "A::本周厨值排行_B::_C::_D::_E::_F::_G::厨值列表点击");
                Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
                intent.putExtra("PAIHANG", true);
                startActivity(intent);
            }
        });


        userLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same guard for the third place, which stays null when the ranking has fewer than
                // three entries.
                if (member3 == null) {
                    return;
                }
                ZApplication.APP.get()
                        .sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click",
                                "A::本周厨值排行_B::_C::_D::_E::_F::_G::厨值列表点击");
                Intent intent = new Intent(getContext(), TiaozhanRenWuActivity.class);
                intent.putExtra("PAIHANG", true);
                startActivity(intent);
            }
        });
    }


    /**
     * Top three members from the last non-empty ranking response, each null when that response had
     * too few entries to fill its place.
     */
    Member member1;
    Member member2;
    Member member3;

    private void loadPopularity() {
        // A new BaseRequest is built for each call, so the ranking request carries no page number
        // from the topic paging.
        APIClient.getInstance().apiInterface.popularityWeekly(new BaseRequest())
                .enqueue(new ZCallBack<RespBody<List<Member>>>() {
                    @Override
                    public void callBack(RespBody<List<Member>> response) {
                        if (!fail) {
                            // An empty or missing list returns early and leaves the rows and
                            // members from any earlier response as they were.
                            if (response.data == null || response.data.isEmpty()) {
                                return;
                            }

                            member1 = response.data.get(0);
                            // Size checks guard the second and third places, e.g. a list of two
                            // leaves member3 null and its row untouched.
                            member2 = response.data.size() > 1 ? response.data.get(1) : null;
                            member3 = response.data.size() > 2 ? response.data.get(2) : null;
                            if (member1 != null) {
                                ZR.setCircleImage(userIv, member1.getAvatar());
                                nameTv.setText(member1.getNickname());
                                ZR.setImageViewWithOutCenterCropAndPreview(userIcon, member1.getGradeImage());
                                // The subtitle joins getRstName and getOccupationName with one
                                // space, and the score below gets a leading plus, e.g. 120 is
                                // shown as +120.
                                subTitleTv.setText(member1.getRstName() + " " + member1.getOccupationName());
                                numberTv.setText("+" + member1.getChuzhi());
                            }
                            if (member2 != null) {
                                ZR.setCircleImage(userIv2, member2.getAvatar());
                                nameTv2.setText(member2.getNickname());
                                ZR.setImageViewWithOutCenterCropAndPreview(userIcon2, member2.getGradeImage());
                                subTitleTv2.setText(member2.getRstName() + " " + member2.getOccupationName());
                                numberTv2.setText("+" + member2.getChuzhi());
                            }

                            if (member3 != null) {
                                ZR.setCircleImage(userIv3, member3.getAvatar());
                                nameTv3.setText(member3.getNickname());
                                ZR.setImageViewWithOutCenterCropAndPreview(userIcon3, member3.getGradeImage());
                                subTitleTv3.setText(member3.getRstName() + " " + member3.getOccupationName());
                                numberTv3.setText("+" + member3.getChuzhi());
                            }

                        }
                    }
                });
    }

    /**
     * 加载话题列表数据
     */
    private void loadData() {

        // requestedPage holds the page sent, while currentPage already names the next page when
        // the call returns, e.g. a refresh sends page 1 and leaves currentPage at 2.
        final int requestedPage = currentPage;
        baseRequest.setPageNum(currentPage++);

        APIClient.getInstance().apiInterface.getTopicList(baseRequest)
                .enqueue(new ZCallBackWithProgress<RespBody<TopicResponse>>() {
                    @Override
                    public void callBack(RespBody<TopicResponse> response) {
                        // Both the refresh and load-more indicators are stopped whatever the
                        // outcome, since either gesture could have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Failure restores the counter so the same page is retried, unless another
                        // request has moved currentPage on since this one was sent.
                        if (fail && currentPage == requestedPage + 1) {
                            currentPage = requestedPage;
                        }
                        if (!fail) {
                            dataLoaded = true;
                            // An empty or missing ongoing list leaves the adapter's current items
                            // in place instead of clearing them.
                            if (response.data == null || response.data.getUnderway() == null || response.data.getUnderway()
                                    .isEmpty()) {
                            } else {
                                adapter.setData(response.data.getUnderway());
                            }
                            // No finished topics ends load more; otherwise currentPage of 2 or
                            // less means the first page was requested, so it replaces the grid
                            // through setDataByRefresh, while later pages go to setData.
                            if (response.data == null || response.data.getOver() == null || response.data.getOver()
                                    .isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data.getOver());
                                } else {
                                    moreAdapter.setData(response.data.getOver());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Only logs before handing over to the default detach handling.
        Logger.d(this.toString() + "onDetach");
        super.onDetach();
    }
}
