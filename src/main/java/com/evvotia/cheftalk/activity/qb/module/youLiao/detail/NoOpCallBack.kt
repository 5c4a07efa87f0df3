/*
 * Accepts any RespBody reply and does nothing with it, on success or failure.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.base.RespBody

/**
 * 通用回调，不触发任何事件
 */
class NoOpCallBack : ZCallBack<RespBody<*>>() {
    override fun callBack(response: RespBody<*>?) {
    }
}
