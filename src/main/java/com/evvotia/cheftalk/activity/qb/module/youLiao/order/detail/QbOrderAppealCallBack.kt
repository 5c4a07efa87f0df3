/*
 * Handles the reply to the isAppeal request that QbOrderBlockCheckCallBack sends, and opens one of
 * two demo screens for the order's product. It reads only the Boolean in the response body. On
 * both paths it passes the product id, sku and name from the order item under the same three
 * intent keys. The screen is started through the view model's context.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.content.Intent
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody

class QbOrderAppealCallBack(private val model: QbYouLiaoOrderDetailViewModel , private val orderItem : QbSamplingOrderIndexResponse.Items?) :  ZCallBackWithProgress<RespBody<Boolean>>() {
    override fun callBack(mData: RespBody<Boolean>) {
        // Returns early when the inherited fail flag is set, so a failed request opens no screen.
        if (fail){
            return
        }

        // Only a data value of exactly true opens DemoBlackActivity; both false and a null body
        // value go to DemoGreyActivity.
        if (mData.data==true){
            val intent = Intent(model.context, DemoBlackActivity::class.java)
            intent.putExtra(CONST.IntentKey.KEY_21, orderItem?.product?.productId)
            intent.putExtra(CONST.IntentKey.KEY_24, orderItem?.product?.sku)
            intent.putExtra(CONST.IntentKey.KEY_27, orderItem?.product?.name)
            model.context?.startActivity(intent)

        }else{
            val intent = Intent(model.context, DemoGreyActivity::class.java)
            intent.putExtra(CONST.IntentKey.KEY_21, orderItem?.product?.productId)
            intent.putExtra(CONST.IntentKey.KEY_24, orderItem?.product?.sku)
            intent.putExtra(CONST.IntentKey.KEY_27, orderItem?.product?.name)
            model.context?.startActivity(intent)
        }
    }

}
