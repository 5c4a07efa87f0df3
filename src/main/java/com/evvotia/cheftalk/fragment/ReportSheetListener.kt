/*
 * Drives the report bottom sheet: it fills the flow layout with the reasons, and tracks the chosen
 * reason in fragment.selectedTag. On confirm, after ZR.isLogin, it validates that choice and posts
 * the report through postTopic. The selection lives on the fragment, not here, so it outlives this
 * sheet. When reportTags is null or empty, any selectedTag left from an earlier sheet is kept.
 * Close, tag taps and confirm each log an event under the fragment's mCategory.
 */
package com.evvotia.cheftalk.fragment

import android.view.View
import android.widget.EditText
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.BottomReportDialog
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.RemmendProductList
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import com.zhy.view.flowlayout.TagFlowLayout

class ReportSheetListener(private val fragment: DiscoverFragment,
                          private val reportTags: List<KeyValue>?,
                          private val dialog: BottomReportDialog,
                          private val data: RemmendProductList
) : BottomReportDialog.BottomSheetListener {
    override fun onButtonClicked(view: View) {
        val layout = view.findViewById<View>(R.id.flowlayoutBottomSheetReport) as TagFlowLayout
        // ReportTagAdapter accepts a null list, so the layout simply shows no tags in that case.
        layout.adapter = ReportTagAdapter(reportTags, view)
        // When reportTags is non-null and non-empty, the first tag is preselected
        // both in the fragment state and, on the next line, in the view.
        if (!reportTags.isNullOrEmpty()) {
            fragment.selectedTag = reportTags!![0]
            (view.findViewById<View>(R.id.flowlayoutBottomSheetReport) as TagFlowLayout).adapter
                    .setSelectedList(0)
        }

        val flowlayout = view.findViewById<TagFlowLayout>(R.id.flowlayoutBottomSheetReport)
        // 标签item点击事件
        flowlayout.setOnTagClickListener { view, position, parent ->
            // 判空 & 记录
            val tag = reportTags?.get(position)
            (Application.APP.get()!!).sentEvent(fragment.mCategory, "Click", "A::举报弹窗_B::_C::_D::_E::_F::_G::" + tag!!.key)
            // Tags compare by value, and tapping the selected tag again clears it. For example,
            // with tag 0 preselected, tapping index 0 sets selectedTag to null, and tapping index
            // 2 then selects tag 2.
            if (fragment.selectedTag != null) {
                val selectedTag = fragment.selectedTag
                if (selectedTag!!.value == tag!!.value) {
                    fragment.selectedTag = null
                    return@setOnTagClickListener true
                }
            }
            fragment.selectedTag = tag
            true
        }
        view.findViewById<View>(R.id.ivBottomSheetReportClose).setOnClickListener { v ->
            (Application.APP.get()!!).sentEvent(fragment.mCategory, "Close", "A::举报弹窗_B::_C::_D::_E::_F::_G::Close")
            dialog.dismiss()
        }

        //确定按钮
        view.findViewById<View>(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener { v ->
            ZR.isLogin(v.context) {
                (Application.APP.get()!!).sentEvent(fragment.mCategory, "Click", "A::举报弹窗:" + fragment.selectedTag?.key+ "_B::_C::_D::_E::_F::_G::确定")
                // The input is read at confirm time, so the text current when the button is
                // pressed is used.
                val input = view.findViewById<EditText>(R.id.etBottomSheetReportTextInput)
                val text = input.text
                // Each early return keeps the sheet open so the user can correct the choice or the
                // text.
                if (fragment.selectedTag == null) {
                    ZToast.toast("请选择举报理由")
                    return@isLogin
                }
                //原因
                if (fragment.selectedTag!!.value!!.contains("其") && StringUtil.isEmpty(text)) {
                    ZToast.toast("请输入举报原因")
                    return@isLogin
                }
                val param = ZR.getDataMap()
                param.put("reportType", fragment.selectedTag!!.key)
                // Only key "5" sends the typed text as content; every other key sends the tag's
                // own value.
                param.put("content", if ("5" == fragment.selectedTag!!.key) text.toString() else fragment.selectedTag!!.value)
                param.put("createdFrom", 1)
                // thirdId ties the report to the product's aid, and createdFrom is fixed at 1.
                param.put("thirdId", data.aid)
                APIClient.getInstance().apiInterface.postTopic(param).enqueue(object : ZCallBackWithProgress<RespBody<Any>>() {
                    override fun callBack(response: RespBody<Any>) {
                        try {
                            if (!fail) {
                                ZToast.toast("举报成功")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
                // Reached only after both checks pass, and it dismisses right after enqueue. The
                // success toast comes later from the callback.
                dialog.dismiss()
            }
        }
    }
}
