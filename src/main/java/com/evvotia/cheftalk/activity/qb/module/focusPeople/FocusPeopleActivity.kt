/*
 * Runs the follow-guide screen: through QBaseActivity it binds qb_activity_focus_people to a
 * FocusPeopleViewModel, sets up the list and then has the view model load its entries. Each
 * lifecycle override wraps the platform call with tracing instrumentation, and onStart also
 * reports the screen view to two analytics channels. Click handling and leaving the screen are
 * done in the view model.
 */
package com.evvotia.cheftalk.activity.qb.module.focusPeople

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.StatusbarUtil
import com.evvotia.cheftalk.view.ItemHeaderDecoration

@NBSInstrumented
class FocusPeopleActivity : QBaseActivity<FocusPeopleViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * onRefresh runs last, so the decoration is attached before the view model fills items from
     * the intent. The safe call skips loading when mViewModel is null.
     */
    override fun initView() {
        //开启全屏沉浸式,不占用状态栏位置
        StatusbarUtil.immersive(this, 0x01000000, 0f)

        mBinding.root.findViewById<RecyclerView>(R.id.mRecyclerView)
                .addItemDecoration(ItemHeaderDecoration(2, 16, 13))

        mViewModel?.onRefresh()
    }

    override fun getLayoutId(): Int = R.layout.qb_activity_focus_people
    override fun getBR(): Int = 1
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    /**
     * The state monitor is told before super.onStart, and the start measurement ends only after
     * both analytics calls.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()

        Application.APP.get()!!.sentScreenEvent("Login_ChefApp",
                "Login_FollowGuide_ChefApp_900074",
                "关注引导")
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Tracing starts before super.onCreate so the base class's creation work falls inside the
     * traced span.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
