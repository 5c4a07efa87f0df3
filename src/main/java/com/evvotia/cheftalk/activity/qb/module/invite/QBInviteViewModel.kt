/*
 * Drives the invite screen through data binding. onRefresh sends two independent requests keyed by
 * conditionId: one stores the QR code for the share poster, and the other fills the promotion
 * link, the activated-count text and the ItemInvite rows. Every header view and row sends taps to
 * the one onClick lambda, which logs an event and then copies a link, opens a record list or web
 * page, or shows the poster dialog. data and qrCode are lateinit and set only by those callbacks,
 * so the click paths that read them rely on a request having succeeded first.
 */
package com.evvotia.cheftalk.activity.qb.module.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.MyInviteRecordActivity
import com.evvotia.cheftalk.activity.WebviewActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.QRCode
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.request.ConditionRequest
import com.evvotia.cheftalk.resp.ConditionResponse
import com.evvotia.cheftalk.resp.InviteResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MD5Util
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast

import java.util.Date

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class QBInviteViewModel : BaseViewModel() {

    /**
     * Assigned only in the myInvite callback; onClick reads promotionUrl and inviteRuleUrl from
     * it.
     */
    lateinit var data: InviteResponse
    /**
     * Event category sent with every sentEvent call in this class.
     */
    val category = "MyInvitation_Home_ChefApp_900074"

    /**
     * Assigned only in the qrcode callback; showDialog checks isInitialized before reading it.
     */
    lateinit var qrCode: QRCode

    /**
     * Read once from the "detail" intent extra on first access, falling back to "1" when it is
     * empty or missing; it is the request condition and the term parameter of every built URL.
     */
    val conditionId by lazy {
        val id = getIntent().getStringExtra("detail")
        if (TextUtils.isEmpty(id)) "1" else id
    }

    val url = ObservableField("")//推广链接

    /**
     * onRefreshCommand sets this to 0 before reloading, and the myInvite callback sets it to 1.
     */
    val refreshStatus = ObservableInt(0)//0:资源加载中  1：资源加载完成
    val onRefreshCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onRefreshCommand method ")
        refreshStatus.set(0)
        onRefresh()
    }

    val items = ObservableArrayList<Any>()
    /**
     * Only ItemInvite is mapped, to the qb_item_invite layout with variable id 1.
     */
    val rvItems: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(ItemInvite::class.java, 1, R.layout.qb_item_invite)

    /**
     * Only logs, so the list never pages.
     */
    val onLoadMoreCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onLoadMoreCommand method ")
    }

    /**
     * Shared by the layout views and every ItemInvite, which receives it in its constructor; it
     * dispatches on the clicked view id, and item is inspected only for view_5.
     */
    val onClick: (Any, View) -> Unit = { item: Any, view: View ->
        when (view.id) {
            R.id.view_2_4 -> {
                (Application.APP.get() as Application).sentEvent(
                    category,
                    "Click",
                    "A::邀请记录_B::_C::_D::_E::_F::_G::待激活"
                )
                // Opens the pending-activation records with SOURCE_TYPE 1, filtered by the current
                // conditionId.
                val intent = Intent(view.context, MyInviteRecordActivity::class.java)
                intent.putExtra("SOURCE_TYPE", 1)//待激活
                intent.putExtra("CONDITION", conditionId)
                view.context.startActivity(intent)
            }
            R.id.view_2_7 -> {
                (Application.APP.get() as Application).sentEvent(
                    category,
                    "Click",
                    "A::邀请记录_B::_C::_D::_E::_F::_G::成功邀请"
                )
                // Opens the successful-invite records with SOURCE_TYPE 2 and no condition extra.
                val intent = Intent(view.context, MyInviteRecordActivity::class.java)
                intent.putExtra("SOURCE_TYPE", 2)
                view.context.startActivity(intent)
            }
            R.id.view_3_2 -> {
                (Application.APP.get() as Application).sentEvent(
                    category,
                    "Click",
                    "A::推广链接_B::_C::_D::_E::_F::_G::复制链接"
                )
                var myUrl = data.promotionUrl
                var uid = ZPreference.getUserId()
                if (myUrl.contains("?")) {
                    myUrl = if (myUrl.contains("#")) {
                        val step1 = myUrl.indexOf("#")
                        "${myUrl.substring(0, step1)}&aid=${uid}&term=$conditionId${
                            myUrl.substring(
                                step1
                            )
                        }"
                    } else {
                        "$myUrl&aid=${uid}&term=$conditionId"
                    }
                } else {
                    myUrl = "$myUrl?aid=${uid}&term=$conditionId"
                }
                val c = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The full URL is used as both the clip label and its text.
                val clipData = ClipData.newPlainText(myUrl, myUrl)
                c.setPrimaryClip(clipData)
                ZToast.toast("复制成功")
            }
            R.id.view_4 -> {//点击邀请
                onClickInvite()
            }
            R.id.view_5 -> {
                if (item is ItemInvite<*>) {
                    val data = item.data
                    // Only a completed ConditionResponse row that is prized or in progress opens
                    // the lottery page; the inner test reduces to isPrized || isInProgress.
                    if (data is ConditionResponse && data.isCompleted) {
                        if (data.isPrized || (!data.isPrized && data.isInProgress)) {
                            (Application.APP.get() as Application).sentEvent(
                                category,
                                "Click",
                                "A::邀请任务_B::${data.inviteNum}_C::_D::_E::_F::_G::${item.msg}"
                            )
                            var apiUrl = data.url
                            val id = ZPreference.getUserId()
                            // Seconds since the epoch; the sign is the MD5 of user id, ts, term
                            // and row condition id concatenated in that order, the same values
                            // sent as aid, ts, term and cid.
                            val ts = Date().time / 1000
                            val singStr =
                                MD5Util.getMD5(id + ts + conditionId + data.conditionId)
                            // Uses the same insertion rule as the copied link, with ts, cid and
                            // sign added after aid and term.
                            apiUrl = if (apiUrl.contains("?")) {
                                if (apiUrl.contains("#")) {
                                    val step1 = apiUrl.indexOf("#")
                                    "${apiUrl.substring(0, step1)}&aid=${id}&ts=${ts}&term=$conditionId&cid=${data.conditionId}&sign=${singStr}${
                                        apiUrl.substring(
                                            step1
                                        )
                                    }"
                                } else {
                                    "$apiUrl&aid=${id}&ts=${ts}&term=$conditionId&cid=${data.conditionId}&sign=${singStr}"
                                }
                            } else {
                                "$apiUrl?aid=${id}&ts=${ts}&term=$conditionId&cid=${data.conditionId}&sign=${singStr}"
                            }
                            val intent = Intent(view.context, WebviewActivity::class.java)
                            intent.putExtra("ACTIVITY_NAME", "我的邀请_抽奖")
                            intent.putExtra("WEB_URL", apiUrl)
                            view.context.startActivity(intent)
                        }
                    }
                }
            }
            R.id.invite_rule -> {//邀请规则
                (Application.APP.get() as Application).sentEvent(
                    category,
                    "Click",
                    "A::HeaderButton_B::_C::_D::_E::_F::_G::邀请规则"
                )
                val intent = Intent(view.context, WebviewActivity::class.java)
                intent.putExtra("WEB_URL", data.inviteRuleUrl)
                intent.putExtra("ACTIVITY_NAME", "邀请规则")
                view.context.startActivity(intent)
            }
            else -> {}
        }
    }

    val unactivate = ObservableField("")//未激活邀请数
    val activate = ObservableField<SpannableStringBuilder>()//激活邀请数：0/18

    /**
    负责刷新逻辑：请求二维码和邀请数据。
     */
    override fun onRefresh() {

        // The two requests run independently, so their callbacks may complete in either order.
        APIClient.getInstance().apiInterface
            .qrcode(ConditionRequest(conditionId))
            .enqueue(object : ZCallBack<RespBody<QRCode>>() {
                override fun callBack(response: RespBody<QRCode>?) {
                    try {
                        // On failure qrCode stays unset; any exception, including a null response
                        // or data, is printed and swallowed.
                        if (fail) return
                        qrCode = response!!.data!!
                        // When launched with jump=true, the poster opens as soon as the QR code
                        // arrives; showDialog then clears the flag.
                        if (getIntent().getBooleanExtra("jump", false)) onClickInvite()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        APIClient.getInstance().apiInterface
            .myInvite(ConditionRequest(conditionId))
            .enqueue(object : ZCallBack<RespBody<InviteResponse>>() {
                override fun callBack(mData: RespBody<InviteResponse>?) {

                    // Set before the fail check so loading ends whether or not the call succeeded.
                    refreshStatus.set(1)

                    if (fail) return

                    // A null response or null data throws here, outside any try block.
                    data = mData?.data!!

                    url.set(data.promotionUrl)
                    // Renders the count and a fixed "/18", for example "5/18", with the number
                    // 1.5× larger in color_F3CF82 and "/18" in color_99F3CF82.
                    activate.set(
                        SpannableStringUtils.getBuilder(data.activate.toString())
                            .setProportion(1.5f).setForegroundColor(
                                ContextCompat.getColor(
                                    context!!, R.color.color_F3CF82
                                )
                            )
                            .append("/18")
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_99F3CF82
                                )
                            ).create()
                    )
                    unactivate.set(data.unactivate.toString())

                    // The list is rebuilt from scratch on each successful refresh.
                    items.clear()
                    data.activityList.forEachIndexed { i, activityResponse ->
                        var msgCode = -1//icon
                        var msg = ""

                        // Completed and prized gives icon_1; completed, not prized and in progress
                        // gives icon_2; any other completed row shows "已完成" with no icon (-1); an
                        // incomplete row shows "未完成" with no icon.
                        if (activityResponse.isCompleted) {
                            if (activityResponse.isPrized) {
                                msgCode = R.mipmap.qb_item_invite_icon_1//已领取
                                msg = ""
                            } else if (activityResponse.isInProgress) {
                                msgCode = R.mipmap.qb_item_invite_icon_2//可领取
                                msg = ""
                            } else {
                                msgCode = -1//默认
                                msg = "已完成"//已完成
                            }
                        } else {
                            msg = "未完成"//未完成
                        }

                        var mActivate = 0
                        // Progress is activate capped at the task's inviteNum: with activate 5, a
                        // task of 3 shows "(3/3)" and a task of 10 shows "(5/10)".
                        mActivate = if (data.activate >= activityResponse.inviteNum) {
                            activityResponse.inviteNum
                        } else {
                            data.activate
                        }

                        // Only the first row gets the true flag, and the lottery number in the
                        // text is the position plus one.
                        items.add(
                            ItemInvite(
                                activityResponse,
                                i == 0,
                                "成功邀请 ${activityResponse.inviteNum}人",
                                "($mActivate/${activityResponse.inviteNum})",
                                "可获得第${i + 1}次抽奖机会", msg, msgCode, onClick
                            )
                        )
                    }
                }
            })

    }

    /**
     * The dialog opens only when judgePermission returns true for the storage permissions, with
     * request code 1 on the current activity; otherwise nothing more happens here.
     */
    fun onClickInvite() {
        if (MyPermissionUtil.getPermissionUtil()
                .judgePermission(
                    ZActivityManager.getInstance().currentActivity,
                    1, *CONST.permissionStorage
                )
        ) showDialog()
    }

    /**
     * Both events are logged even when the QR code is missing and no dialog appears.
     */
    private fun showDialog() {
        (Application.APP.get() as Application).sentEvent(
            category,
            "Click",
            "A::FooterButton_B::_C::_D::_E::_F::_G::邀请好友"
        )
        (Application.APP.get() as Application).sentEvent(
            category,
            "View",
            "A::分享海报弹窗_B::_C::_D::_E::_F::_G::View"
        )
        // Returns silently until the qrcode request has succeeded.
        if (!::qrCode.isInitialized) return
        QBInviteDialog(context).apply {
            qrcode = qrCode.qrcode
        }.show()
        // Clears the flag so a later QR callback does not reopen the poster automatically.
        getIntent().putExtra("jump", false)
    }

}
