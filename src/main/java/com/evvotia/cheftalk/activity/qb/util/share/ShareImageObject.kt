/*
 * Routes an image at a local path to one of four share targets picked by an integer position, then
 * hands that same position to a callback. Positions 1 and 2 go through Wechat with the Session or
 * Timeline scene, and 3 and 4 go through QQShare to QQ or Qzone. Any other value does nothing and
 * never calls the callback.
 */
package com.evvotia.cheftalk.activity.qb.util.share

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQDefaultUiListener
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQShare

object ShareImageObject {

    /**
     * The callback gets only the position, so it cannot tell a finished share from a cancelled
     * one.
     */
    fun shareImage(context: Activity, position: Int, imagePath: String, callback: (Int) -> Unit) {
        when (position) {
            1 -> {
                Wechat.shareImage(imagePath, WXScene.Session, object : EventHandler {
                    override fun onResp(resp: BaseResp) {
                        // Any WeChat response triggers the callback, whatever its result code.
                        callback(position)
                    }
                })
            }
            2 -> {
                Wechat.shareImage(imagePath, WXScene.Timeline, object : EventHandler {
                    override fun onResp(resp: BaseResp) {
                        callback(position)
                    }
                })
            }
            3 -> {
                QQShare.shareImageToQQ(context, imagePath, object:QQDefaultUiListener() {
                    // Cancel and complete both end in the callback, and super runs first so the
                    // base listener's handling still happens.
                    override fun onCancel() {
                        super.onCancel()
                        callback(position)
                    }

                    override fun onComplete(o: Any) {
                        super.onComplete(o)
                        callback(position)
                    }
                })
            }

            4 -> {
                QQShare.publishImageToQzone(context, imagePath, object:QQDefaultUiListener() {
                    override fun onCancel() {
                        super.onCancel()
                        callback(position)
                    }

                    override fun onComplete(o: Any) {
                        super.onComplete(o)
                        callback(position)
                    }
                })
            }
        }
    }
}
