/*
 * Shows a full-screen login dialog that offers WeChat sign-in when the WeChat app is detected and
 * a phone-login screen otherwise, and its login button only acts once the agreement checkbox is
 * ticked. WeChat sign-in is a round trip: the dialog sends a SendAuth request, and a local
 * broadcast with the BOUND_WECHAT action carrying WECHAT_CODE is caught by MyReceiver, which
 * reaches the live dialog through the static weak reference and calls boundWechat. boundWechat
 * posts the code to the login API. An activated member is saved, and recommendList then picks the
 * follow-up screen, while a non-activated member is sent to phone binding. The receiver is
 * registered when the dialog is constructed and unregistered only in dismiss, so every path that
 * ends the dialog goes through dismiss.
 */
package com.evvotia.cheftalk.view

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.BoundPhoneActivity
import com.evvotia.cheftalk.activity.LoginAndRegisterActivity
import com.evvotia.cheftalk.activity.WebviewActivity
import com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.RefreshEvent
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.interf.LoginCallback
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity
import com.evvotia.cheftalk.receiver.SignEvent
import com.evvotia.cheftalk.request.LoginRequest
import com.evvotia.cheftalk.resp.MemberInfo
import com.evvotia.cheftalk.resp.RecommendData
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.InitUtils
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * mContext starts every follow-up activity and creates the WeChat API. mLoginCallback is optional
 * and is told about dismissal and about a login that has nothing to recommend.
 */
