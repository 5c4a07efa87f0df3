/*
 * Reports a completed share to the server once the share SDK responds. It sends the user id, a
 * link built from the stored SHARE_YOULIAO prefix plus the product path, and the channel.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.evvotia.cheftalk.activity.qb.util.share.EventHandler
import com.evvotia.cheftalk.request.ShareSuccess
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.ZPreference

/**
 * 分享返回值处理
 * @param position 分享渠道位置，大于1时上报渠道2，否则上报渠道1
 */
class ShareEventHandler(private val viewModel: QbYouLiaoDetailViewModel, private val position: Int) : EventHandler {
    override fun onResp(resp: BaseResp) {
        // resp is never read, and nothing is sent when the user is not logged in.
        if (ZPreference.isLogin()) {
            val share = ShareSuccess()
            share.aid = ZPreference.getUserId()
            share.link = ZPreference.pref.getString("SHARE_YOULIAO", "") + viewModel.mDetail!!.path
            share.channel = if (position > 1) 2 else 1
            share.module = 4
            APIClient.getInstance().apiInterface.shareAdd(share).enqueue(ShareToastCallBack())
        }
    }
}
