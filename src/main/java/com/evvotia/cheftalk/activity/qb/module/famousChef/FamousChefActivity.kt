/*
 * Shows a scrolling screen of famous-chef content, with the list held in a RecyclerView inside a
 * NestedScrollView. initView sets a transparent status bar and reports each row's visibility
 * changes to the view model's exposure tracking. It then turns off item animations, asks the view
 * model to load the content list, and cross-fades two top bars as the page scrolls. The lifecycle
 * and touch overrides wrap their super calls with performance-instrumentation hooks, and onStart
 * also reports a screen view to two analytics APIs.
 */
package com.evvotia.cheftalk.activity.qb.module.famousChef

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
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
import com.evvotia.cheftalk.activity.qb.extension.onItemVisibilityChange
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.StatusbarUtil
import kotlin.math.abs
import kotlin.math.max

@NBSInstrumented
class FamousChefActivity : QBaseActivity<FamousChefViewmodel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Largest absolute scroll offset reached so far; it is set only in the scroll listener and can
     * only grow.
     */
    var maxScroll: Int = 0

    override fun initView() {
        StatusbarUtil.immersive(this, Color.TRANSPARENT, 0.0f)
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            .onItemVisibilityChange { _, position, isVisible ->
                mViewModel?.onRecyclerViewExposure(position, isVisible)
            }
        // With no item animator, adapter updates are drawn straight away instead of through
        // RecyclerView's default add, remove and change animations.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        mViewModel?.getFamousChefContentList()
        findViewById<NestedScrollView>(R.id.ndScrollView).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            maxScroll = max(maxScroll, abs(scrollY))
            // Cross-fade the two top bars over the first 200px of scrolling
            var alph = (abs(scrollY) / 200.0).toFloat()
            // abs keeps negative offsets from giving negative alpha; for example, scrollY 100
            // gives 0.5 so both bars are half visible, while scrollY 300 gives 1.5, which is
            // clamped to 1.
            if (scrollY > 200) {
                alph = 1f
            }

            // The second bar is made visible on every scroll event, but at scrollY 0 its alpha is
            // 0, so it is laid out yet not seen until scrolling starts.
            findViewById<FrameLayout>(R.id.fl_topLayout1).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_topLayout).alpha = 1 - alph
            findViewById<FrameLayout>(R.id.fl_topLayout1).alpha = alph
        }
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        // The !! throws NullPointerException if get() returns null.
        val application = Application.APP.get()!!
        // The category comes from the view model and is passed as null when mViewModel is null.
        application.sentScreenEvent(
            "ChefTalk_ChefApp",
            mViewModel?.category,
            "群厨会_名厨列表页"
        )
        // The screen view is also recorded with a second analytics API, so each start is counted
        // by both.
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Every touch is handed to gesture instrumentation first, and the result still comes from
        // normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getBR(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        // Layout resource that QBaseActivity uses for this screen.
        return R.layout.famous_chef_activity
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the whole
        // creation is timed.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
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
        // The stop is reported before the normal stop handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
