/*
 * Handles the reply to the isBlocked request sent when the detail screen's toDemo button is
 * clicked, and chooses the next step of that chain.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.app.Activity
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.ZR

class QbOrderBlockCheckCallBack(private val model: QbYouLiaoOrderDetailViewModel, private val orderItem : QbSamplingOrderIndexResponse.Items?) :  ZCallBackWithProgress<RespBody<Boolean>>() {

    override fun callBack(mData: RespBody<Boolean>) {
        if (fail){
            return
        }

        // A true result sends a second request, isAppeal, and hands its QbOrderAppealCallBack the
        // same view model and order item.
        if (mData.data==true) {//被拦截时查询是否申诉过
            APIClient.getInstance().apiInterface.isAppeal(ZR.getDataMap()).enqueue(QbOrderAppealCallBack(model, orderItem))
        }else {
            // On false or null, the location permissions are checked with the argument 4 and an
            // empty callback. Only a true return value from that check continues to toDemoActivity
            // here.
            if (MyPermissionUtil.getPermissionUtil().judgePermissionCallBack(
                            model.context as Activity,
                            4,
                            {},
                            *CONST.permissionLocation)) {
                model.toDemoActivity()
            }
        }
    }

}
