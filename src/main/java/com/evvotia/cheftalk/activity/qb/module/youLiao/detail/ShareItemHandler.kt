/*
 * Works as an (Int?) -> Unit listener that reports a share to the server. It builds the same
 * record as ShareEventHandler but handles the reply with ShareToastCallBackAfterClick.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.request.ShareSuccess
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.ZPreference

class ShareItemHandler(private val viewModel: QbYouLiaoDetailViewModel, private val position: Int) : (Int?) -> Unit {
    /**
     * The Int argument is ignored. When the user is logged out nothing is sent, and mDetail must
     * be non-null.
     */
    override fun invoke(integer: Int?) {
        if (ZPreference.isLogin()) {
            val share = ShareSuccess()
            share.aid = ZPreference.getUserId()
            share.link = ZPreference.pref.getString("SHARE_YOULIAO", "") + viewModel.mDetail!!.path
            // 分享渠道位置大于1时上报渠道2，否则上报渠道1
            share.channel = if (position > 1) 2 else 1
            share.module = 4
            APIClient.getInstance().apiInterface.shareAdd(share).enqueue(ShareToastCallBackAfterClick())
        }
    }
}
