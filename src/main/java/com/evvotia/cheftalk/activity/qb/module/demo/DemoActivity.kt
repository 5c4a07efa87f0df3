/*
 * Runs a sample-request form screen: it sets up the agreement checkbox, clickable policy links, a
 * fixed rules text and a customer-service entry, and it reports screen views and taps to
 * analytics. The view model owns the form state, and the activity writes to it through
 * agreeStatus, chooseCanTing, chooseCreateCanTing and the customer-service flags. After each such
 * write the activity calls checkNull. Restaurant choices arrive from elsewhere as EventBus
 * messages delivered on the main thread. The customer-service path goes through ZR.isLogin, then a
 * permission check, then a network call, and only then opens a web page.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.WebviewActivity
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCreateCanTingMsg
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.ProductRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.StatusbarUtil
import com.evvotia.cheftalk.util.ZR

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Builds on QBasePermissionActivity, whose permission callbacks (onLocation, onVideo, onStorage)
 * are overridden here to resume the action that needed that permission.
 */
class DemoActivity : QBasePermissionActivity<DemoViewModel>() {
    override fun getBR(): Int = 1
    override fun getLayoutId(): Int = R.layout.demo_activity
    var lastScrollY = 0
    /**
     * Wires every view by looking it up from mBinding.root, then asks the view model to refresh
     * once during setup.
     */
    override fun initView() {

        StatusbarUtil.immersive(this, Color.BLACK, 0f)


        // These listeners do nothing, but attaching one makes each dialog background clickable, so
        // it consumes taps instead of letting them reach the views underneath.
        mBinding.root.findViewById<View>(R.id.viewDialogBg).setOnClickListener {
        }
        mBinding.root.findViewById<View>(R.id.viewDialogBg1).setOnClickListener {
        }
        mBinding.root.findViewById<View>(R.id.viewDialogBg2).setOnClickListener {
        }
        mBinding.root.findViewById<View>(R.id.viewDialogBg3).setOnClickListener {
        }
        mBinding.root.findViewById<View>(R.id.viewDialogBg4).setOnClickListener {
        }




        mViewModel?.onRefresh()
        val _colorGrey = ContextCompat.getColor(this, R.color.color_8F8F8F)
        val _colorBlack = ContextCompat.getColor(this, R.color.color_1C1C1E)
        // Builds the agreement sentence from alternating grey plain segments and black clickable
        // policy titles. Each title opens WebviewActivity with a URL and a page title passed as
        // extras.
        val stringBuilder = SpannableStringUtils.getBuilder("我已阅读并同意")
            .setForegroundColor(_colorGrey)
            .append("《示例食品隐私政策》").setForegroundColor(_colorBlack).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@DemoActivity, WebviewActivity::class.java)
                    intent.putExtra("WEB_URL","https://community.kitchen-portal.example/h5/#/protocol")
                    intent.putExtra("ACTIVITY_NAME","隐私声明")
                    startActivity(intent)
                }

                // Keeps the link black and removes the default underline, so the title looks like
                // bold-coloured text rather than a standard link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = _colorBlack
                    ds.isUnderlineText = false
                }
            })
            .append("和").setForegroundColor(_colorGrey)
            .append("《示例餐饮服务积分规则》").setForegroundColor(_colorBlack).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@DemoActivity, WebviewActivity::class.java)
                    intent.putExtra("WEB_URL","https://member.kitchen-portal.example/ACCOUNT_ID/member-zone/#!/points/rules")
                    intent.putExtra("ACTIVITY_NAME","积分规则")

                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = _colorBlack
                    ds.isUnderlineText = false
                }
            })
            .append("，并接受示例食品的相关信息，如未班消息推送等。").setForegroundColor(_colorGrey)
            .create()
        // The spans only react to taps once LinkMovementMethod is set, and the transparent
        // highlight stops a coloured box from flashing over the tapped span.
        mBinding.root.findViewById<TextView>(R.id.view8_2).text = stringBuilder
        mBinding.root.findViewById<TextView>(R.id.view8_2).movementMethod = LinkMovementMethod.getInstance()
        mBinding.root.findViewById<TextView>(R.id.view8_2).highlightColor = Color.TRANSPARENT

        // 根据当前勾选图标切换同意状态
        mBinding.root.findViewById<TextView>(R.id.view8_2).setOnClickListener {
            // Reads the agreement state from the image currently shown instead of from the view
            // model. If the view shows the unchecked icon's bitmap, the state becomes agreed and
            // the checked icon is shown. Any other image clears agreement.
            if ((ContextCompat.getDrawable(this, R.mipmap.demo_icon_7) as BitmapDrawable).bitmap == (mBinding.root.findViewById<ImageView>(R.id.view8_1).drawable as BitmapDrawable).bitmap){
                mViewModel?.agreeStatus?.set(true)
                mBinding.root.findViewById<ImageView>(R.id.view8_1).setImageResource(R.mipmap.icon_xuanzhong)
            }else{
                mViewModel?.agreeStatus?.set(false)
                mBinding.root.findViewById<ImageView>(R.id.view8_1).setImageResource(R.mipmap.demo_icon_7)
            }
            // Every path that changes agreement or the chosen restaurant ends with checkNull, so
            // whatever the view model derives from the form is recomputed after the change.
            mViewModel?.checkNull()
        }

        // 客服 使用网页弹窗
        mBinding.root.findViewById<AppCompatTextView>(R.id.kefu).setOnClickListener {
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Click",
                "A::领样页:修改手机号弹窗_B::_C::_D::_E::_F::_G::联系客服修改")
            // Sends the analytics event before the login and permission checks, so the tap is
            // recorded even if the user never reaches the chat page.
            toKeFuCheck()
        }

        // The rules text is a fixed literal with no spans. Only the second dialog text below gets
        // a clickable link.
        mBinding.root.findViewById<AppCompatTextView>(R.id.dialog1_scrollView_tv1).text = "【活动时间】\n" +
                "免费预约体验装活动长期在线\n" +
                "      \n" +
                "      \n" +
                "【活动规则】\n" +
                "1、参与者：\n" +
                "本活动仅限收到官网发出的活动邀请的餐厅专业厨师和餐厅经营者参与\n" +
                "2、活动目的：\n" +
                "a) 禾味免费领样活动为示例餐饮服务禾味品牌市场推广活动。\n" +
                "b) 在官方线上平台，品牌方提供了禾味产品介绍信息和菜谱解决方案，会员浏览产品和菜谱之后，可以填写资料并免费预约禾味产品体验装。\n" +
                "c) 使用之后，可通过后续互动方式帮助品牌方了解产品及解决方案的反馈。\n" +
                "3、参与方式：\n" +
                "a) 用户进入活动页面，点击“预约试样”，提交个人及餐厅信息，即可成功报名；\n" +
                "b) 6个自然月内，每个用户每种禾味产品限申请1份体验装，每个用户每个月最多可成功预约2种不同的禾味产品；\n" +
                "c) 每周周一19:00将在前一周成功报名的专业厨师用户中随机抽取；\n" +
                "d) 预约结果将显示在预约结果反馈页，成功预约产品体验装后，会通过短信形式通知用户；\n" +
                "e) 本次活动的参与者将受到如下限制：\n" +
                "i. 免费预约体验装活动仅限餐厅专业厨师和餐厅经营者参与；\n" +
                "ii. 每次预约产品体验装均需进行个人及餐厅资料审核；\n" +
                "iii. 在通过审核的预约用户中随机抽取，被抽中的用户可获得指定禾味产品体验装一份；\n" +
                "iv. 用户参与活动不得有涉及作弊、违法等行为，对于任何通过不正当手段参与活动，活动主办方有权在不事先通知的前提下取消其参加活动资格；\n" +
                "v. 每个自然月内，每位用户最多可提交5种产品体验装的预约申请；\n" +
                "vi. 曾经兑换过同个产品正常装产品的用户（同一产品的不同规格，也视为同一产品），或者曾经在购买过该产品的用户，或者曾经在禾味其他品牌活动中申领过该产品体验装的用户将不能在本活动中再次预约该产品的体验装；\n" +
                "vii. 用户参与活动不得有涉及作弊、违法等行为，对于任何通过不正当手段参与活动，活动主办方有权在不事先通知的前提下取消其参加活动资格；\n" +
                "viii. 凡参与活动的用户即被视为您充分且无条件地接受并同意遵守本活动有关规定。具体规定及更多本活动信息，请拨打客户服务咨询热线400-000-0000或访问微信官方账号“示例餐饮服务”进一步了解详情。\n" +
                "      \n" +
                "      \n" +
                "【产品发放】\n" +
                "1. 本次活动将在提交预约单后隔一个日历周的周一晚19:00，更新体验装抽取结果，抽中用户将在预约产品体验装发货后，收到短信通知，请留意查看；\n" +
                "\n" +
                "2. 用户也可通过“禾味优选”小程序，进入“我的”页面，查询预约结果；\n" +
                "\n" +
                "3. 预约成功的产品将在10个工作日内寄出，如遇到天气等原因导致的快递延迟，会有客服人员电话联系通知；\n" +
                "\n" +
                "4. 会员需填写准确且完整的餐厅地址，以供产品寄出，若因地址有误而造成无法送货的，视为放弃此次预约申请，主办方不承担任何责任。\n" +
                "\n" +
                "      \n" +
                "      \n" +
                "【产品体验装规格及份数】\n" +
                "*综合预约成功率 10%"

        // The movement method is installed before the spanned text is assigned. Without it the
        // trailing policy link would show but not respond.
        mBinding.root.findViewById<AppCompatTextView>(R.id.dialog1_scrollView_tv2).movementMethod = LinkMovementMethod.getInstance()
        mBinding.root.findViewById<AppCompatTextView>(R.id.dialog1_scrollView_tv2).highlightColor = Color.TRANSPARENT

        val _colorOrange = ContextCompat.getColor(this, R.color.color_ff652f)
        // Appends one orange clickable privacy-policy line after the legal text. The link starts
        // the activity from the tapped widget's context rather than from the activity reference.
        val spanTemp: SpannableStringUtils.Builder = SpannableStringUtils.getBuilder(
            "【法律声明】\n" +
                    "a. 本次活动的主办方为示例食品有限公司（以下统一简称活动\"主办方\"或“示例食品”）。\n" +
                    "b. 活动所有开发设计，均为示例食品版权所有；其他品牌或个人在未经许可的前提下不得用于其他用途。\n" +
                    "c. 主办方及其合作企业公司员工无活动资格，以示公允。\n" +
                    "d. 本活动体验装产品不得转换、转让或折换现金；体验装产品以实物为准。\n" +
                    "e. 活动期间，若报名者因违规操作等原因被关闭或停封微信账号及手机号，将视为该报名者放弃资格，所获产品体验装将作取消处理。\n" +
                    "f. 因本次活动仅限专业餐饮从业者参与，主办方将要求活动参与者或受邀参与者，提交餐厅门头照片，食品经营许可证照片作为凭证提交审核，如不能提交或审核不通过，将取消活动参与者或受邀参与者的活动参与资格及抽取体验装资格。\n" +
                    "g. 对于任何通过不正当手段参与活动者，活动主办方有权在不事先通知的前提下取消其参加活动及抽中体验装的资格。\n" +
                    "h. 活动主办方将采用腾讯云天御业务安全防护系统（以下称“天御系统”）对活动参与者/受邀参与者的账号进行账号恶意等级的风险分析，倘若天御系统给与活动参与者或受邀参与者账户风险值为review或reject，活动主办方有权在不事先通知的前提下，取消活动参与者和/或受邀参与活动者参加活动及得奖资格。进一步澄清，倘若活动参与者是根据受邀参与者的参与人数或行为来判断其是否参与活动和/或中奖的，一旦受邀参与者的任何一人或多人的账号被天御系统判断风险值为review或reject，活动主办方有权在不事先通知的前提下，对进行邀请的活动参与者及受邀参与者同时取消参加活动及得奖资格。\n" +
                    "\n" +
                    "i. 活动主办方将采用群脉活动防刷引擎（以下称“群脉引擎”）对活动参与者/受邀参的账号进行系统过滤，倘若群脉引擎提示活动参与者或受邀参与者的账户为黑名单的，活动主办方有权在不事先通知的前提下，取消活动参与者和/或受邀参与活动者参加活动及抽中体验装的资格。进一步澄清，倘若受邀参与者的账户被群脉引擎识别为黑名单的，活动主办方有权在不事先通知的前提下，同时取消进行邀请的活动参与者和受邀参与者参加活动资格。\n" +
                    "j. 主办方不对因网络传输原因、黑客攻击、服务器异常等导致报名者提交信息无效而承担任何责任。\n" +
                    "k. 如遇不可抗力因素，本活动因故无法进行时，主办方在法律允许的范围内有权决定修改、取消、或暂停、终止本活动。\n"
        ).append("\n示例食品隐私政策").setForegroundColor(_colorOrange).setClickSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, WebviewActivity::class.java)
                intent.putExtra("WEB_URL","https://community.kitchen-portal.example/h5/#/protocol")
                intent.putExtra("ACTIVITY_NAME","隐私声明")

                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Uses the paint's own link colour instead of a fixed one, so the link follows the
                // TextView's link colour setting.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        })
        mBinding.root.findViewById<AppCompatTextView>(R.id.dialog1_scrollView_tv2).text = spanTemp.create()


    }

    /**
     * Runs the base back handling first, then logs the back tap.
     */
    override fun onClickBack(view: View) {
        super.onClickBack(view)
        (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
            "Click",
            "A::HeaderButton_B::_C::_D::_E::_F::_G::返回上一页/返回主页")
    }

    /**
     * Reports a screen view on every resume, including returns from the web pages. Names are built
     * from two intent extras. If an extra is missing, Kotlin string concatenation inserts "null";
     * with KEY_27 set to "X", the third argument becomes "ChefTalk_Sampling_X_ChefApp_900074".
     */
    override fun onResume() {
        super.onResume()
        (Application.APP.get() as Application).sentScreenEvent(
            "ChefTalk_ChefApp",
            "ChefTalk_Sampling_ChefApp_900074",
            "ChefTalk_Sampling_" + intent.getStringExtra(CONST.IntentKey.KEY_27) + "_ChefApp_900074",
            "群厨会_领样页_" + intent.getStringExtra(CONST.IntentKey.KEY_24)
        )
        // Also records the screen with the SensorsDataAPI singleton, alongside the app's own
        // screen event.
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    /**
     * Toggles agreement from the view model's current value, not from the image. A null view model
     * or unset value counts as not agreed, so the first tap selects. Each branch logs a select or
     * deselect event and swaps the icon to match.
     */
    fun imgCheckClick(view : View){
        if (mViewModel?.agreeStatus?.get() == true){
            mViewModel?.agreeStatus?.set(false)
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::我同意_取消选中")
            mBinding.root.findViewById<ImageView>(R.id.view8_1).setImageResource(R.mipmap.demo_icon_7)
        }else{
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::我同意_选中")
            mViewModel?.agreeStatus?.set(true)
            mBinding.root.findViewById<ImageView>(R.id.view8_1).setImageResource(R.mipmap.icon_xuanzhong)
        }
        mViewModel?.checkNull()
    }

    /**
     * The permission check runs only inside ZR.isLogin's callback. If the video permissions in
     * CONST.permissionVideo are already granted, the chat opens at once. Otherwise the request is
     * made with PERMISSION_REQUEST_VOID_CODE, and the flow resumes through onVideo.
     */
    private fun toKeFuCheck() {
        ZR.isLogin(this,{
            if (MyPermissionUtil.getPermissionUtil().judgePermission(this@DemoActivity,PERMISSION_REQUEST_VOID_CODE, *CONST.permissionVideo)) toKeFu()
        })
    }


    /**
     * Reads the product id, which defaults to 0 when the extra is absent, and the SKU from the
     * intent. It then asks the API for a live-chat URL and opens it in WebviewActivity titled for
     * customer service.
     */
    private fun toKeFu() {
        val id = intent.getLongExtra(CONST.IntentKey.KEY_21,0L)
        val sku = intent.getStringExtra(CONST.IntentKey.KEY_24)
        val request = ProductRequest(id)
        val call = APIClient.getInstance().apiInterface.liveChatUrl(request)
        call.enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
            override fun callBack(mData: RespBody<String>?) {
                try {
                    // Acts only when the callback's fail flag is unset. It first marks the view
                    // model as having gone to customer service and hides the mobile layout, then
                    // opens the page. A null response body yields an empty URL extra.
                    if (!fail) {
                        mViewModel?.toKeFuMobile?.set(true)
                        mViewModel?.mobileLayoutObservable?.set(View.GONE)

                        val intent = Intent(
                            this@DemoActivity,
                            WebviewActivity::class.java
                        )
                        intent.putExtra("WEB_URL", mData?.data?:"")
                        intent.putExtra("ACTIVITY_NAME", "客服")
                        intent.putExtra("SKU", sku)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Any exception while handling the response is printed and swallowed, so a bad
                    // response leaves the screen as it was instead of crashing.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Called after the location permission path. Once the base handling finishes, it starts the
     * view model's search screen from this activity.
     */
    override fun onLocation() {
        super.onLocation()
        mViewModel?.activityStartDemoSearch(this)
    }

    /**
     * Re-enters the same login and permission gate instead of calling toKeFu directly, so the
     * login requirement still applies when resuming after a permission grant.
     */
    override fun onVideo() {
        toKeFuCheck()
    }

    /**
     * Resumes the image save in the view model once the storage permission path completes.
     */
    override fun onStorage() {
        super.onStorage()
        mViewModel?.saveImg()
    }

    /**
     * Receives an existing-restaurant choice on the main thread, so the view-model updates below
     * may touch UI-bound state. isCanting only selects which analytics label is sent, restaurant
     * or store. The whole message is then passed on unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseCanTing(msg: ChooseCanTingMsg) {
        if (msg.isCanting) {
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::餐厅名称")
        }else{
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::门店名称")
        }
        // Logs the message serialized with Gson, which includes all of its serializable fields.
        Logger.i("选择餐厅 - " + Gson().toJson(msg))
        mViewModel?.chooseCanTing(msg)
        mViewModel?.checkNull()
    }

    /**
     * Mirrors chooseCanTing for a newly created restaurant. It sends the same two analytics
     * labels, but hands the message to chooseCreateCanTing, and it also finishes with checkNull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseCreateCanTing(msg: ChooseCreateCanTingMsg) {
        if (msg.isCanting) {
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::餐厅名称")
        }else{
            (Application.APP.get() as Application).sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::门店名称")
        }
        Logger.i("选择创建餐厅 - " + Gson().toJson(msg))
        mViewModel?.chooseCreateCanTing(msg)
        mViewModel?.checkNull()
    }
}
