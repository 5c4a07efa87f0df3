/*
 * Shows a recipe topic detail screen: initData reads the topic id, title and type from the
 * launching Intent, wires the injected adapter and layout manager to the RecyclerView, and asks
 * the presenter for the detail. Pull-to-refresh repeats that request with its refresh flag set to
 * true. The presenter answers through the View contract: initHeaderView builds a header from the
 * detail's content blocks and fills the recipe list, hideLoading ends the refresh spinner, and
 * scrollToPosition moves the list. The header view fields stay null until the first header is
 * built, so later calls only update the text and image. Lifecycle overrides wrap their super calls
 * with tracing agent calls, and analytics events are sent on back click, on start, and after
 * loading.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.di.component.DaggerTopicDetailsComponent;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;
import com.evvotia.cheftalk.mvp.presenter.TopicDetailsPresenter;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.util.HtmlUtils;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.htmlspanner.HtmlSpanner;

import javax.inject.Inject;

@NBSInstrumented
public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsContract.View {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @Inject
    RecipeThemeDetailAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filled from Intent extras in initData and reused by every detail request, including
     * refreshes.
     */
    private String mId;
    private String mTitle;
    private int mType;


    /**
     * Set only when initHeaderView first inflates the header; until then they are null, which is
     * why every later use checks for null.
     */
    private TextView nameTv;
    private TextView descTv;
    private ImageView picIv;
    private LinearLayout contentLl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTopicDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Set here so the inherited category is ready when initRecycler copies it into the adapter
        // and when onClickBack checks it.
        category = "Recipe_Detail_专题_ChefApp_900074";
        return R.layout.activity_topic_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusbarUtil.immersive(this, Color.BLACK, 0);
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        // Falls back to 1 when the launching Intent has no "CONDITION" extra.
        mType = getIntent().getIntExtra("CONDITION", 1);

        initRecycler();
        // The false flag marks this as the first load, as opposed to the true passed from
        // pull-to-refresh.
        mPresenter.getDetail(mType, mId, false);
    }

    @Override
    public void onClickBack(View view) {
        // The back-button event is sent only when a category label is set; the normal back
        // handling runs either way.
        if (!StringUtil.isEmpty(category)) {
            Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        }
        super.onClickBack(view);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Sent on every start, but only when the Intent carried a title; without one,
        // initHeaderView sends the screen event once the loaded title is known.
        if (!StringUtil.isEmpty(mTitle)) {
            Application.APP.get().sentScreenEvent("Recipe", "Recipe_Detail_专题_ChefApp_900074", "Recipe_Detail_专题_" + mTitle + "_ChefApp_900074", "菜谱_专题详情页_" + mId);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void initRecycler(){

        refreshLayout.setEnableLoadMore(false);
        // Load-more is off, so refresh is the only gesture that reloads; the lambda parameter
        // shadows the field but both refer to the same layout.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getDetail(mType, mId, true));

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.category = category;

        // Lets the adapter scroll the list to an item, for example after one of its rows expands
        // or collapses.
        mAdapter.setOnItemShowChangeListener(position -> {
            if(mLayoutManager != null) {
                mLayoutManager.scrollToPosition(position);
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation started by pull-to-refresh; showLoading shows nothing of its
        // own.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initHeaderView(ReciptThemeDetail mDetail) {
        // Posts all the work to the UI thread, so the presenter may call this from any thread.
        runOnUiThread(() -> {
            if (mDetail.getContent() != null && !mDetail.getContent().isEmpty()) {

                // The header is built once: only on the first call whose content is non-empty and
                // while the adapter has no header, so the content blocks and recipe list are set
                // only on that call.
                if (mAdapter.getHeaderLayout() == null) {
                    final View view = getLayoutInflater().inflate(R.layout.recipe_theme_header,null);
                    mAdapter.addHeaderView(view);
                    nameTv = view.findViewById(R.id.tv_name);
                    descTv = view.findViewById(R.id.tv_desc);
                    picIv = view.findViewById(R.id.iv_top_pic);
                    contentLl = view.findViewById(R.id.ll_content);

                    for (ReciptThemeDetail.RecipeThemeContent content : mDetail.getContent()) {
                        if (content != null) {
                            // Entries typed "image" become full-width ImageViews whose height
                            // follows the image; any other type becomes a 15sp TextView, but only
                            // when its content is non-empty, and null entries are skipped.
                            if ("image".equals(content.getResType())) {
                                ImageView imageView = new ImageView(this);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                imageView.setAdjustViewBounds(true);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoader.INSTANCE.displayImage(imageView.getContext(),content.getResContent(),imageView);
                                contentLl.addView(imageView);
                            } else if (!StringUtil.isEmpty(content.getResContent())) {
                                TextView textView = new TextView(this);
                                textView.setLayoutParams(new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                HtmlSpanner spanner = new HtmlSpanner();
                                String html = HtmlUtils.space(content.getResContent());
                                // If HTML parsing throws, the exception is printed and the
                                // TextView is still added with no text.
                                try {
                                    textView.setText(spanner.fromHtml(html));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                contentLl.addView(textView);
                            }
                        }
                    }

                    // The recipe list is replaced only when the detail has at least one recipe.
                    if (mDetail.getRecipes() != null && !mDetail.getRecipes().isEmpty()) {
                        mAdapter.setList(mDetail.getRecipes());
                    }
                }

            }
            // The header views only exist once a detail with content has been shown
            if (!StringUtil.isEmpty(mDetail.getTitle())) {
                // nameTv is null when no header was built, so only the toolbar title is updated in
                // that case.
                if (nameTv != null) {
                    nameTv.setText(mDetail.getTitle());
                }
                tvTitleName.setText(mDetail.getTitle());
            }

            // Sends the screen event here only when no title came with the Intent, using the title
            // from the loaded detail instead.
            if (StringUtil.isEmpty(mTitle)) {
                Application.APP.get().sentScreenEvent("Recipe", "Recipe_Detail_专题" + mDetail.getTitle() + "_ChefApp_900074", "菜谱_专题详情页_" + mId);
            }

            if (descTv != null) {
                // A null description is shown as empty text rather than skipped.
                descTv.setText(StringUtil.htmlFrom(mDetail.getDesc() == null ? "" : mDetail.getDesc()));
            }

            if (picIv != null && !StringUtil.isEmpty(mDetail.getImage())) {
                ImageLoader.INSTANCE.displayImage(picIv.getContext(),mDetail.getImage(),picIv);
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        if(mLayoutManager != null) {
            mLayoutManager.scrollToPosition(position);
        }

    }

    /**
     * Hands sharing off to the presenter, which holds the loaded detail.
     */
    public void onShareClick(View view) {
        mPresenter.showShare();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super so the whole creation, including injection and view setup,
        // falls within the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the default key handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the tracing agent's app state monitor before the default stop
        // handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
