/*
 * Fills in the feedback bottom sheet for one recommended product when the dialog calls
 * onButtonClicked with its view. It hides the visibility-settings group, sets the title and hint,
 * and wires the close and confirm buttons. Each button first logs an event under the fragment's
 * mCategory. Confirm sends the typed text with the product id through adviseProduct, and the sheet
 * closes whether or not anything was sent.
 */
package com.evvotia.cheftalk.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.BottomFeckDialog
import com.evvotia.cheftalk.request.ProductRequest
import com.evvotia.cheftalk.resp.RemmendProductList
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZToast

class FeedbackSheetListener(
        private val fragment: DiscoverFragment,
        private val dialog: BottomFeckDialog,
        private val data: RemmendProductList
) : BottomFeckDialog.BottomSheetListener {
    override fun onButtonClicked(view: View) {
        // The layout is shared with the report sheet, so the group that feedback does not use is
        // hidden here.
        view.findViewById<View>(R.id.groupBottomSheetVisibilitySettings).visibility = View.GONE
        view.findViewById<View>(R.id.ivBottomSheetReportClose).setOnClickListener { v ->
            (Application.APP.get()!!).sentEvent(fragment.mCategory, "Close", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::Close")
            dialog.dismiss()
        }
        val title = view.findViewById<TextView>(R.id.tvBottomSheetReportTitle)
        val input = view.findViewById<EditText>(R.id.etBottomSheetReportTextInput)
        title.text = "意见反馈"
        input.hint = "请输入你的意见~"

        //确定按钮
        view.findViewById<View>(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener { v ->
            (Application.APP.get()!!).sentEvent(fragment.mCategory, "Click", "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::确定")
            val text = input.text
            // Empty input sends no request and shows no message, but the dialog is still dismissed
            // below.
            if (!StringUtil.isEmpty(text)) {
                val request = ProductRequest(data.productId)
                request.msg = text.toString()
                APIClient.getInstance().apiInterface.adviseProduct(request)
                        .enqueue(object : ZCallBackWithProgress<RespBody<*>>() {
                            override fun callBack(response: RespBody<*>) {
                                try {
                                    // The success toast shows only when fail is false; any
                                    // exception here is printed, not thrown.
                                    if (!fail) {
                                        ZToast.toast("意见反馈成功")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
            }
            // Runs right after enqueue, so the sheet closes before the response arrives.
            dialog.dismiss()
        }
    }
}
