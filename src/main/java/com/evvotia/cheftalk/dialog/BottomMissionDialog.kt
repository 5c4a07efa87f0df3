/*
 * Shows a bottom sheet with four actions for the image of the `rootView` passed to the
 * constructor: share it to WeChat chat, share it to WeChat Moments, save it to the gallery, or
 * cancel. Each click first sends an analytics event. For the three image actions,
 * `requestPermission` is then checked for storage access, and the action runs only when that check
 * returns false. Sharing goes through `onShare` and JShare, which needs the bitmap written to a
 * file. Lifecycle overrides wrap their `super` calls with NBS session and Sensors fragment
 * tracking. An optional listener is told in `onDestroy` that the sheet is gone.
 */
package com.evvotia.cheftalk.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast

import java.util.HashMap
import java.util.Random

/**
 * `rootView` is only read when an image action runs; it is turned into a bitmap at that moment, so
 * it shows the view's state at click time.
 */
@NBSInstrumented
class BottomMissionDialog(private var rootView: View? = null) : BottomSheetDialogFragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Stays null until `setOnBottomSheetListener` is called, and is read only in `onDestroy`.
     */
    private var mListener: BottomMissionScalingSheetListener? = null
    /**
     * `onButtonDismiss` fires from `onDestroy`, so it runs whenever the fragment is destroyed,
     * whatever caused it, and not only after a button press.
     */
    interface BottomMissionScalingSheetListener {
        fun onButtonDismiss()
    }

    /**
     * The layout is inflated with `attachToRoot` false, because the dialog attaches it itself. The
     * Begin and End calls bracket the inflation for NBS timing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.evvotia.cheftalk.dialog.BottomMissionDialog", container)
        val inflate = inflater.inflate(R.layout.dialog_bottom_mission, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.evvotia.cheftalk.dialog.BottomMissionDialog")
        return inflate
    }

    /**
     * `initView` uses `requireView()`, which works here because the view returned by
     * `onCreateView` has already been set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * The flag is cleared after `super.onStart()`, once the dialog and its window exist, so the
     * screen behind the sheet is not dimmed.
     */
    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.evvotia.cheftalk.dialog.BottomMissionDialog", this)
        super.onStart()
        dialog?.run {
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.evvotia.cheftalk.dialog.BottomMissionDialog")
    }

    private fun initView() {
        // All three image buttons log the same event id and differ only in the label's final
        // segment.
        requireView().findViewById<LinearLayout>(R.id.we_share).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            val application = Application.APP.get() as Application
            application.sentEvent(
                "PersonalCenter_Task_ChefApp_900074",
                "Click",
                "A::厨师日签弹窗_B::_C::_D::_E::_F::_G::微信"
                )
            // When `requestPermission` returns true, the click ends here, so the exit and tracking
            // calls are repeated before the early return.
            if (requestPermission()) {
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            } else {
                // Code 1 maps to WeChat chat in `onShare`.
                onShare(1)
            }
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.we_moments).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            val application = Application.APP.get() as Application
            application.sentEvent(
                "PersonalCenter_Task_ChefApp_900074",
                "Click",
                "A::厨师日签弹窗_B::_C::_D::_E::_F::_G::朋友圈"
            )
            if (requestPermission()) {
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            } else {
                // Code 2 maps to WeChat Moments.
                onShare(2)
            }
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.download).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            val application = Application.APP.get() as Application
            application.sentEvent(
                "PersonalCenter_Task_ChefApp_900074",
                "Click",
                "A::厨师日签弹窗_B::_C::_D::_E::_F::_G::下载海报"
            )
            if (requestPermission()) {
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            } else {
                // The file name is "ufs" followed by a random int, which may be negative (for
                // example "ufs-834"), and two saves can draw the same number.
                val viewtoBitmap: Bitmap = ZR.getViewtoBitmap(rootView)
                ZR.saveBmp2Gallery(context, viewtoBitmap, "ufs${Random().nextInt()}")
                ZToast.toast("图片已经保存到相册")
                // Dismissing after the save leads to `onDestroy`, which notifies the listener.
                dismiss()
            }
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvBottomSheetMissionCancelBtn).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Maps 1 to 4 to a platform name; any other value keeps the WeChat default, so `onShare(7)`
     * shares to WeChat. This dialog only passes 1 and 2.
     */
    private fun onShare(flat: Int) {
        var plat: String = Wechat.Name
        when (flat) {
            1 -> plat = Wechat.Name
            2 -> plat = WechatMoments.Name
            3 -> plat = QQ.Name
            4 -> plat = QZone.Name
        }
        val shareParams = ShareParams()
        // image share
        shareParams.shareType = 2
        val viewtoBitmap = ZR.getViewtoBitmap(rootView)
        // The share takes a file path rather than a bitmap, so the rendered view is written to a
        // `File` first.
        shareParams.imagePath = ZR.generateFile(viewtoBitmap).absolutePath
        // A successful share does nothing, and errors or cancellation are only logged; the dialog
        // stays open in every case.
        JShareInterface.share(plat, shareParams, object : PlatActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {

            }

            override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
                Logger.d("share onError")
            }

            override fun onCancel(platform: Platform, action: Int) {
                Logger.d("share onCancel")
            }

        })


    }

    /**
     * Returns true when `judgePermission` returns false for `CONST.permissionStorage` on the
     * current activity with request code 10000. Callers treat true as "stop this click".
     */
    private fun requestPermission(): Boolean {
        return !MyPermissionUtil
            .getPermissionUtil()
            .judgePermission(
                ZActivityManager.getInstance().currentActivity,
                10000,
                *CONST.permissionStorage
            )
    }

    /**
     * Replaces any listener set before.
     */
    fun setOnBottomSheetListener(listener: BottomMissionScalingSheetListener) {
        mListener = listener
    }

    /**
     * The listener is called before `super.onDestroy()`, while the fragment is still in its
     * destroy step.
     */
    override fun onDestroy() {
        if (mListener != null) {
            mListener!!.onButtonDismiss()
        }
        super.onDestroy()
    }

    /**
     * NBS tracing starts before `super.onCreate`, so the framework's creation work falls inside
     * the trace.
     */
    override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(bundle)
    }

    /**
     * Reports visibility changes made through show or hide fragment transactions to Sensors.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * NBS pauses its session before `super`, and Sensors records the pause after it.
     */
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, this)
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * The NBS Begin and End calls bracket `super.onResume()`, and Sensors is told once resume has
     * finished.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.evvotia.cheftalk.dialog.BottomMissionDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.evvotia.cheftalk.dialog.BottomMissionDialog")
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * Passes the visibility hint to NBS first, then to `super` and Sensors.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
