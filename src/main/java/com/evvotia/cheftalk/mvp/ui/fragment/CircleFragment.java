/*
 * Shows the community circles tab: a left list backed by the tag adapter, a right list, a
 * joined-circles list, a pull-to-refresh layout and an optional banner image. Dagger injects the
 * presenter and three adapters. On every resume, and on every sign event, the fragment asks the
 * presenter for the banner and the tags, plus the joined circles when the user is logged in. The
 * presenter answers through the contract callbacks below. Most of them do nothing unless isAdded,
 * so results that arrive after detach are ignored.
 */
package com.evvotia.cheftalk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.di.component.DaggerCircleComponent;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.presenter.CirclePresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.receiver.SignEvent;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.RecycleViewDivider;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment<CirclePresenter> implements CircleContract.View {


    /**
     * The component built in setupFragmentComponent sets these. initRecycler dereferences them, so
     * injection must already have happened.
     */
    @Inject
    MyCircleAdapter myCircleAdapter;
    @Inject
    RightCircleAdapter mRightAdapter;
    @Inject
    CircleTagAdapter mCircleTagAdapter;

    @BindView(R.id.mLeftRecyclerView)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.mRightRecyclerView)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.rimg_banner)
    RoundishImageView mRoundishImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.cl_topLayout)
    LinearLayout clTopLayout;
    @BindView(R.id.popularTag)
    TextView popularTag;

    /**
     * Records whether setBannerImg last displayed an image. showBannerImg reads it so a request to
     * show the banner cannot reveal an empty image view.
     */
    boolean isBannerExist;

    public static CircleFragment newInstance() {
        CircleFragment fragment = new CircleFragment();
        return fragment;
    }

    /**
     * Builds the circle component from the app component and this view, then injects the presenter
     * and adapters into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCircleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycler();
        initRefresh();

        // The banner's height depends on its measured width, which is known only after layout, so
        // it is set in a one-shot pre-draw callback.
        mRoundishImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                mRefreshLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = mRoundishImg.getLayoutParams();
                // The width is divided by 10 with integer division, then multiplied by 4.2 and
                // truncated. A width of 1080 gives 108 × 4.2 = 453.6, so 453 px; 1085 also gives
                // 453 because the remainder is dropped.
                layoutParams.height = (int) ((mRoundishImg.getMeasuredWidth() / 10) * 4.2);
                mRoundishImg.setLayoutParams(layoutParams);
                // Returning false cancels this draw pass, so the view is laid out again with the
                // new height before anything is drawn.
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new HomePagerSlideTopMsg(false,2));



        // Data is reloaded on every resume, not just the first, so returning to the tab refreshes
        // the banner and tags. Guests skip the joined list because it needs a login.
        mPresenter.getAdList();
        if(ZPreference.isLogin()){
            mPresenter.getjoinList();
        }
        mPresenter.getTagList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Delivered on the main thread. It reloads the same three sources as onResume, again fetching
     * the joined list only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent baseSignEvent) {
        if(ZPreference.isLogin()){
            mPresenter.getjoinList();
        }
        mPresenter.getAdList();
        mPresenter.getTagList();
    }


    private void initRefresh() {

        // Pull-down asks for circles with the first flag true and load-more with it false.
        // hideLoading ends both animations, whichever one started.
        mRefreshLayout.setOnRefreshListener(layout1 -> {
            mPresenter.getCircleList(true, false);
        });

        mRefreshLayout.setOnLoadMoreListener(layout1 -> {
            mPresenter.getCircleList(false, false);
        });
    }


    private void initRecycler() {

        // Stores the position in the presenter, reports the click to analytics and to the
        // presenter, then opens the detail screen with the circle id under the key CONDITION.
        myCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.setJoinPosition(position);
            Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), CircleDetailActivity.class);
            Circle item = (Circle) adapter.getItem(position);
            // An empty title is written as nothing. For example, a circle with id 7 and no title
            // at position 0 logs "...B::圈子:_C::7_D::0...".
            Application.APP
                    .get()
                    .sentEvent(
                            "ChefTalk_Community_ChefApp_900074",
                            "Click",
                            "A::圈子:我关注的圈子_B::圈子:" + (StringUtil.isEmpty(item.getTitle()) ? "" : item.getTitle()) + "_C::" + item
                                    .getId() + "_D::" + position + "_E::_F::_G::圈子详情点击"
                    );

            mPresenter.circleClick(item.getId());
            intent.putExtra("CONDITION", item.getId());
            launchActivity(intent);
        });

        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(mRightRecyclerView.getContext()));
        mLeftRecyclerView.addItemDecoration(new RecycleViewDivider((int) ZR.convertDpToPx(0.0F), getContext().getColor(R.color.color_F9F9F9),
                null, (int) ZR.convertDpToPx(15.0F)));
        mLeftRecyclerView.setAdapter(mCircleTagAdapter);
        mRightRecyclerView.setAdapter(mRightAdapter);
        recyclerView.setAdapter(myCircleAdapter);
        // The cast assumes a LinearLayoutManager. This check runs on every scroll callback, so it
        // fires again each time while the last item stays fully visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //  返回 最后一个完全显示的item position
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int count = layoutManager.getItemCount();
                // With 10 items, a fully visible index 9 equals count - 1 and triggers a request.
                // With an empty list, the lookup returns -1 (no position) and the count is 0, so
                // -1 == -1 also triggers one.
                if (lastItemPosition == (count - 1)) {
                    mPresenter.getjoinList();
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes both the refresh and load-more indicators, because this same callback ends either
     * request.
     */
    @Override
    public void hideLoading() {
        if (isAdded()) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setBannerImg(ShowAdCoverBo showAdCoverBo) {
        // Any exception here, including one from the view calls below, is caught and printed, so a
        // failed update leaves the banner in whatever state it had reached.
        try {
            // A detached fragment or missing data hides the banner and clears isBannerExist. The
            // image string must also be non-empty for the banner to show.
            if (!isAdded() || mRoundishImg == null || showAdCoverBo == null) {

                isBannerExist = false;
                mRoundishImg.setVisibility(View.GONE);

            } else {
                if (!StringUtil.isEmpty(showAdCoverBo.getImage())) {
                    mRoundishImg.setVisibility(View.VISIBLE);
                    isBannerExist = true;

                    ImageLoader.INSTANCE.displayImage(showAdCoverBo.getImage(),mRoundishImg);
                    // The listener captures this showAdCoverBo, so each later call replaces it
                    // with one bound to the newest banner data.
                    mRoundishImg.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            Application.APP
                                    .get()
                                    .sentEvent(
                                            "ChefTalk_Community_ChefApp_900074",
                                            "Click",
                                            "A::圈子:热门圈子-Banner_B::" + (StringUtil.isEmpty(showAdCoverBo.getTitle()) ? "" : showAdCoverBo
                                                    .getTitle()) + "_C::_D::0_E::_F::_G::Banner详情点击"
                                    );
                            // Where the jump goes depends on the banner's link type, link and
                            // mini-program id. The analytics event above is sent first, with its
                            // position fixed at 0.
                            JumpUtil.judgeJump(v, showAdCoverBo.getLinkType(), showAdCoverBo.getLink(),
                                    showAdCoverBo.getMinProgramId());
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    isBannerExist = false;
                    mRoundishImg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTopView() {
        // clTopLayout is null-checked here. hideTopView below does not check it.
        if (isAdded() && clTopLayout!=null) {
            clTopLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTopView() {
        if (isAdded()) {
            clTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTag(String selectTag) {
        if (isAdded()) {
            popularTag.setText(selectTag);
        }
    }

    /**
     * Inflates a new header with no parent on every call, so each caller gets its own view
     * instance.
     */
    @Override
    public View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.hot_circle_top_view, null);
        return view;
    }

    /**
     * Starts the refresh animation, which fires the refresh listener set in initRefresh, and
     * scrolls the outer scroll view back to the top.
     */
    @Override
    public void autoRefresh() {
        if (isAdded()) {
            mRefreshLayout.autoRefresh();
            nestedScrollView.scrollTo(0, 0);
        }
    }

    /**
     * The requested visibility applies only while a banner image exists. Otherwise the banner
     * stays GONE, even when VISIBLE is requested after an empty image.
     */
    @Override
    public void showBannerImg(int visiable) {
        if (isAdded()) {
            if (!isBannerExist) {
                mRoundishImg.setVisibility(View.GONE);
            } else {
                mRoundishImg.setVisibility(visiable);
            }
        }
    }
}
