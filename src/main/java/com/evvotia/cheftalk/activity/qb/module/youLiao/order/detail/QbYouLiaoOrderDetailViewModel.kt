/*
 * Backs the sampling order detail screen. It reloads one order from the server, turns it into
 * header state plus a list of row models, and handles clicks from those rows. onRefresh takes the
 * order passed under CONST.IntentKey.KEY_32, fetches the current version with qbSamplingOrderView
 * and writes the result back under the same key. Because of that, onClick and toDemoActivity read
 * the refreshed order, not the one first passed in. All row models share one onClick lambda, which
 * either copies numbers to the clipboard or starts the isBlocked request whose callbacks may end
 * in toDemoActivity.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderItem
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.AESUtils
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

class QbYouLiaoOrderDetailViewModel : BaseViewModel() {

    /**
     * Holds mixed row types in display order. It is cleared and rebuilt on each successful
     * refresh.
     */
    val items = ObservableArrayList<Any>()

    /**
     * Maps each row class that onRefresh adds to its layout. Every layout receives its row through
     * binding variable id 1.
     */
    val rvItems = OnItemBindClass<Any>().apply {
        map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        map(QbYouLiaoOrderItem::class.java, 1, R.layout.qb_you_liao_order_item)
        map(QbYouLiaoOrderDetailItem1::class.java, 1, R.layout.qb_you_liao_order_detail_item_1)
        map(QbYouLiaoOrderDetailItem2::class.java, 1, R.layout.qb_you_liao_order_detail_item_2)
        map(QbYouLiaoOrderDetailItem3::class.java, 1, R.layout.qb_you_liao_order_detail_item_3)
    }

    //单据标题
    val text1: ObservableField<String> = ObservableField("")

    ///单据状态描述
    val text2: ObservableField<String> = ObservableField("")

    //头部背景
    val bgDrawable = ObservableInt(R.mipmap.qb_you_liao_order_detail_icon)

    //状态图标
    val statusDrawable = ObservableInt(R.mipmap.qb_you_liao_order_detail_icon_3)

    override fun onRefresh() {
        super.onRefresh()

        // If the intent carries no order, the request is still sent, with an empty id.
        val orderItem = getIntent().getParcelableExtra(CONST.IntentKey.KEY_32) as QbSamplingOrderIndexResponse.Items?
        val data = ZR.getDataMap()
        data["campaignCode"] = "900074"
        data["id"] = orderItem?.id ?: ""
        APIClient.getInstance().apiInterface.qbSamplingOrderView(data).enqueue(object : ZCallBack<RespBody<QbSamplingOrderIndexResponse.Items?>>() {
            override fun callBack(mData: RespBody<QbSamplingOrderIndexResponse.Items?>) {
                // On failure the previous rows and header stay as they were, because nothing is
                // cleared before this check.
                if (fail) {
                    return
                }
                // dataItem can be null even on success. The title then becomes empty, while the
                // images and text2 keep their previous values, because null matches no branch of
                // the when below.
                val dataItem = mData.data

                items.clear()

                // Replaces the order stored in the intent with the fresh one. When the body has no
                // data this stores null, which later makes toDemoActivity return early.
                getIntent().putExtra(CONST.IntentKey.KEY_32, dataItem)

                //单据标题
                text1.set(dataItem?.auditStatusCN ?: "")

                //状态图标;单据状态描述
                when (dataItem?.auditStatusCN) {
                    "预约中" -> {
                        bgDrawable.set(R.mipmap.qb_you_liao_order_detail_icon)
                        statusDrawable.set(R.mipmap.qb_you_liao_order_detail_icon_5)
                        text2.set(dataItem?.recommendAction?.desc ?: "")
                    }
                    "审核中" -> {
                        bgDrawable.set(R.mipmap.qb_you_liao_order_detail_icon)
                        statusDrawable.set(R.mipmap.qb_you_liao_order_detail_icon_3)
                        text2.set(dataItem?.recommendAction?.desc ?: "")
                    }
                    "预约失败" -> {
                        // This is the only status that switches the header to
                        // qb_you_liao_order_detail_icon_2. The other three keep the default
                        // background and differ only in the status icon.
                        bgDrawable.set(R.mipmap.qb_you_liao_order_detail_icon_2)
                        statusDrawable.set(R.mipmap.qb_you_liao_order_detail_icon_4)
                        text2.set(dataItem?.recommendAction?.desc ?: "")
                    }
                    "预约成功" -> {
                        bgDrawable.set(R.mipmap.qb_you_liao_order_detail_icon)
                        statusDrawable.set(R.mipmap.qb_you_liao_order_detail_icon_6)
                        text2.set(dataItem?.recommendAction?.desc ?: "")
                    }
                }

                // When there is data, the rows are always added in this order: logistics and
                // shipping, a spacer, the product row, then another spacer.
                if (dataItem != null) {
                    // The phone value is decrypted with the key saved under
                    // CONST.PrefKey.SecretKey before it goes into the row.
                    items.add(
                            QbYouLiaoOrderDetailItem1(
                                    dataItem.logistics?.providerNameCN ?: "",
                                    dataItem.logistics?.code ?: "",
                                    dataItem.shippingInfo?.name ?: "",
                                    dataItem.shippingInfo?.restName ?: "",
                                    AESUtils.decrypt(dataItem.shippingInfo?.phone
                                            ?: "", ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")),
                                    dataItem.shippingInfo?.detailAddress ?: "",
                                    onClick
                            )
                    )
                    items.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_20pt))
                    // createdAt is formatted with offset 0, so the time shown stays in UTC rather
                    // than the device zone. A missing or unparsable value shows as an empty
                    // string.
                    items.add(QbYouLiaoOrderDetailItem2(
                            dataItem,
                            dataItem.product?.opoImgUrl ?: "",
                            dataItem.product?.name ?: "",
                            dataItem.id ?: "",
                            utc2Local(dataItem.createdAt ?: "", 0),
                            onClick
                    ))
                    items.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_20pt))
                }

                // The tips row is added only when tipsText is non-empty, so a null order produces
                // no rows at all.
                if (!TextUtils.isEmpty(dataItem?.recommendAction?.tipsText)) {
                    items.add(QbYouLiaoOrderDetailItem3(
                            dataItem?.recommendAction?.tipsText ?: "",
                            dataItem?.recommendAction?.tipsBtn ?: "",
                            onClick
                    ))
                }

            }
        })
    }

    /**
     * Parses a UTC timestamp in the form date, 'T', time, with no zone or fractional seconds, and
     * reformats it with a space separator in a chosen zone. A non-negative offSet is capped at
     * GMT+11, a negative one is floored at GMT-11, and null uses the device zone. For example,
     * 10:00:00 UTC with offSet 3 gives 13:00:00, and offSet 15 is clamped to 11, giving 21:00:00.
     * Any parse error is printed and returns "".
     */
    fun utc2Local(utcTime: String, offSet: Int? = null): String {
        var stf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        stf.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null

        try {
            date = stf.parse(utcTime)
            stf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            when {
                offSet != null && offSet >= 0 -> stf.timeZone = TimeZone.getTimeZone("GMT+${min(offSet, 11)}")
                // The minus sign comes from the number itself, so -3 builds GMT-3.
                offSet != null && offSet < 0 -> stf.timeZone = TimeZone.getTimeZone("GMT${max(-11, offSet)}")
                else -> stf.timeZone = TimeZone.getDefault()
            }
            return stf.format(date!!.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Shared by every row model. It dispatches on the clicked view's id and checks the row type
     * before using the row, so a matching id on a row of another type does nothing.
     */
    val onClick: (Any, View) -> Unit = { i, v ->
        when (v.id) {
            R.id.view4_3 -> {//单号复制
                if (i is QbYouLiaoOrderDetailItem2) {
                    // Sends a click event carrying product name, sku, order number and status
                    // before the order number is copied.
                    Application.APP.get()!!.
                            sentEvent(
                                    "BrandProduct_Sampling_OrderDetail_900074",
                                    "Click",
                                    "A::领样订单详情_B::产品:${i.data.product?.name}_C::${i.data.product?.sku}_D::_E::_F::_G::${i.orderNo}:${i.data.auditStatusCN}:点击复制"
                            )

                    val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", i.orderNo)
                    clipboard.setPrimaryClip(clip)
                    ZToast.toast("复制成功")
                }
            }

            R.id.view6_4 -> {//快递单号复制
                if (i is QbYouLiaoOrderDetailItem1) {
                    // Copies the row's expressNo. Unlike the order-number copy, this sends no
                    // event.
                    val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", i.expressNo)
                    clipboard.setPrimaryClip(clip)
                    ZToast.toast("复制成功")
                }
            }

            R.id.toDemo -> {

                    // Reads the order from the intent rather than from the clicked row. After a
                    // successful onRefresh, this is the refreshed order.
                    val orderItem =
                            getIntent().getParcelableExtra(CONST.IntentKey.KEY_32) as QbSamplingOrderIndexResponse.Items?

                    Application.APP.get()!!
                            .sentEvent(
                                    "BrandProduct_Sampling_OrderDetail_900074",
                                    "Click",
                                    "A::领样订单详情_B::产品:${orderItem?.product?.name}_C::${orderItem?.product?.sku}_D::_E::_F::_G::${orderItem?.id}:${orderItem?.auditStatusCN}:${orderItem?.recommendAction?.tipsBtn}"
                            )

                // Starts the chain: isBlocked, then either isAppeal or a permission check, ending
                // in one of the demo screens. The view model itself is passed so the callbacks can
                // reach its context and toDemoActivity.
                APIClient.getInstance().apiInterface.isBlocked(ZR.getDataMap()).enqueue(QbOrderBlockCheckCallBack(this, orderItem))

            }
        }
    }

    /**
     * This is the last step of the unblocked path. It does nothing when no order is stored in the
     * intent.
     */
    fun toDemoActivity() {

        val orderItem = getIntent().getParcelableExtra(CONST.IntentKey.KEY_32) as QbSamplingOrderIndexResponse.Items?
        if (orderItem == null) {
            return
        }

        val intent = Intent(context, DemoActivity::class.java)
        // A missing productId is sent as 0L, so this extra is always a Long. The tips text and
        // button label are passed as they are, even if null.
        intent.putExtra(CONST.IntentKey.KEY_21, orderItem.product?.productId ?: 0L)
        intent.putExtra(CONST.IntentKey.KEY_24, orderItem.product?.sku)
        intent.putExtra(CONST.IntentKey.KEY_33, orderItem.recommendAction?.tipsText)
        intent.putExtra(CONST.IntentKey.KEY_34, orderItem.recommendAction?.tipsBtn)
        context?.startActivity(intent)
    }

}
