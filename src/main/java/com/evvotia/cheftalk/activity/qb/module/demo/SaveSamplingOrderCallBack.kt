/*
 * Reacts to the save-sample-order response. An orderId of 0 shows tips as a toast. When isShow is
 * true, the QR dialog fields are filled. Otherwise tips becomes highlighted text for the other
 * dialog.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.callback.QBToastZCallBack
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.ZToast

class SaveSamplingOrderCallBack(private val model: DemoViewModel) : QBToastZCallBack<RespBody<SaveSamplingOrderRes>?>() {

    override fun callBack(it: RespBody<SaveSamplingOrderRes>?) {
        if (fail || it == null) return
        it.data?.apply {
            //提交/修改样品订单失败
            orderId?.let { value ->
                if (value == 0) {
                    ZToast.toast(tips ?: "")
                    return
                }
            }

            if (isShow == true) {

                //样品单准备完成会唤起二维码弹窗
                model.qwTips.set(if (TextUtils.isEmpty(tips)) "样品到货后立即送出" else tips)
                model.qwImg.set(qwImage)
                model.dialog4Observable.set(0)
            } else {
                //给出提示
                //获取String 通过正则分开文字和数字
                val matcher = Regex("(\\d+|\\D+)").findAll(tips ?: "")
                // The regex cuts tips into digit and non-digit runs, so "3 of 12 left" yields "3",
                // " of ", "12" and " left", and only 3 and 12 get color_ffff652f. A null tips
                // gives empty content.
                val builder = SpannableStringUtils.getBuilder("")
                for (result in matcher) {
                    // model.context must be non-null here, or the !! throws.
                    if (result.value.all { char -> char.isDigit() }) builder.append(result.value).setForegroundColor(
                        ContextCompat.getColor(
                            model.context!!, R.color.color_ffff652f
                        )
                    )
                    else builder.append(result.value)
                }
                model.dialog3Content.set(builder.create())
                model.dialog3Observable.set(0)
            }
        }

    }

}
