/*
 * Turns an Rx error into user feedback. A CodeErrorException opens an alert dialog with its
 * message and code. Unknown-host and socket-timeout errors show a retry toast, and any other error
 * shows a generic toast.
 */
package com.evvotia.cheftalk.activity.qbOther.zip

import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZToast
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 *
 * 错误处理model
 * */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        when (t) {
            is CodeErrorException -> {
                // If the dialog cannot be shown, the failure is only logged, so accept does not
                // throw in this case.
                try {
                    ZToast.alertDialog("服务器暂时无法为你服务: ${t.msg}code:${(t as CodeErrorException).code}")
                } catch (e: Exception) {
                    Logger.d("服务器暂时无法为你服务${e.localizedMessage}code:${(t as CodeErrorException).code}")
                }
            }
            is UnknownHostException, is SocketTimeoutException -> {

                ZToast.toast("链接超时，请重试")
            }
            else -> {
                ZToast.toast("服务器暂时无法为你服务")
            }
        }
    }
}
