/*
 * Routes the blacklist-check reply for the current product: a blacklisted user goes to one of two
 * prompt screens, and anyone else goes on to toDemoActivity once location permission is granted.
 * The extras come from viewModel.mDetail and the screens start from viewModel.context, so both
 * must be set before this runs.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.app.Activity
import android.content.Intent
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.QbBlackListAppealResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.MyPermissionUtil

/**
 * 回识别如果是黑名单的人显示黑名单提示，灰名单则显示灰名单提示，正常白名单可跳转申领页面
 */
class BlackListAppealCallBack(
        private val viewModel: QbYouLiaoDetailViewModel
) : ZCallBack<RespBody<QbBlackListAppealResponse>>() {
    override fun callBack(response: RespBody<QbBlackListAppealResponse>?) {
        // A failed call does nothing. On success, response and its data are taken as non-null.
        if (!fail) {
            // When isBlack is set, isAppeal true opens DemoBlackActivity and false opens
            // DemoGreyActivity. Each screen gets productId, sku and name under KEY_21, KEY_24 and
            // KEY_27.
            if (response!!.data.isBlack) {
                //黑名单
                if (response.data.isAppeal) {
                    //跳转申诉弹框
                    val intent = Intent(viewModel.context, DemoBlackActivity::class.java)
                    intent.putExtra(CONST.IntentKey.KEY_21, viewModel.mDetail!!.productId)
                    intent.putExtra(CONST.IntentKey.KEY_24, viewModel.mDetail!!.sku)
                    intent.putExtra(CONST.IntentKey.KEY_27, viewModel.mDetail!!.name)
                    viewModel.context?.startActivity(intent)
                } else {
                    //跳转灰名单
                    //弹出禁止申领弹框
                    val intent = Intent(viewModel.context, DemoGreyActivity::class.java)
                    intent.putExtra(CONST.IntentKey.KEY_21, viewModel.mDetail!!.productId)
                    intent.putExtra(CONST.IntentKey.KEY_24, viewModel.mDetail!!.sku)
                    intent.putExtra(CONST.IntentKey.KEY_27, viewModel.mDetail!!.name)
                    viewModel.context?.startActivity(intent)
                }
            } else {
                //获取权限 进行申领
                if (MyPermissionUtil.getPermissionUtil().judgePermission(viewModel.context as Activity, 4, *CONST.permissionLocation)) {
                    // Reached only if judgePermission returns true when given the context cast to
                    // Activity, request code 4 and CONST.permissionLocation; otherwise nothing
                    // else happens here.
                    viewModel.toDemoActivity()
                }
            }
        }
    }
}
