/*
 * Shows a sampling order detail screen whose content comes from the inherited mViewModel. initView
 * prepares the list and lets the layout draw under a transparent status bar. onResume refreshes
 * the view model each time, and onStart reports a screen view when the intent carries an order
 * item. The lifecycle overrides wrap their super call in NBS instrumentation hooks, with a begin
 * call before it and an end call after it.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse
import com.evvotia.cheftalk.app.Application

@NBSInstrumented
class QbYouLiaoOrderDetailActivity :
    QBasePermissionActivity<QbYouLiaoOrderDetailViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getBR() = 1

    override fun getLayoutId() = R.layout.qb_you_liao_order_detail_activity

    override fun initView() {
        // Setting this to null turns off item change animations, so refreshed rows are redrawn in
        // place instead of crossfading.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null

        window.statusBarColor = Color.TRANSPARENT

        // Together with the transparent status bar, these flags let the root layout extend under
        // it while the insets stay stable.
        mBinding.root.findViewById<ConstraintLayout>(R.id.rootView).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        // This runs on first display and on every return to the screen, so the detail reloads each
        // time.
        mViewModel?.onRefresh()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        // The item is optional; without it the custom screen event is skipped, but the Sensors
        // view tracking below still runs.
        val item =
            intent.getParcelableExtra<QbSamplingOrderIndexResponse.Items>(CONST.IntentKey.KEY_32)
        if (item != null) {
            val app = Application.APP.get() as Application
            app.sentScreenEvent(
                "BrandProduct_ChefApp",
                "BrandProduct_Sampling_OrderDetail_900074",
                "有料_领样订单详情页_${item.id}"
            )
        }
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onLocation() {
        super.onLocation()
        // The base handling runs first, and only then is the view model's toDemoActivity called.
        mViewModel?.toDemoActivity()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that base-class creation is included.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
