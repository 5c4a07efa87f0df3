/*
 * Shows the account-and-security screen with the user's stored mobile number and two actions, one
 * to delete personal information and one to deregister the account. Each action sends analytics
 * events, asks for confirmation in a dialog, and only on confirm posts an UpdateUserRequest
 * through APIClient. The two requests differ only in cancel_type. When the request succeeds, a
 * notice dialog shows the server's message. Lifecycle and touch overrides wrap the framework calls
 * with NetworkBench instrumentation, so the begin and end calls must stay on either side of the
 * super calls.
 */
package com.evvotia.cheftalk.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.databinding.ActivityAccountAndSecurityBinding
import com.evvotia.cheftalk.request.UpdateUserRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast

/**
 * The annotation marks the class for NetworkBench instrumentation. The _nbs_trace field and the
 * NBS calls in the overrides below go with it.
 */
@NBSInstrumented
class AccountAndSecurityActivity : ZBaseActivity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Set in onCreate before initView runs. Touching it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var contentView: ActivityAccountAndSecurityBinding

    /**
     * Logs the header back-button click before delegating, so the event is sent even if the
     * superclass finishes the activity.
     */
    override fun onClickBack(v: View) {
        (Application.APP.get() as Application).sentEvent("PersonalCenter_Settings_账号与安全_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回")
        super.onClickBack(v)
    }

    /**
     * Tracing starts before super.onCreate and activityCreateEndIns runs last, so the measured
     * span covers the layout inflation and initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.getName())
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its generated binding. initView depends on this having
        // run first.
        contentView = DataBindingUtil.setContentView(this, R.layout.activity_account_and_security)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reports the start to the state monitor, then logs the screen view to both the app's own
     * event channel and SensorsData.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.getName())
        super.onStart()
        (Application.APP.get() as Application).sentScreenEvent(
            "PersonalCenter_ChefApp",
            "PersonalCenter_Settings_账号与安全_ChefApp_900074", "我的_设置_账号与安全"
        )
        //统计页面
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        // Closes the start measurement only after the screen events have been sent.
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Fills in the static texts and wires the two action buttons. Both handlers follow the same
     * flow: log the click, log that the dialog was shown, then confirm, request and notify.
     */
    private fun initView() {

        contentView.tvTitle.text = "账号与安全"

        // Reads the cached user from ZPreference, so the number shown is whatever was stored
        // locally, not fetched fresh.
        contentView.tvAccountAndSecurityPhoneNumber.text = ZPreference.getUser().mobile

        contentView.tvAccountAndSecurityDeleteAccountInfo.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(
                v
            )
            (Application.APP.get() as Application).sentEvent(
                "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                "Click",
                "A::账号与安全_B::_C::_D::_E::_F::_G::删除个人信息"
            )
            (Application.APP.get() as Application).sentEvent(
                "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                "View",
                "A::个人资料:删除信息弹窗_B::_C::_D::_E::_F::_G::展示"
            )
            // The lambda receives the view that was clicked inside the dialog. The branch below
            // tells cancel from confirm by that view's id.
            ZToast.showDialogForUser("确定要删除个人信息吗？", "确定") { v ->
                NBSActionInstrumentation.onClickEventEnter(
                    v
                )
                // Only a view with the id cancel_bt counts as cancel. Any other id takes the
                // confirm path and sends the request.
                if (v.id == R.id.cancel_bt) {
                    (Application.APP.get() as Application).sentEvent(
                        "PersonalCenter_Settings_账号与安全_ChefApp_900074", "Click", "A::个人资料:删除信息弹窗_B::_C::_D::_E::_F::_G::取消"
                    )
                } else {
                    (Application.APP.get() as Application).sentEvent(
                        "PersonalCenter_Settings_账号与安全_ChefApp_900074", "Click", "A::个人资料:删除信息弹窗_B::_C::_D::_E::_F::_G::确定"
                    )
                    val request = UpdateUserRequest()
                    // The delete-personal-info action sends cancel_type 1. The deregister action
                    // below sends 2 through the same endpoint.
                    request.cancel_type = 1
                    // enqueue is asynchronous, so callBack runs later, after this click handler
                    // has already returned and called onClickEventExit.
                    APIClient.getInstance().apiInterface.updateUserByAid(request).enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
                            override fun callBack(t: RespBody<String>?) {
                                // The notice appears only when the fail flag is unset and a body
                                // was returned. Otherwise nothing is shown to the user.
                                if (!fail && t != null) {
                                    (Application.APP.get() as Application).sentEvent(
                                        "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                                        "View",
                                        "A::个人资料:提交申请弹窗_B::_C::_D::_E::_F::_G::展示"
                                    )
                                    // Falls back to the fixed 15-day processing message when the
                                    // response data is empty. For example, data "" shows the fixed
                                    // text, while data "x" shows "x".
                                    ZToast.alertDialogForUser(
                                        if (StringUtil.isEmpty(t.data)) "我们将在15日内进行处理，如有问题请联系客服！"
                                        else t.data
                                    ,
                                        "我知道了"
                                    ) { v ->
                                        NBSActionInstrumentation.onClickEventEnter(v)
                                        (Application.APP.get() as Application).sentEvent(
                                            "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                                            "Click",
                                            "A::个人资料:提交申请弹窗_B::_C::_D::_E::_F::_G::我知道了"
                                        )
                                        NBSActionInstrumentation.onClickEventExit()
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                }
                            }
                        })
                }
                // Pairs with the onClickEventEnter at the top of this dialog listener, and runs on
                // both the cancel and the confirm path.
                NBSActionInstrumentation.onClickEventExit()
            }
            // Closes the outer click's instrumentation right after the dialog is shown, without
            // waiting for the user's choice.
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        contentView.tvAccountAndSecurityUnsubscribeAccountInfo.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(
                v
            )
            (Application.APP.get() as Application).sentEvent(
                "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                "Click",
                "A::账号与安全_B::_C::_D::_E::_F::_G::注销账号"
            )
            (Application.APP.get() as Application).sentEvent(
                "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                "View",
                "A::个人资料:删除数据弹窗_B::_C::_D::_E::_F::_G::展示"
            )
            // Same confirm flow as the delete-info action, but with a warning that all of the
            // user's data is removed and cannot be recovered.
            ZToast.showDialogForUser(
                "该操作会删除所有该用户数据（包括示例公司旗下各活动，如会员中心积分）且不可恢复，确定要注销吗？",
            "确定"
            ) { v ->
                NBSActionInstrumentation.onClickEventEnter(
                    v
                )
                // As above, only cancel_bt is treated as cancel.
                if (v.id == R.id.cancel_bt) {
                    (Application.APP.get() as Application).sentEvent(
                        "PersonalCenter_Settings_账号与安全_ChefApp_900074", "Click", "A::个人资料:删除数据弹窗_B::_C::_D::_E::_F::_G::取消"
                    )
                } else {
                    (Application.APP.get() as Application).sentEvent(
                        "PersonalCenter_Settings_账号与安全_ChefApp_900074", "Click", "A::个人资料:删除数据弹窗_B::_C::_D::_E::_F::_G::确定"
                    )
                    val request = UpdateUserRequest()
                    // cancel_type 2 marks this request as the deregistration action.
                    request.cancel_type = 2
                    APIClient.getInstance().apiInterface.updateUserByAid(request).enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
                            override fun callBack(t: RespBody<String>) {
                                // Here t is declared non-null and only the fail flag gates the
                                // notice, so t.data is read directly.
                                if (!fail) {
                                    (Application.APP.get() as Application).sentEvent(
                                        "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                                        "View",
                                        "A::个人资料:提交申请弹窗_B::_C::_D::_E::_F::_G::展示"
                                    )
                                    ZToast.alertDialogForUser(
                                        if (StringUtil.isEmpty(t.data)) "我们将在15日内进行处理，如有问题请联系客服！"
                                        else t.data
                                    ,
                                        "我知道了"
                                    ) { v ->
                                        NBSActionInstrumentation.onClickEventEnter(v)
                                        (Application.APP.get() as Application).sentEvent(
                                            "PersonalCenter_Settings_账号与安全_ChefApp_900074",
                                            "Click",
                                            "A::个人资料:提交申请弹窗_B::_C::_D::_E::_F::_G::我知道了"
                                        )
                                        NBSActionInstrumentation.onClickEventExit()
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                }
                            }
                        })
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Hands every touch event to the gesture instrument before normal dispatch. The return value
     * still comes from the superclass.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Adds nothing and returns the superclass result unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Brackets super.onRestart with begin and end calls so the restart is timed.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * Brackets super.onResume the same way, tagged with the class name.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Reports the stop to the state monitor before the framework stop, matching activityStarted in
     * onStart.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.getName())
        super.onStop()
    }
}