@NBSInstrumented
class LoginDialog(
    private val mContext: Context,
    private val mLoginCallback: LoginCallback?
) : Dialog(mContext, R.style.my_dialog) {
    /**
     * Only broadcasts sent with exactly this action pass the filter built in init and reach
     * MyReceiver.
     */
    private val action = "android.intent.action.BOUND_WECHAT"
    /**
     * Lazy, so the one instance registered in init is the same one dismiss unregisters.
     */
    private val receiver: BroadcastReceiver by lazy {
        MyReceiver()
    }
    /**
     * Created and registered with the app id in init, and used both to detect the app and to send
     * the auth request.
     */
    private val api: IWXAPI
    private val filter: IntentFilter
    private var mLocalBroadcastManager: LocalBroadcastManager
    // 同意隐私协议
    private var checkedAgreeService = false

    // 同意隐私协议 同意隐私协议&同意服务协议
    var enabled = false
    /**
     * boundWechat returns at once while this is true.
     */
    private var stopped = false

    /**
     * The weak reference is set first, so broadcasts always reach the most recently constructed
     * dialog.
     */
    init {
        loginDialogWeakReference = WeakReference(this)
        setContentView(R.layout.dialog_login)
        if (window != null) {
            val window = window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Taps outside cannot close the dialog; closing goes through iv_close or the login flows,
        // which all call dismiss.
        setCanceledOnTouchOutside(false)
        api = WXAPIFactory.createWXAPI(mContext, CONST.WECHAT_APP_ID, false)
        api?.registerApp(CONST.WECHAT_APP_ID)
        filter = IntentFilter()
        filter.addAction(action)
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext)
        // Registered at construction rather than in show, so codes are received from now until
        // dismiss.
        mLocalBroadcastManager.registerReceiver(receiver, filter)
        // Evaluated once here to choose the label, icon and click handler for the login layout;
        // the WeChat handler checks again when tapped.
        if (isWeChatAppInstalled) {
            findViewById<TextView>(R.id.tv_login).setText("微信登录")
            findViewById<TextView>(R.id.tv_login).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_weixin,
                0,
                0,
                0
            )
            findViewById<ConstraintLayout>(R.id.cl_loginLayout)
                ?.setOnClickListener {
                    // enabled mirrors the agreement checkbox through updateLoginButtonStatus;
                    // until it is ticked a tap only shows a toast.
                    if (enabled) {
                        val applicationCompat = Application.APP.get() as Application?
                        applicationCompat?.sentEvent(
                            "Login_HomePage_ChefApp_900074",
                            "Click",
                            "A::Button_B::_C::_D::_E::_F::_G::微信登录"
                        )
                        // If the app is missing at tap time, a dialog is shown whose button opens
                        // the store page for the WeChat package.
                        if (isWeChatAppInstalled) {
                            // The result of this request does not come back here; the code arrives
                            // later as the BOUND_WECHAT broadcast handled by MyReceiver.
                            val req = SendAuth.Req()
                            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
                            req.state = "none"
                            api.sendReq(req)
                        } else {
                            ZToast.showDialog(
                                "登录需先安装微信客户端",
                                View.OnClickListener {
                                    // An empty market package means launchAppDetail sets no
                                    // package, so the system chooses which store app opens the
                                    // link.
                                    launchAppDetail("com.tencent.mm", "")
                                }
                            )
                        }
                    } else {
                        ZToast.toast("请先勾选同意《示例公司隐私保护准则》")
                    }
                }
        } else {
            findViewById<TextView>(R.id.tv_login).setText("手机登录")
            findViewById<TextView>(R.id.tv_login).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.login_phone,
                0,
                0,
                0
            )
            findViewById<ConstraintLayout>(R.id.cl_loginLayout)
                ?.setOnClickListener {
                    if (enabled) {
                        val applicationCompat = Application.APP.get() as Application?
                        applicationCompat?.sentEvent(
                            "Login_HomePage_ChefApp_900074",
                            "Click",
                            "A::Button_B::_C::_D::_E::_F::_G::手机登录"
                        )
                        // The phone path hands off to LoginAndRegisterActivity and then dismisses,
                        // which also unregisters the receiver and notifies the callback.
                        mContext?.startActivity(
                            Intent(
                                mContext,
                                LoginAndRegisterActivity::class.java
                            )
                        )
                        dismiss()
                    } else {
                        ZToast.toast("请先勾选同意《示例公司隐私保护准则》")
                    }
                }
        }
        //同意隐私协议
        findViewById<LinearLayout>(R.id.agreementCheckLayout).setOnClickListener {
            // Tapping the row flips the checkbox state and its icon, then recomputes enabled.
            if (checkedAgreeService) {
                checkedAgreeService = false
                findViewById<ImageButton>(R.id.kaobei_agree_iv).setImageResource(R.mipmap.login_select_no)
            } else {
                checkedAgreeService = true
                findViewById<ImageButton>(R.id.kaobei_agree_iv).setImageResource(R.mipmap.icon_xuanzhong)
            }
            updateLoginButtonStatus()

        }
        // The icon itself runs the same toggle as the row, so a tap on either one flips the state
        // once.
        findViewById<ImageButton>(R.id.kaobei_agree_iv).setOnClickListener {
            if (checkedAgreeService) {
                checkedAgreeService = false
                findViewById<ImageButton>(R.id.kaobei_agree_iv).setImageResource(R.mipmap.login_select_no)
            } else {
                checkedAgreeService = true
                findViewById<ImageButton>(R.id.kaobei_agree_iv).setImageResource(R.mipmap.icon_xuanzhong)
            }
            updateLoginButtonStatus()
        }
        // The agreement page is started from the current foreground activity rather than from
        // mContext.
        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            val intent = Intent(
                ZActivityManager.getInstance()
                    .currentActivity, WebviewActivity::class.java
            )
            intent.putExtra(
                "WEB_URL",
                "https://app.example/h5/#/protocol"
            )
            intent.putExtra("ACTIVITY_NAME", "群厨会用户协议")
            ZActivityManager.getInstance()
                .currentActivity.startActivity(intent)
        }
        // Records the close click before dismissing.
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            val applicationCompat = Application.APP.get() as Application?
            applicationCompat?.sentEvent(
                "Login_HomePage_ChefApp_900074",
                "Click",
                "A::Button_B::_C::_D::_E::_F::_G::关闭"
            )
            dismiss()
        }
    }

    /**
     * Window flags and layout are set before super.show so the dialog appears full screen on a
     * white background from the first frame.
     */
    override fun show() {
        window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.decorView.setPadding(0, 0, 0, 0)
            it.decorView.setBackgroundColor(Color.WHITE)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // On Android P and later, content may extend into short-edge display cutouts and lay
            // out behind the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cutoutLp = it.attributes
                cutoutLp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = cutoutLp
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            }
            // Writes the full-size width and height back to the window.
            it.attributes = lp
        }
        super.show()
        // Records a screen-view event once the dialog is visible.
        val applicationCompat = Application.APP.get() as Application?
        applicationCompat!!.sentScreenEvent("Login_ChefApp","Login_HomePage_ChefApp_900074","登录/注册")
    }

    /**
     * Order: the callback is told first, then the dialog closes, then the receiver is unregistered
     * so later codes are ignored.
     */
    override fun dismiss() {
        mLoginCallback?.dismissDialog()
        super.dismiss()
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver)
        }
    }


 
    private val isWeChatAppInstalled: Boolean
        private get() {
            // The answer starts from the WeChat SDK's own installed check, and the package list is
            // consulted only when that check returns false.
            var installed = api.isWXAppInstalled()
            if (!installed) {
                //判断是否存在微信包名
                val packageInfoList: List<PackageInfo> =
                    ZActivityManager.getInstance().currentActivity.applicationContext.packageManager.getInstalledPackages(
                        0
                    )
                for (i in packageInfoList.indices) {
                    val pn: PackageInfo = packageInfoList[i]
                    if (pn.packageName.equals("com.tencent.mm", ignoreCase = true)) {
                        break
                    } else {
                        installed = false
                    }
                }
            }
            return installed
        }

    fun launchAppDetail(appPkg: String, marketPkg: String?) {
        try {
            if (StringUtil.isEmpty(appPkg)) return
            val uri: Uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!StringUtil.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // NEW_TASK lets the start work when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Guards against duplicate broadcasts: only the first code sends a request, and the flag is
     * reset only when the request fails.
     */
    var called = false
    fun boundWechat(code: String?) {
        if (stopped) return
        if (called) return
        called = true
        // The request carries the auth code, a device id taken from the current activity and the
        // analytics anonymous id.
        val loginRequest = LoginRequest()
        loginRequest.code = code
        loginRequest.uuid =
            ZR.getIMEIDeviceId(ZActivityManager.getInstance().currentActivity)
        loginRequest.hugeAmentId = SensorsDataAPI.sharedInstance().anonymousId
        APIClient.getInstance().apiInterface.loginWeiChat(loginRequest)
            .enqueue(object : ZCallBackWithProgress<RespBody<MemberInfo>>() {
                override fun callBack(response: RespBody<MemberInfo>) {

                    // Logs the fail flag together with the whole response as JSON.
                    Logger.d(fail.toString() + "gson:" + Gson().toJson(response))
                    if (fail) {
                        // Resetting called lets a later broadcast code try again after a failed
                        // login.
                        called = false
                        return
                    }
                    // Posted before branching, so listeners refresh whether or not the member is
                    // activated.
                    EventBus.getDefault().post(RefreshEvent(true))
                    val bean = response.data
                    // Activated members are stored and routed by recommendList, which dismisses.
                    // Others go to BoundPhoneActivity with their union id and aid, and the dialog
                    // is dismissed here.
                    if (bean.isActivated()) {
                        ZPreference.saveUser(response.data)
                        InitUtils.setFileProper()
                        recommendList()
                    } else {
                        val intent = Intent(mContext, BoundPhoneActivity::class.java)
                        intent.putExtra("UNION_ID", bean?.getUnionId())
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("AID", bean?.getAid())
                        intent.putExtra(CONST.IntentKey.KEY_8, true)
                        mContext.startActivity(intent)
                        this@LoginDialog.dismiss()
                    }
                }
            })
    }

    /**
     * Chooses the follow-up screen. Example: circles [] and users [a, b] opens FocusPeopleActivity
     * with [a, b]. Both lists empty posts SignEvent and calls callbackSucceed. Any circles opens
     * CircleInterestActivity with both lists.
     */
    fun recommendList() {
        APIClient.getInstance().apiInterface.recommendUserList(ZR.getDataMap())
            .enqueue(object : ZCallBack<RespBody<RecommendData>?>() {
                override fun callBack(response: RespBody<RecommendData>?) {
                    // On failure or a null response no screen is opened, but the dialog is still
                    // dismissed below.
                    if (!fail && response != null) {
                        if (response.data.recommendCircleBo.isEmpty()
                            && response.data.recommendUserBo.isEmpty()
                        ) {
                            EventBus.getDefault().post(SignEvent())
                            if (mLoginCallback != null) {
                                mLoginCallback!!.callbackSucceed()
                            }
                        } else {
                            if (!response.data.recommendCircleBo.isEmpty()) {
                                val intent = Intent(mContext, CircleInterestActivity::class.java)
                                intent.putExtra(
                                    "DATA_LIST",
                                    response.data.recommendCircleBo
                                )
                                intent.putExtra(
                                    CONST.IntentKey.KEY_2,
                                    response.data.recommendUserBo
                                )
                                intent.putExtra("DIALOG", false)
                                mContext.startActivity(intent)
                            } else {
                                val intent = Intent(mContext, FocusPeopleActivity::class.java)
                                intent.putExtra(
                                    CONST.IntentKey.KEY_2,
                                    response.data.recommendUserBo
                                )
                                intent.putExtra("DIALOG", false)
                                mContext.startActivity(intent)
                            }
                        }
                    }
                    // Runs for every outcome, so the receiver is unregistered and the callback is
                    // told in all cases.
                    this@LoginDialog.dismiss()
                }
            })
    }

    /**
     * A nested class, not an inner one, so it holds no dialog reference and reaches the dialog
     * only through the companion's weak reference.
     */
    class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // The dialog may already have been collected, in which case the broadcast is ignored.
            if (loginDialogWeakReference?.get() != null) {
                val code =
                    intent.getStringExtra("WECHAT_CODE")
                val loginDialogReferences =
                    loginDialogWeakReference
                val dialog =
                    loginDialogReferences?.get()
                // An empty or missing code never starts a login request.
                if (!StringUtil.isEmpty(code) && dialog != null) {
                    dialog.boundWechat(intent.getStringExtra("WECHAT_CODE"))
                }
            }
        }
    }

    /**
     * 配置登录按钮是否能点击
     */
    fun updateLoginButtonStatus() {
        // The login handlers read enabled, so it must be recomputed after every checkbox change.
        enabled = checkedAgreeService
    }

    /**
     * Static and weak, so the receiver can reach the dialog without keeping it alive. Each new
     * dialog overwrites the reference.
     */
    companion object {
        /**
         * 供广播接收器取回当前的登录弹窗
         */
        var loginDialogWeakReference: WeakReference<LoginDialog>? =
            null
    }
}
