/*
 * Binds each post comment into a list row showing the avatar, name, text, like count and like
 * state, time, and up to two inline replies, or all of them when the item's flg is set. Child
 * views are registered so the hosting screen gets their clicks. A long press on an inline reply
 * row opens a bottom dialog whose report button leads into toReportDialog. That flow wraps its
 * work in a ZR.isLogin callback, loads report options from the server, shows them as selectable
 * tags in a bottom sheet, checks the choice and text, then posts a report keyed by the comment id.
 * postBo feeds the analytics labels and must be set before toReportDialog runs, because that path
 * dereferences it with !!.
 */
package com.evvotia.cheftalk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.CommentPostBo
import com.evvotia.cheftalk.bean.Reply
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.BottomReportDialog
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.PostBo
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.dialog.CommonDialog
import com.evvotia.cheftalk.view.RoundishImageView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

@NBSInstrumented
class PostCommentAdapter(mData: MutableList<CommentPostBo>) : BaseQuickAdapter<CommentPostBo, BaseViewHolder>(R.layout.post_comment_item, mData) {
    /**
     * The post that owns these comments, read only to build analytics labels. longClick reads it
     * with safe calls, so a null post shows up as "null" in the label, while toReportDialog throws
     * on null.
     */
    var postBo: PostBo? = null


    init {
        // Taps on these ids go to the adapter's child click listener, set by the host, and
        // comment_content also reports long presses; long presses on inline reply rows are instead
        // handled directly in setChildReplyList.
        addChildClickViewIds(R.id.comment_iv, R.id.expand_layout, R.id.user_icon1, R.id.zan_number_tv, R.id.comment_content, R.id.box_layout)
        addChildLongClickViewIds(R.id.comment_content)
    }

