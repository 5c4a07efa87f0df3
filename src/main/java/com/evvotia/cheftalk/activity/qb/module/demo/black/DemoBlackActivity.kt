/*
 * Shows the account-exception submission success screen and sends its buttons either to closing
 * the screen or to opening a chat page in a web view. initView places content under a transparent
 * status bar, builds the coloured title and wires three click targets. Two of those targets, plus
 * onVideo, go through toKeFuCheck. That method calls toKeFu only inside the ZR.isLogin callback,
 * and only when the video permissions are granted. toKeFu reads a store id and sku from the
 * launching intent, requests a live chat URL and starts WebviewActivity with it, while the
 * lifecycle and touch overrides wrap the base behaviour with NBS and Sensors Data tracking.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.black

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.WebviewActivity
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.ProductRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.ZR

/**
 * 作用:账户异常-提交成功页面
 */
@NBSInstrumented
class DemoBlackActivity : QBasePermissionActivity<DemoBlackViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun initView() {

        // 透明statusBar,内容延伸到状态栏下
        window.statusBarColor = Color.TRANSPARENT;
        // These layout flags let the root draw under the status bar; without them the transparent
        // colour alone would still leave content below the bar.
        mBinding.root.findViewById<ConstraintLayout>(R.id.rootView).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Because content now starts at the top of the screen, the header takes the status bar
        // height as its top margin each time insets are applied, so the bar does not cover it.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head)) { v, insets ->
            val layoutParams: ConstraintLayout.LayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = insets.systemWindowInsetTop
            // The insets are returned as received so they still pass on to other views.
            return@setOnApplyWindowInsetsListener insets
        }
        // The title is "您的账户" followed by "异常", and color_FA6E3D is set after the second append.
        mBinding.root.findViewById<TextView>(R.id.view1).text =
            SpannableStringUtils.getBuilder("您的账户")
                .append("异常")
                .setForegroundColor(ContextCompat.getColor(this,R.color.color_FA6E3D))
                .create()
        // Logs the acknowledge click, then closes the screen; NBS enter and exit calls bracket the
        // handler, and Sensors Data records the click last.
        mBinding.root.findViewById<TextView>(R.id.view5).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            (Application.APP.get() as Application).sentEvent("ChefTalk_AccountExceptionSubmit_ChefApp_900074", "Click", "A::账户异常提交成功页_B::_C::_D::_E::_F::_G::我知道了");
            this@DemoBlackActivity.finish()
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // view6 and view7 both lead to the same chat check as onVideo.
        mBinding.root.findViewById<TextView>(R.id.view6).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            toKeFuCheck()
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.root.findViewById<AppCompatImageView>(R.id.view7).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            toKeFuCheck()
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Base back handling runs first, then the back click is logged under the same page id as the
     * other events.
     */
    override fun onClickBack(v: View?) {
        super.onClickBack(v)
        (Application.APP.get() as Application).sentEvent("ChefTalk_AccountExceptionSubmit_ChefApp_900074", "Click","A::HeaderButton_B::_C::_D::_E::_F::_G::返回上一页/返回主页");
    }

    /**
     * 联系客服
     */
    override fun onVideo() {
        toKeFuCheck()
    }

    override fun getLayoutId(): Int {
        return R.layout.demo_black_activity
    }

    override fun getBR(): Int {
        return 1
    }

    /**
     * The NBS begin call comes before super and the end call comes last, so the measured span
     * covers the base onResume and both screen-view events.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        (Application.APP.get() as Application).sentScreenEvent(
            "ChefTalk_ChefApp",
            "ChefTalk_AccountExceptionSubmit_ChefApp_900074",
            "群厨会_账户异常提交成功页"
        )
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * The click is logged first, so it is recorded even when the login or permission check stops
     * the flow.
     */
    private fun toKeFuCheck() {
        (Application.APP.get() as Application).sentEvent("ChefTalk_AccountExceptionSubmit_ChefApp_900074", "Click","A::账户异常提交成功页_B::_C::_D::_E::_F::_G::联系客服");
        ZR.isLogin(this@DemoBlackActivity) {
            // If judgePermission returns false, nothing more happens here, and
            // PERMISSION_REQUEST_VOID_CODE is passed as the request code.
            if (MyPermissionUtil.getPermissionUtil().judgePermission(
                    this@DemoBlackActivity,
                    PERMISSION_REQUEST_VOID_CODE,
                    *CONST.permissionVideo
                )
            ) {
                toKeFu()
            }
        }
    }

    private fun toKeFu() {
        // The store id defaults to 0 when the intent lacks KEY_21, and a missing skuId is passed
        // on as null.
        val storeId = intent.getLongExtra(CONST.IntentKey.KEY_21, 0)
        val skuId = intent.getStringExtra(CONST.IntentKey.KEY_24)
        APIClient.getInstance()
            .apiInterface
            .liveChatUrl(ProductRequest(storeId))
            .enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
                override fun callBack(mData: RespBody<String>?) {
                    try {
                        // fail comes from ZCallBackWithProgress, and the web page opens only when
                        // it is false.
                        if (!fail) {
                            val intent = Intent(
                                this@DemoBlackActivity,
                                WebviewActivity::class.java
                            )
                            // A null response or null data still launches the page, with an empty
                            // URL.
                            intent.putExtra("WEB_URL", mData?.data ?: "")
                            intent.putExtra("ACTIVITY_NAME", "客服")
                            intent.putExtra("SKU", skuId)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        // Any exception from building or starting the intent is printed and
                        // swallowed, so this screen stays open.
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Each touch event goes to NBS gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base setup falls inside the trace.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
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

    public override fun onStart() {
        // NBS is told the activity started before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
