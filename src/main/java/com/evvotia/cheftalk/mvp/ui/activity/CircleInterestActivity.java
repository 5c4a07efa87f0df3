/*
 * Shows a list of recommended circles and lets the user toggle interest in each one, keeping a
 * running count on the confirm button. initData takes the circle list from the DATA_LIST intent
 * extra. An item click flips that item's selected flag, updates the count label and passes the
 * whole list to the presenter's upDataButtonStatus; the boolean overload here applies the enabled
 * or disabled look. Confirm hands the list to the presenter's joinCircle, while skip and back go
 * through getAdData, which opens a follow-people screen or the main screen and finishes. The
 * lifecycle overrides wrap their super calls with tracing-agent calls and analytics events.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleActivity;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.di.component.DaggerCircleInterestComponent;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;
import com.evvotia.cheftalk.mvp.presenter.CircleInterestPresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleInterestAdapter;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.view.ItemHeaderDecoration;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

@NBSInstrumented
public class CircleInterestActivity extends BaseActivity<CircleInterestPresenter> implements CircleInterestContract.View {


    public NBSTraceUnit _nbs_trace;

    @Inject
    CircleInterestAdapter mAdapter;
    @BindView(R.id.tv_define)
    TextView tvDefine;
    /**
     * Number of items currently selected. It starts at zero and changes only on item clicks: up by
     * one on a select and down by one on a deselect.
     */
    private int num = 0;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Value of the DIALOG extra, false when absent. It chooses the back-button route, and
     * getAdData forwards it to the next screen.
     */
    private boolean booleanExtra;
    /**
     * Injected, but initData overwrites it with the DATA_LIST extra, so the click listener and the
     * confirm action both work on the intent's list.
     */
    @Inject
    List<RecommendCircleBo> mData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCircleInterestComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_circle_interest;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The confirm button starts unclickable, and only upDataButtonStatus(true) makes it
        // clickable.
        tvDefine.setClickable(false);
        mRecyclerView.addItemDecoration(new ItemHeaderDecoration(3, 8, 18));
        mRecyclerView.setAdapter(mAdapter);
        StatusbarUtil.immersive(this, Color.BLACK, 0F);
        
        // The lambda reads the mData field when the click happens, not when it is registered, so
        // it sees the list assigned further down from the intent.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the tapped item's flag, then derives the counter change and the select or
            // deselect analytics label from the new state.
            mData.get(position).setSelect(!mData.get(position).getSelect());
            String action = "";
            if (mData.get(position).getSelect()) {
                num++;
                action = "选择";

            } else {
                num--;
                action = "取消选择";


            }
            Application.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074", "Click",
                    "A::感兴趣内容_B::_C::_D::_E::_F::_G::"
                            + StringUtil.getEmptyStr(mData
                            .get(position).getTitle()) + ":" + action);





            // The label shows the selected count over the total; for example, two of five items
            // selected reads 2/5.
            tvDefine.setText("确定（" + num + "/"
                    + mData.size() + "）");
            adapter.notifyItemChanged(position);//更新指定数据
            // The presenter gets the whole list so it can judge the button state from every flag,
            // not only the tapped item's.
            mPresenter.upDataButtonStatus(mData);
        });
        booleanExtra = getIntent().getBooleanExtra("DIALOG", false);
        // Unchecked cast of the serialized extra. If the extra is missing, mData becomes null, the
        // adapter receives null and the label shows a total of zero.
        mData = (List<RecommendCircleBo>) getIntent().getSerializableExtra("DATA_LIST");
        mAdapter.setList(mData);
        int size = mData != null ? mData.size() : 0;
        tvDefine.setText("确定（" + num + "/"
                + size + "）");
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
        finish();
    }


    /**
     * Does not call super, so back never simply closes this screen. It logs the same event as the
     * skip button, then either goes through getAdData when the DIALOG flag is set, or opens the
     * main screen and finishes.
     */
    @Override
    public void onBackPressed() {
        Application.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074", "Click",
                "A::HeaderButton_B::_C::_D::_E::_F::_G::跳过");
        if (booleanExtra) {
            getAdData();
        } else {
            launchActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    /**
     * Both buttons log a click event first. Confirm passes the current list to the presenter's
     * joinCircle, and skip goes to getAdData.
     */
    @OnClick({R.id.tv_define, R.id.tv_jumpOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_define:
                Application.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074", "Click",
                        "A::FooterButton_B::_C::_D::_E::_F::_G::确认");

                mPresenter.joinCircle(mData);
                break;
            case R.id.tv_jumpOver:
                Application.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074", "Click",
                        "A::HeaderButton_B::_C::_D::_E::_F::_G::跳过");
                getAdData();
                break;
        }
    }

    /**
     * Reads the KEY_2 extra. A non-empty list is passed on, together with the DIALOG flag, to the
     * follow-people screen; null or empty goes to the main screen. This screen finishes in both
     * branches, so it does not stay on the back stack.
     */
    @Override
    public void getAdData() {
        List dataList = (List) getIntent().getSerializableExtra(CONST
                .IntentKey.KEY_2);
        if (dataList != null && !dataList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(CONST
                    .IntentKey.KEY_2, (Serializable) dataList);
            intent.putExtra("DIALOG", booleanExtra);
            intent.setClass(this, FocusPeopleActivity.class);
            launchActivity(intent);
            finish();
        } else {
            launchActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    /**
     * Sets clickability and styling together so that the button's look always matches whether a
     * tap on it will register.
     */
    @Override
    public void upDataButtonStatus(boolean isRush) {
        if (isRush) {
            tvDefine.setClickable(true);
            tvDefine.setBackgroundResource(R.drawable.rounded_click_solid_6dp_bg);
            tvDefine.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvDefine.setClickable(false);
            tvDefine.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
            tvDefine.setTextColor(Color.parseColor("#B4B4B4"));
        }
    }

    /**
     * The agent's start marker runs before super, and the screen-view events run after it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("Login_ChefApp", "Login_ChooseLabel_ChefApp_900074", "感兴趣内容");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only defers to the superclass; back handling lives in onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();

    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Returns this activity to callers of the view contract that need an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
