/*
 * Single-method callback that receives a WeChat Open SDK BaseResp response.
 */
package com.evvotia.cheftalk.activity.qb.util.share

import com.tencent.mm.opensdk.modelbase.BaseResp

interface EventHandler {
    fun onResp(resp: BaseResp)
}
