/*
 * Lets the user pick at most three circles from a refreshable, paged list and returns the picks to
 * the caller. Circles passed in under "selectedCircle" seed the selection and appear as tags above
 * the list. Tapping a list row toggles that circle in selectedCircles, and tapping a tag removes
 * it; both paths redraw the tag row and the hint. Any such change clears dialogCloseType, so
 * leaving afterwards asks for confirmation. The complete button returns the list under the same
 * key. Analytics events are sent when the screen is shown and on most clicks.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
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
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.di.component.DaggerJoinCircleComponent;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.presenter.JoinCirclePresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@NBSInstrumented
public class JoinCircleActivity extends BaseActivity<JoinCirclePresenter> implements JoinCircleContract.View {
    public NBSTraceUnit _nbs_trace;

    /**
     * Injected in setupActivityComponent; each item's select flag in its data list decides whether
     * a row tap adds or removes that circle.
     */
    @Inject
    JoinCircleAdapter mAdapter;

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tf_selectFlow)
    TagFlowLayout tfSelectFlow;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Current picks in tap order. Null until the intent supplies a list or the first row tap
     * creates one, and handed back unchanged as the result.
     */
    private List<Circle> selectedCircles;
    // true while leaving the screen needs no give-up confirmation dialog
    private boolean dialogCloseType = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, which dereferences mPresenter and mAdapter without null
        // checks.
        DaggerJoinCircleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the caller passes no extra.
        selectedCircles = (List<Circle>) getIntent().getSerializableExtra("selectedCircle");
        // Only a non-empty list seeds the presenter and the tags; otherwise the hint and tag row
        // keep their layout state until the first change.
        if(null != selectedCircles && selectedCircles.size() >0){
            dialogCloseType = true;
            mPresenter.setSelectCircles(selectedCircles);
            initFlowLayout();
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(null == selectedCircles){
                selectedCircles = new ArrayList<>();
            }
            // Set before the limit check, so even a rejected tap makes back show the give-up
            // dialog.
            dialogCloseType = false;
            // Example: with three circles chosen, tapping an unselected row only shows the toast,
            // while tapping a selected row still deselects it.
            if(!mAdapter.getData().get(position).getSelect() && selectedCircles.size() >= 3){
                ZToast.showToast(this,"最多只能添加3个圈子",164);
            }else{
                // The event is sent only when a row is being turned on, not off.
                if(null!=mAdapter && null!=mAdapter.getData() && !mAdapter.getData().get(position).getSelect() && position>=0){

                    Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                            "Click",
                            "A::发布:添加圈子_B::圈子:"+ mAdapter.getData().get(position).getTitle() +"_C::"+ mAdapter.getData().get(position).getId() +"_D::"+position+"_E::"+"_F::"+"_G::"+"选择");
                }
                // The flag is flipped first, and the add or remove below follows its new value.
                mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).getSelect());
                if(mAdapter.getData().get(position).getSelect()){
                    selectedCircles.add(mAdapter.getData().get(position));
                }else{
                    // Removes by equals, not by index.
                    selectedCircles.remove(mAdapter.getData().get(position));
                }
                mAdapter.notifyItemChanged(position);
                // Rebuilds the whole tag row after every accepted tap.
                initFlowLayout();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        initRefresh();
    }


    private void initRefresh(){
        // true asks the presenter for a fresh first page and false for the next page; hideLoading
        // ends both animations.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> mPresenter.getJoinList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> mPresenter.getJoinList(false));
        // The first load goes through the refresh listener above.
        mRefreshLayout.autoRefresh();
    }

    private void initFlowLayout(){
        // Old tag views are cleared before a new adapter over selectedCircles replaces the
        // previous one.
        tfSelectFlow.removeAllViews();
        tfSelectFlow.setAdapter(new TagAdapter<Circle>(selectedCircles) {
            @Override
            public View getView(FlowLayout parent, int position, Circle topic) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tf_select_item,
                        tfSelectFlow, false);
                tv.setText(topic.getTitle());
                return tv;
            }
        });
        tfSelectFlow.setOnTagClickListener((view, position, parent) -> {
            dialogCloseType = false;
            // The circle's flag is cleared and passed to the presenter while it is still in the
            // list.
            Circle circle = selectedCircles.get(position);
            circle.setSelect(false);
            mPresenter.refreshData(circle);
            if(position>=0){
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                        "Click",
                        "A::发布:添加圈子_B::圈子:"+ circle.getTitle() +"_C::"+ circle.getId() +"_D::+"+position+"_E::"+"_F::"+"_G::"+"删除");
            }
            // Removal by index matches the tag's position in the same list the adapter draws from.
            selectedCircles.remove(position);
            tfSelectFlow.getAdapter().notifyDataChanged();
            goneHint();
            return true;
        });
        goneHint();
    }

    /**
     * The hint turns INVISIBLE, keeping its space, while the empty tag row turns GONE and frees
     * its space.
     */
    private void goneHint(){
        if(selectedCircles.size()>0){
            tvHint.setVisibility(View.INVISIBLE);
            tfSelectFlow.setVisibility(View.VISIBLE);
        }else{
            tvHint.setVisibility(View.VISIBLE);
            tfSelectFlow.setVisibility(View.GONE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_join_circle;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The view binding nulls this field on unbind, so a late call after that is ignored.
        if(null != mRefreshLayout){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null instead of showing an empty snackbar.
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
    public void onBackPressed() {
        // Reached only after a row or tag tap; without one the screen closes at once.
        if(!dialogCloseType){
            final Dialog dialog = new Dialog(this,R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_give_up);
            TextView dialogCancel = (TextView) dialog.findViewById(R.id.dialogCancel);
            TextView dialogOk = (TextView) dialog.findViewById(R.id.dialogOk);
            dialogCancel.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                        "Click",
                        "A::发布:添加圈子:退出弹窗_B::_C::_D::_E::_F::_G::"+"取消");
                // Cancel only closes the dialog and leaves the screen and the picks as they are.
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            dialogOk.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                        "Click",
                            "A::发布:添加圈子:退出弹窗_B::_C::_D::_E::_F::_G::"+"确认");
                    dialog.dismiss();
                    // Finishes without setResult, so the caller gets no picks from this exit.
                    finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // If show throws, the exception is dropped and the activity stays open.
            try {
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                        "View",
                        "A::发布:添加圈子:退出弹窗_B::_C::_D::_E::_F::_G::"+"展示");
                dialog.show();
            }catch (Exception e){
            }

        }else{
            Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                    "Click",
                    "A::发布:添加圈子_B::_C::_D::_E::_F::_G::"+"关闭");
            finish();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp",
                "ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                "群厨会_帖子发布_添加圈子");
        SensorsDataAPI.sharedInstance().trackViewScreen(JoinCircleActivity.this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @OnClick({R.id.tv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        // Back goes through onBackPressed so the confirmation rule applies to the on-screen button
        // too.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddCircle_ChefApp_900074",
                        "Click",
                        "A::发布:添加圈子_B::_C::_D::_E::_F::_G::"+"完成");
                Intent circleIntent = new Intent();
                // Null when nothing was passed in and no row was tapped.
                circleIntent.putExtra("selectedCircle",(Serializable) selectedCircles);
                setResult(Activity.RESULT_OK,circleIntent);
                finish();
                break;
        }
    }

    private int getPixelsFromDp(int size) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: 10 dp at densityDpi 480 gives 10 * 480 / 160 = 30 px; integer division
        // truncates, so 3 dp at 200 dpi gives 3, not 3.75.
        return size * metrics.densityDpi / 160;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to the gesture instrument before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup is measured too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor hears of the start before super.onStart, and of the stop before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
