/*
 * Checks the sampling-count reply for the current product and either shows the not-in-sampling
 * dialog or starts the blacklist check, whose reply goes to BlackListAppealCallBack. The request
 * map is written into the shared dataMap holder, so the caller sees the map that was sent.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.text.TextUtils
import android.view.View
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.QbAdamSamplingStatusCountResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.ZR
import kotlin.jvm.internal.Ref

/**
 * 查询此商品是否处在抽样中方法回调
 */
class SamplingStatusCallBack(
        private val viewModel: QbYouLiaoDetailViewModel,
        private val dataMap: Ref.ObjectRef<MutableMap<String, Any>>
) : ZCallBack<RespBody<QbAdamSamplingStatusCountResponse>>() {
    override fun callBack(response: RespBody<QbAdamSamplingStatusCountResponse>?) {
        if (!fail) {
            // Both counts must be non-empty integer strings, because toInt throws on anything
            // else. An empty or missing value skips all handling.
            if (response!!.data != null
                    && !TextUtils.isEmpty(response.data.samplingCount)
                    && !TextUtils.isEmpty(response.data.allCount)) {

                val current = if (response.data.samplingCount != null) response.data.samplingCount!!.toInt() else 0
                val all = if (response.data.allCount != null) response.data.allCount!!.toInt() else 0

                // A samplingCount of 0 or less, e.g. "0", sets dialog2Observable visible; a value
                // such as "3" goes on to the blacklist request.
                if (current <= 0) {
                    //此商品不处于抽样阶段
                    viewModel.dialog2Observable.set(View.VISIBLE)
                } else {
                    //查询黑名单识别结果
                    dataMap.element = ZR.getDataMap() as MutableMap<String, Any>
                    dataMap.element["campaignCode"] = "900074"
                    dataMap.element["sku"] = viewModel.mDetail!!.sku
                    APIClient.getInstance().apiInterface.qbBlackListAppeal(dataMap.element)
                            .enqueue(BlackListAppealCallBack(viewModel))
                }
            }
        }
    }
}