    /**
     * Rows are recycled, so both branches of the like-state check set the colour and the icon
     * together; this keeps a reused row from showing the previous comment's like state.
     */
    override fun convert(holder: BaseViewHolder, item: CommentPostBo) {
        val view = holder.itemView
        if (item.avatar != null) {
            ZR.setCircleImage(view.findViewById<RoundishImageView>(R.id.user_icon1), item.avatar!!, -1)
        }
        if (item.nickname != null) {
            view.findViewById<TextView>(R.id.user_name1).text = item.nickname
        }
        if (item.content != null) {
            view.findViewById<TextView>(R.id.comment_1).text = item.content
        }
        val sb = item.praiseNumbers
        // Appending an empty string only turns praiseNumbers into text, so 12 likes shows "12".
        view.findViewById<TextView>(R.id.zan_number_tv).text = sb.toString() + ""
        // A positive isPraise marks the comment as liked, which switches the count to the
        // highlight colour and the ico_like icon.
        if (item.isPraise > 0) {
            view.findViewById<TextView>(R.id.zan_number_tv)
                    .setTextColor(view.context.getColor(R.color.color_FCB351))
            view.findViewById<TextView>(R.id.zan_number_tv)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_like, 0, 0, 0)
        } else {
            view.findViewById<TextView>(R.id.zan_number_tv)
                    .setTextColor(view.context.getColor(R.color.color_1C1C1E))
            view.findViewById<TextView>(R.id.zan_number_tv)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_dianzan, 0, 0, 0)
        }
        // A blank createTime gives a blank label instead of being passed to getCommentTime.
        view.findViewById<TextView>(R.id.time_tv1).text = if (!StringUtil.isEmpty(item.createTime)) ZR.getCommentTime(item.createTime) else ""
        //评论回复列表
        view.findViewById<LinearLayout>(R.id.all_comment_layout).removeAllViews()
        if (item.replys != null) {
            // The collapsed preview holds at most two replies: 5 loaded replies give 2 rows, and 1
            // reply gives 1 row.
            val total = if (item.replys!!.size > 2) 2 else item.replys!!.size
            for (i in 0 until total) {
                // Each reply gets its own freshly inflated row; box_layout is passed only so the
                // inflater can be taken from its context.
                view.findViewById<LinearLayout>(R.id.all_comment_layout).addView(this.setChildReplyList(item.replys!![i], view.findViewById(R.id.box_layout), item))
            }
        }
        // 评论回复条数
        if (item.replys != null && item.replys?.size!! > 2) {
            // The label uses commentNumbers from the comment itself, not replys.size, so it can
            // show a total larger than the replies loaded. It appears only when more than two
            // replies are present.
            view.findViewById<TextView>(R.id.expand_layout).text = "展开${item.commentNumbers}条回复"
            view.findViewById<TextView>(R.id.expand_layout).visibility = VISIBLE
            view.findViewById<LinearLayout>(R.id.box_layout).visibility = VISIBLE
        } else {
            view.findViewById<TextView>(R.id.expand_layout).visibility = GONE
            // With one or two replies the box stays visible without the expand label; with a null
            // or empty list the whole box is hidden.
            view.findViewById<LinearLayout>(R.id.box_layout).visibility =
                    if (item.replys != null && item.replys?.size != 0) VISIBLE else GONE
        }
        //评论回复列表
        if (item.flg) {
            view.findViewById<LinearLayout>(R.id.all_comment_layout).removeAllViews()
            for (reply in item.replys!!) {
                view.findViewById<LinearLayout>(R.id.all_comment_layout).addView(this.setChildReplyList(reply, view.findViewById(R.id.box_layout), item))
                view.findViewById<TextView>(R.id.expand_layout).visibility = GONE
            }
        }
    }

    /**
     * Inflates one reply row and wires its long press to the same report dialog used for the
     * parent comment, so reporting a reply reports the parent item.
     */
    private fun setChildReplyList(reply: Reply, boxLayout: LinearLayout, item: CommentPostBo): View {
        val inflater = boxLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent ignores the root's layout params, so the row takes default
        // params when the caller adds it.
        val view = inflater.inflate(R.layout.comment_reply_item, null)
        val tvReply = view.findViewById<TextView>(R.id.comment_tv2)
        // Builds markup with the nickname in bold followed by a full-width colon, then the reply
        // text, and renders it through htmlFrom.
        tvReply.text = StringUtil.htmlFrom("<font><b>" + reply.nickname + "：</></font>" + reply.content)
        view.setOnLongClickListener {
            this.longClick(item)
            // Returning false reports the long press as not consumed.
            false
        }
        return view
    }

    /**
     * Shows a bottom dialog built from dialog_toreport, logging a view event. Its report button
     * logs a click and hands the item to toReportDialog; its cancel button logs a click and closes
     * the dialog.
     */
    fun longClick(item: CommentPostBo) {
        Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                "View", "A::帖子详情:举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo?.title)) "" else postBo?.title) + "_C::" + postBo?.id + "_D::_E::_F::_G::展示")
        // The dialog is built on the activity currently tracked by ZActivityManager, so it opens
        // over whichever screen is in front.
        val dialog = CommonDialog.Builder(ZActivityManager.getInstance().currentActivity)
                .setView(R.layout.dialog_toreport)
                .fromBottom().create()
        Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                "View", "A::帖子详情:举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo?.title)) "" else postBo?.title) + "_C::" + postBo?.id + "_D::_E::_F::_G::展示")
        CommonDialog.Builder(Application.APP.get())
                .setView(R.layout.dialog_toreport)
                .fromBottom().create()
        dialog.setOnClickListener(R.id.dialogToreport) {
            Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                    "Click", "A::帖子详情:举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo?.title)) "" else postBo?.title) + "_C::" + postBo?.id + "_D::_E::_F::_G::举报")
            this.toReportDialog(item)
            dialog.dismiss()
        }
        // Taps outside the dialog do not close it; only the cancel button or the report action
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnClickListener(R.id.dialogCancel) {
            Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                    "Click", "A::帖子详情:举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo?.title)) "" else postBo?.title) + "_C::" + postBo?.id + "_D::_E::_F::_G::取消")
            dialog.dismiss()
        }
        dialog.show()
    }

    fun toReportDialog(commentPostBo: CommentPostBo) {
        // All the work runs inside the LoginResult callback handed to ZR.isLogin.
        ZR.isLogin(context, ZR.LoginResult {
            Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                    "View", "A::帖子详情:评论举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo!!.title)) "" else postBo!!.title) + "_C::" + postBo!!.id + "_D::_E::_F::_G::展示")
            // Asks the server for the report options; the request and its reply go through
            // ZCallBackWithProgress.
            APIClient.getInstance().getReportOption(2, ZR.getDataMap(), object : ZCallBackWithProgress<RespBody<Any?>?>() {
                override fun callBack(response: RespBody<Any?>?) {
                    // The response data is cast without checks to a list of KeyValue. Each
                    // option's value is the tag text, and its key is sent as reportType.
                    var optionList = response?.data as List<KeyValue>?
                    val dialog = BottomReportDialog()
                    // The sheet's controls are wired only in onButtonClicked, which receives the
                    // sheet's root view, so every lookup below goes through v.
                    dialog.setOnBottomSheetListener(object : BottomReportDialog.BottomSheetListener {
                        override fun onButtonClicked(v: View) {
                            val mFlowLayout = v.findViewById<TagFlowLayout>(R.id.flowlayoutBottomSheetReport)
                            mFlowLayout.setAdapter(object : TagAdapter<KeyValue>(optionList) {
                                // Returning false leaves every tag unselected by the adapter; the
                                // default choice is set just below with setSelectedList.
                                override fun setSelected(position: Int, t: KeyValue): Boolean {
                                    // 配置选择哪个
                                    return false
                                }

                                override fun getView(parent: FlowLayout, position: Int, t: KeyValue): View {
                                    // 配置textView
                                    val tv = LayoutInflater.from(parent.context).inflate(R.layout.report_tv, mFlowLayout, false) as TextView
                                    tv.text = t.value
                                    return tv
                                }
                            })
                            // 默认选中第0项
                            var selectedTag: KeyValue? = optionList?.get(0)
                            // The first tag is shown as selected and selectedTag already holds
                            // option 0, so confirming without a tap reports the first option.
                            mFlowLayout.adapter.setSelectedList(0)
                            // Tapping the tag whose value matches the current choice clears it,
                            // and any other tag replaces it. For example, tapping option 2 twice
                            // selects it and then leaves nothing chosen, which the confirm check
                            // then rejects.
                            mFlowLayout.setOnTagClickListener { view, position, parent ->
                                var sKeyValue: KeyValue? = optionList?.get(position)
                                Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                        "Click", "A::帖子详情:评论举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo!!.title)) "" else postBo!!.title) + "_C::" + postBo!!.id + "_D::" + position + "_E::_F::" + (if (StringUtil.isEmpty(postBo!!.aid)) "" else postBo!!.aid) + "_G::" + sKeyValue?.key)
                                // 再次点击已选中的标签时取消选中
                                if (selectedTag != null) {
                                    if (selectedTag?.value === sKeyValue?.value) {
                                        sKeyValue = null
                                    }
                                }
                                selectedTag = sKeyValue
                                // Returning true lets the flow layout toggle the tag's checked
                                // look so it matches selectedTag.
                                true //可选中
                            }
                            // 关闭弹窗
                            val ivBottomSheetReportClose = v.findViewById<View>(R.id.ivBottomSheetReportClose)
                            ivBottomSheetReportClose.setOnClickListener {
                                Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                        "Click", "A::帖子详情:举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo!!.title)) "" else postBo!!.title) + "_C::" + postBo!!.id + "_D::_E::_F::_G::取消")
                                dialog.dismiss()
                            }
                            // 确认按钮
                            val tvBottomSheetReportConfirmBtn = v.findViewById<View>(R.id.tvBottomSheetReportConfirmBtn)
                            // Confirming checks the login again through ZR.isLogin, this time with
                            // the sheet's own context.
                            tvBottomSheetReportConfirmBtn.setOnClickListener {
                                ZR.isLogin(dialog.context, ZR.LoginResult {
                                    Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                            "Click", "A::帖子详情:举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo!!.title)) "" else postBo!!.title) + "_C::" + postBo!!.id + "_D::_E::_F::_G::确定")
                                    var content: String? = v.findViewById<EditText>(R.id.etBottomSheetReportTextInput).text.toString()
                                    // Checks before sending: a report needs a chosen tag, and an
                                    // option whose value contains 其 also needs typed text. Each
                                    // failure shows a toast and returns from the callback with the
                                    // sheet still open.
                                    if (selectedTag == null) {
                                        ZToast.toast("请选择举报理由")
                                        return@LoginResult
                                    } else {
                                        if (selectedTag?.value!!.contains("其")) {
                                            if (StringUtil.isEmpty(content)) {
                                                ZToast.toast("请输入举报原因")
                                                return@LoginResult
                                            }
                                        }
                                    }
                                    Application.APP.get()!!.sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                            "Input", "A::帖子详情:评论举报弹窗_B::帖子:" + (if (StringUtil.isEmpty(postBo!!.title)) "" else postBo!!.title) + "_C::" + postBo!!.id + "_D::_E::_F::_G::评论举报输入")
                                    val dataMap: MutableMap<String?, Any?> = ZR.getDataMap()
                                    dataMap["reportType"] = selectedTag?.key
                                    // Only key "5" sends the typed text as content; every other
                                    // option sends its own value, and the text box is then
                                    // ignored.
                                    dataMap["content"] = if (selectedTag?.key == "5") content else selectedTag?.value
                                    dataMap["createdFrom"] = 1
                                    // thirdId ties the report to this comment's id, taken from the
                                    // item captured when the dialog opened.
                                    dataMap["thirdId"] = commentPostBo.id
                                    APIClient.getInstance().apiInterface.commentReport(dataMap)
                                            .enqueue(object : ZCallBackWithProgress<RespBody<Any>?>() {
                                                override fun callBack(mData: RespBody<Any>?) {
                                                    try {
                                                        // The sheet closes with a success toast only when
                                                        // fail is unset; otherwise it stays open.
                                                        if (!fail) {
                                                            ZToast.toast("举报成功")
                                                            dialog.dismiss()
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            })
                                })
                            }
                        }
                    })
                     // The sheet is attached to the fragment manager of the static
                     // PostDetailsActivity.postDetailsActivity instance, so that activity has to
                     // exist when the options come back.
                     dialog. show(PostDetailsActivity.postDetailsActivity.getSupportFragmentManager(), "bottomSheet")
                }

            })
        })
    }
}
