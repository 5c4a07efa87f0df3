/*
 * Binds post-detail cards into a RecyclerView: position 0 is the main post, and every later
 * position is a recommended post, which changes the header layout and the labels of the analytics
 * events sent. Each `convert` call builds a fresh `PostCommentAdapter` for the item's comments. It
 * wires reply, praise, expand and avatar clicks to API calls and screens, picks either the video
 * area or an image banner for the media, and fills the topic tags and the famous-chef card. State
 * shared across rows: `videoIdMapCacheMap`, loaded lazily from preferences on first bind, and
 * `videoDialog`. `setPlaySource` must assign `videoDialog` before the fullscreen button set up by
 * `initAliyunPlayerView` does anything. Impression events go out once per post, guarded by the
 * bean's `isFirst` flag.
 */
package com.evvotia.cheftalk.adapter

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cc.shinichi.library.ImagePreview
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.utils.ArmsUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.qfxl.view.banner.Banner
import com.qfxl.view.banner.IBannerImageLoader
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.CircleDetailActivity
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity
import com.evvotia.cheftalk.activity.UserActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.CommentPostBo
import com.evvotia.cheftalk.bean.PostDetail
import com.evvotia.cheftalk.bean.PostDetailsSubAndCircle
import com.evvotia.cheftalk.bean.Reply
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.BottomDialog
import com.evvotia.cheftalk.dialog.ZanDialog2
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.convertNumToStrUnit
import com.evvotia.cheftalk.view.VideoDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Adapter over `PostDetail` items using one shared item layout; `mData` is handed to the base
 * adapter and also kept as a property so `getMData` can return it.
 */
@NBSInstrumented
class RecommendAdapter(private val mData: MutableList<PostDetail>) : BaseQuickAdapter<PostDetail, BaseViewHolder>(R.layout.generic_layout_for_post_details, mData) {
    /**
     * Holds only the skeleton of the row bound most recently, because every `convert` call
     * overwrites it.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Maps a post's `videoId` to a cached value read from preferences; filled from JSON the first
     * time `convert` finds it empty, and never written back by this class.
     */
    private var videoIdMapCacheMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Returns the list given to the constructor, typed read-only for callers.
     */
    fun getMData(): List<PostDetail> {
        return mData
    }

    /**
     * Registers child view ids so taps on them reach the item-child click listener that the host
     * sets on this adapter, rather than the whole-item click.
     */
    init {
        addChildClickViewIds(
            R.id.share_img, R.id.tv_share, R.id.contribution_layout, R.id.chefCard_lin, R.id.llCelebrityChefCard, R.id.share_button,
            R.id.tv_share1, R.id.tv_comment1, R.id.tv_share, R.id.share_button, R.id.llCommentInput, R.id.back_img, R.id.ll_celebrity, R.id.tv_search,
            R.id.tvThumbUp, R.id.tvFavorite, R.id.tvComment, R.id.tv_see_more
        )
    }

    /**
     * Sends a one-time impression event for recommended posts as their rows become visible; the
     * flag is kept on the bean, so scrolling away and back does not send it again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Guards the index, so a layout position at or past the end of `data` yields null instead
        // of an out-of-range lookup.
        val layoutPosition = holder.layoutPosition
        val postDetail = if (data.size > layoutPosition) {
            data[layoutPosition]
        } else {
            null
        }
        // `isFirst` is set before the event is sent and also for position 0, so the main post is
        // marked without ever reporting an impression.
        if (postDetail != null && postDetail.postBo != null && !postDetail.postBo!!.isFirst) {
            postDetail.postBo!!.isFirst = true
            // Only recommended rows (position above 0) are reported; the main post at 0 is
            // skipped.
            if (holder.layoutPosition > 0) {
                val abTestValue = StringUtil.getAbTestValue()
                // The label joins fields A to G; a missing title or author id becomes an empty
                // string, and D carries the row's layout position, e.g. "_D::3" for the fourth
                // row.
                Application.APP.get()?.sentEvent(
                    "ChefTalk_PostDetail_ChefApp_900074",
                    "Impression",
                    "A::帖子详情:推荐更多-" + abTestValue + "_B::" + (if (StringUtil.isEmpty(postDetail.postBo!!.title)) "" else postDetail.postBo!!.title) + "_C::" + postDetail.postBo!!.id + "_D::" + holder.layoutPosition + "_E::_F::" + (if (!StringUtil.isEmpty(postDetail.postBo!!.aid)) postDetail.postBo!!.aid else "") + "_G::帖子展示"
                )
            }
        }
    }

    /**
     * Fullscreen dialog for the inline video, replaced on every `setPlaySource` call and opened by
     * the screen-mode button installed in `initAliyunPlayerView`.
     */
    public var videoDialog: VideoDialog? = null



    /**
     * Rebinds a whole card on every call: comments, header, follow buttons, media, counters, tags
     * and chef card. Views are recycled, so each section must set or reset its own visibility.
     */
    override fun convert(holder: BaseViewHolder, item: PostDetail) {
        val itemView = holder.itemView
        //评论
        val listCommentPostBo = ArrayList<CommentPostBo>()
        // A new comment adapter is built on every bind; `listCommentPostBo` is filled further down
        // and followed by `notifyDataSetChanged`, after the click listeners and the skeleton are
        // attached.
        val commentAdapter = PostCommentAdapter(mData = listCommentPostBo)
        commentAdapter.postBo = item.postBo
        val commentRecycler = itemView.findViewById<RecyclerView>(R.id.commentRecycler)
        commentRecycler.adapter = commentAdapter
        // `position` here indexes the comment adapter, and it is also used on
        // `item.commentPostBo`, which relies on both lists holding the same comments in the same
        // order (the first is copied from the second below).
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Reply flow: tapping the expand text or the comment icon opens a bottom dialog to
                // reply to that comment, after `ZR.isLogin` runs the block for a logged-in user.
                R.id.tv_expand_collapse, R.id.comment_iv -> {
                    ZR.isLogin(holder.itemView.context) {
                        // Rows above 0 send the recommended-post label with the comment index in
                        // D; the main post sends a shorter label with D left empty.
                        if (holder.layoutPosition > 0) {
                            Application.APP.get()!!.sentEvent(
                                "ChefTalk_PostDetail_ChefApp_900074",
                                "Comment",
                                "A::帖子详情:推荐更多-评论_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id + "_D::" + position + "_E::_F::" + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "")
                            )
                        } else {
                            Application.APP.get()!!.sentEvent(
                                "ChefTalk_PostDetail_ChefApp_900074",
                                "Comment",
                                "A::帖子详情-评论_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id + "_D::_E::_F::" + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "")
                            )
                        }
                        val dialog = BottomDialog(holder.itemView.context)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setContentView(R.layout.dialog_add_tag)
                        // The reply dialog uses the shared tag-entry layout, whose `edit_text` and
                        // `confirm_bt` views are looked up below.
                        val replyDialog = BottomDialog(holder.itemView.context)
                        replyDialog.setCanceledOnTouchOutside(true)
                        replyDialog.setContentView(R.layout.dialog_add_tag)
                        // Restores an unsent draft from the app-wide input cache, keyed by post
                        // and comment id, e.g. post 12 and comment 34 give the key
                        // "post_detail_12_34".
                        replyDialog.findViewById<TextInputEditText>(R.id.edit_text).setText(
                            Application.APP.get()!!.mInputCache["post_detail_" + item.postBo!!.id + "_" + item.commentPostBo[position].id]
                        )
                        // The hint is a fixed prefix followed by the nickname of the comment
                        // author being replied to.
                        replyDialog.findViewById<TextInputEditText>(R.id.edit_text).hint = "回复：" + item.commentPostBo[position].nickname
                        replyDialog.findViewById<Button>(R.id.confirm_bt).setOnClickListener {
                            // Blank input keeps the dialog open and shows a toast instead of
                            // sending anything.
                            if (!StringUtil.isEmpty(replyDialog.findViewById<TextInputEditText>(R.id.edit_text).text.toString())) {
                                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity())
                                ZR.hideSoftkeyboard(
                                    ZActivityManager.getInstance().getCurrentActivity(),
                                    replyDialog.findViewById<TextInputEditText>(R.id.edit_text)
                                )
                                // The dialog is dismissed before the request, so the dismiss
                                // listener first saves the typed text to the cache; the success
                                // callback later overwrites that entry with an empty string.
                                replyDialog.dismiss()
                                // `parentId` is the comment being answered and `contentId` is the
                                // content it belongs to; `createdFrom` is sent as 1 on every
                                // request in this class.
                                val dataMap = ZR.getDataMap()
                                dataMap["content"] = replyDialog.findViewById<TextInputEditText>(R.id.edit_text).text.toString()
                                dataMap["contentId"] = item.commentPostBo[position].contentId
                                dataMap["createdFrom"] = 1
                                dataMap["parentId"] = item.commentPostBo[position].id
                                APIClient.getInstance().apiInterface.postReply(dataMap).enqueue(object : ZCallBackWithProgress<RespBody<Reply>>() {
                                    override fun callBack(response: RespBody<Reply>?) {
                                        // `fail` comes from the progress callback base class; the
                                        // reply is used only when the call did not fail and
                                        // returned data.
                                        if (!fail && response?.data != null) {
                                            Application.APP.get()!!.mInputCache["post_detail_" + item.postBo!!.id + "_" + item.commentPostBo[position].id] = ""
                                            ZToast.toast("回复成功")
                                            // A comment with no replies yet gets a new list, so
                                            // the new reply has somewhere to go.
                                            if (item.commentPostBo[position].replys == null) {
                                                item.commentPostBo[position].replys = ArrayList()
                                            }
                                            (item.commentPostBo[position].replys as MutableList<Reply>).add(0, response.data!!)
                                            adapter.notifyItemChanged(position)
                                        }
                                    }
                                })
                            } else {
                                ZToast.toast("请输入回复内容")
                            }
                        }
                        // Whatever way the dialog closes, the current text is stored as a draft
                        // and the keyboard is hidden, both through the input method service and
                        // through the `ZR` helper.
                        replyDialog.setOnDismissListener {
                            Application.APP.get()!!.mInputCache["post_detail_" + item.postBo!!.id + "_" + item.commentPostBo[position].id] =
                                replyDialog.findViewById<TextInputEditText>(R.id.edit_text).text.toString()
                            (holder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(replyDialog.findViewById<TextInputEditText>(R.id.edit_text).windowToken, 0)
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity())
                            ZR.hideSoftkeyboard(
                                ZActivityManager.getInstance().getCurrentActivity(),
                                replyDialog.findViewById<TextInputEditText>(R.id.edit_text)
                            )
                        }
                        (holder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(replyDialog.findViewById<TextInputEditText>(R.id.edit_text), InputMethodManager.SHOW_IMPLICIT)
                        replyDialog.findViewById<TextInputEditText>(R.id.edit_text).requestFocus()
                        // Copies the window's attributes and widens them to full width with
                        // content height, so the bottom dialog spans the screen.
                        val window = replyDialog.window
                        if (window != null) {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                            val params = WindowManager.LayoutParams()
                            params.copyFrom(window.attributes)
                            params.width = WindowManager.LayoutParams.MATCH_PARENT
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT
                            window.attributes = params
                        }
                        replyDialog.show()
                    }
                }
                // Expanding a comment: the event's G field is the current text of the card's
                // `expand_layout` view, then the comment's `flg` is set and only its row is
                // rebound.
                R.id.more_textview -> {
                    if (holder.layoutPosition > 0) {
                        Application.APP.get()!!.sentEvent(
                            "ChefTalk_PostDetail_ChefApp_900074",
                            "Click",
                            "A::帖子详情:推荐更多-评论_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id + "_D::" + position + "_E::_F::" + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "") + "_G::" + (itemView.findViewById<View>(R.id.expand_layout) as TextView).text.toString()
                        )
                    } else {
                        Application.APP.get()!!.sentEvent(
                            "ChefTalk_PostDetail_ChefApp_900074",
                            "Click",
                            "A::帖子详情-评论" + "_B::帖子:" + (if (StringUtil.isEmpty(commentAdapter.postBo?.title)) "" else commentAdapter.postBo?.title) + "_C::" + commentAdapter.postBo?.id + "_D::" + "_E::_F::" + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "") + "_G::" + (itemView.findViewById<View>(R.id.expand_layout) as TextView).text.toString()
                        )
                    }
                    // `flg` stays true on the bean, so the comment keeps its expanded state across
                    // later rebinds.
                    commentAdapter.data[position].flg = true
                    commentAdapter.notifyItemChanged(position)
                }
                // Opens the profile of the comment's author, passing its `aid` as `USER_ID`; the
                // activity is started from the one `ZActivityManager` reports as current.
                R.id.item_cooker_layout -> {
                    val currentActivity = ZActivityManager.getInstance().getCurrentActivity()
                    if (holder.layoutPosition > 0) {
                        Application.APP.get()!!.sentEvent(
                            "ChefTalk_PostDetail_ChefApp_900074",
                            "Click",
                            "A::帖子详情:推荐更多-评论_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id + "_D::" + position + "_E::_F::" + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "") + "_G::厨师头像"
                        )
                    } else {
                        Application.APP.get()!!.sentEvent(
                            "ChefTalk_PostDetail_ChefApp_900074",
                            "Click",
                            "A::帖子详情-评论_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id + "_D::" + "_E::_F::" + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "") + "_G::厨师头像"
                        )
                    }
                    val intent = Intent(holder.itemView.context, UserActivity::class.java)
                    intent.putExtra("USER_ID", item.commentPostBo[position].aid)
                    currentActivity!!.startActivity(intent)
                }
                // Tapping the comment's like area only sends an event here; the F field carries
                // the post author's id, not the comment author's.
                R.id.zan_layout -> Application.APP.get()!!.sentEvent(
                    "ChefTalk_PostDetail_ChefApp_900074",
                    "Vote/CancelVote",
                    "A::帖子详情:推荐更多-评论_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id + "_D::" + position + "_E::_F::" + (if (!StringUtil.isEmpty(item.postBo!!.aid)) item.postBo!!.aid else "") + "_G::" + (itemView.findViewById<View>(R.id.expand_layout) as TextView).text.toString()
                )
                // Toggles the praise on a comment for a logged-in user. `commentPraiseStatus`
                // carries the state before the toggle, and the local state flips only after a
                // successful response.
                R.id.tv_evaluate_zan -> {
                    ZR.isLogin(itemView.context) {
                        val dataMap = ZR.getDataMap()
                        dataMap["toAid"] = item.commentPostBo[position].aid
                        dataMap["cid"] = item.commentPostBo[position].id
                        dataMap["commentPraiseStatus"] = item.commentPostBo[position].isPraise
                        dataMap["createdFrom"] = 1
                        dataMap["type"] = 1
                        APIClient.getInstance().apiInterface.postCommentPraise(dataMap).enqueue(object: ZCallBackWithProgress<RespBody<Any>>(){
                            // On success the status flips 0 to 1, and any other value becomes 0.
                            // For example, a comment with isPraise 0 and 9 likes becomes 1 with
                            // 10, shows the liked colour and icon, and opens `ZanDialog2`; undoing
                            // it brings it back to 0 and 9.
                            override fun callBack(mData: RespBody<Any>) {
                                if (!fail) {
                                    commentAdapter.data[position].isPraise = if (commentAdapter.data[position].isPraise == 0) 1 else 0
                                    // The praised and unpraised branches update the tapped
                                    // `TextView` directly instead of rebinding the row, and the
                                    // count text goes through `convertNumToStrUnit` with no
                                    // template.
                                    if (commentAdapter.data[position].isPraise == 1) {
                                        if (holder.layoutPosition > 0) {
                                            Application.APP.get()!!.sentEvent(
                                                "ChefTalk_PostDetail_ChefApp_900074",
                                                "Vote",
                                                ("A::帖子详情:"
                                                        + "推荐更多-评论_B::帖子:"
                                                        + (if (StringUtil.isEmpty(commentAdapter.postBo?.title)) "" else commentAdapter.postBo?.title)
                                                        + "_C::" + commentAdapter.postBo?.id
                                                        + "_D::" + "_E::_F::"
                                                        + if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else ""))
                                        } else {
                                            Application.APP.get()!!.sentEvent(
                                                "ChefTalk_PostDetail_ChefApp_900074",
                                                "Vote",
                                                ("A::帖子详情-评论"
                                                        + "_B::帖子:"
                                                        + (if (StringUtil.isEmpty(commentAdapter.postBo?.title)) "" else commentAdapter.postBo?.title)
                                                        + "_C::" + commentAdapter.postBo?.id
                                                        + "_D::" + "_E::_F::"
                                                        + (if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else "")))
                                        }
                                        ZanDialog2(itemView.context).show()
                                        commentAdapter.data[position].praiseNumbers = commentAdapter.data[position].praiseNumbers + 1
                                        (view as TextView).text = convertNumToStrUnit(
                                            commentAdapter.data[position].praiseNumbers,
                                            null
                                        )
                                        (view as TextView).setTextColor(itemView.context.getColor(R.color.color_FCB351))
                                        (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            R.mipmap.ico_like,
                                            0,
                                            0,
                                            0
                                        )
                                    } else {
                                        if (holder.layoutPosition > 0) {
                                            Application.APP.get()!!.sentEvent(
                                                "ChefTalk_PostDetail_ChefApp_900074",
                                                "CancelVote",
                                                ("AA::帖子详情:"
                                                        + "推荐更多-评论_B::帖子:"
                                                        + (if (StringUtil.isEmpty(commentAdapter.postBo?.title)) "" else commentAdapter.postBo?.title)
                                                        + "_C::" + commentAdapter.postBo?.id
                                                        + "_D::" + "_E::_F::"
                                                        + if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else ""))
                                        } else {
                                            Application.APP.get()!!.sentEvent(
                                                "ChefTalk_PostDetail_ChefApp_900074",
                                                "CancelVote",
                                                ("A::帖子详情-评论"
                                                        + "_B::帖子:"
                                                        + (if (StringUtil.isEmpty(commentAdapter.postBo?.title)) "" else commentAdapter.postBo?.title)
                                                        + "_C::" + commentAdapter.postBo?.id
                                                        + "_D::" + "_E::_F::"
                                                        + if (!StringUtil.isEmpty(item.commentPostBo[position].aid)) item.commentPostBo[position].aid else ""))
                                        }
                                        // Un-praising lowers the stored count by one and restores
                                        // the neutral colour and the unliked icon.
                                        commentAdapter.data[position].praiseNumbers = commentAdapter.data[position].praiseNumbers - 1
                                        (view as TextView).text = convertNumToStrUnit(
                                            commentAdapter.data[position].praiseNumbers,
                                            null
                                        )
                                        (view as TextView).setTextColor(itemView.context.getColor(R.color.color_1C1C1E))
                                        (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            R.mipmap.ico_dianzan,
                                            0,
                                            0,
                                            0
                                        )
                                    }
                                }
                            }

                        })
                    }
                }
            }
        }
        // Long-press hands the comment to the comment adapter's `longClick`; returning false
        // leaves the event unconsumed.
        commentAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            commentAdapter.longClick(commentAdapter.data[position])
            false
        }
        // Binds a one-row, non-shimmering placeholder to the comment list, and `show()` in the
        // builder already displays it. The branch below keeps it only while `showSkeleton` is set;
        // otherwise `hide()` swaps the real comment adapter back in.
        skeletonScreen = Skeleton.bind(itemView.findViewById<RecyclerView>(R.id.commentRecycler))
            .adapter(commentAdapter)
            .shimmer(false)
            .frozen(false)
            .count(1)
            .load(R.layout.skeleton_post_comment_item)
            .show()
        if (item.postBo!!.showSkeleton){
            skeletonScreen?.show()
        }else{
            skeletonScreen?.hide()
        }
        (itemView.findViewById<View>(R.id.top_layout) as AppBarLayout).setVisibility(if (holder.layoutPosition == 0) View.GONE else View.VISIBLE)
        (itemView.findViewById<View>(R.id.tv_separate) as TextView).setVisibility(if (holder.layoutPosition == 0) View.VISIBLE else View.GONE)
        if (holder.layoutPosition > 0 &&item.postBo!!.avatar != null){
            ZR.setCircleImage(itemView.findViewById<View>(R.id.rv_userIcon) as ImageView, item.postBo!!.avatar, -1)
        }
        // The avatar beside the comment input is the logged-in user's, read from stored
        // preferences rather than from the post.
        ZR.setCircleImage(itemView.findViewById<View>(R.id.currentUserAvatar) as ImageView, ZPreference.getUser()?.avatar, -1)
        // The same badge image fills both the medal view and the celebrity-level view.
        if (item.postBo!!.identifyChefImg != null){
            ImageLoader.displayImage(item.postBo!!.identifyChefImg, itemView.findViewById<View>(R.id.iv_medalImg) as ImageView?)
            ImageLoader.displayImage(
                item.postBo!!.identifyChefImg,
                itemView.findViewById<View>(R.id.iv_celebrity_level) as ImageView
            )
        }
        if (item.postBo!!.levelImg != null){
            ImageLoader.displayImage(
                item.postBo!!.levelImg,
                itemView.findViewById<View>(R.id.iv_gradeImage) as ImageView
            )
        }
        // Nickname, title and content are set only when non-null; otherwise the recycled view
        // keeps whatever text it already had.
        if (item.postBo!!.nickname != null) (itemView.findViewById<View>(R.id.tv_userName) as TextView).text = item.postBo!!.nickname
        // Time formatting is wrapped so an exception from `getCommentTime` is printed and the bind
        // continues; an empty `createTime` shows an empty string.
        try {
            (itemView.findViewById<View>(R.id.tv_createTime) as TextView).text = if (!StringUtil.isEmpty(item.postBo?.createTime)) ZR.getCommentTime(item.postBo?.createTime) else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (itemView.findViewById<View>(R.id.tv_attention) as TextView).visibility =
            if (item.postBo!!.isChef == 1) View.INVISIBLE else View.VISIBLE
        (itemView.findViewById<View>(R.id.tv_attention_chef) as TextView).visibility = if (item.postBo!!.isChef == 0) View.GONE else View.VISIBLE
        // Viewing your own post, or a post whose author identity is 2, hides both buttons.
        // Otherwise `isChef` 0 shows only the plain button, 1 shows only the chef one, and any
        // other value leaves both visible from the first pass.
        if (ZPreference.getUserId() != item.postBo!!.aid && item.postBo!!.identity != 2
        ) {
            if (item.postBo!!.isChef == 0) {
                (itemView.findViewById<View>(R.id.tv_attention) as TextView).visibility =
                    View.VISIBLE
            } else {
                (itemView.findViewById<View>(R.id.tv_attention_chef) as TextView).visibility =
                    View.VISIBLE
            }
        } else {
            (itemView.findViewById<View>(R.id.tv_attention) as TextView).visibility = View.GONE
            (itemView.findViewById<View>(R.id.tv_attention_chef) as TextView).visibility = View.GONE
        }
        (itemView.findViewById<View>(R.id.tv_attention_chef) as TextView).isSelected = item.postBo!!.isFollow == 1
        (itemView.findViewById<View>(R.id.tv_attention_chef) as TextView).setText(if (item.postBo!!.isFollow == 0) "关注" else "已关注")
        (itemView.findViewById<View>(R.id.tv_attention) as TextView).isSelected = item.postBo!!.isFollow == 1
        (itemView.findViewById<View>(R.id.tv_attention) as TextView).setText(if (item.postBo!!.isFollow == 0) "关注" else "已关注")
        // Reset to visible on each bind, because the no-media case further down hides this area,
        // and recycled views would otherwise keep it hidden.
        itemView.findViewById<View>(R.id.top_contentLayout).visibility = View.VISIBLE
        val videoId = item.postBo!!.videoId
        // The preference JSON is parsed into the shared map only while the map is empty, so one
        // successful load serves all later binds; empty JSON leaves the map empty and is read
        // again next time.
        if (videoIdMapCacheMap.isEmpty()) {
            val json = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "")
            if (!TextUtils.isEmpty(json)) {
                val type = object: TypeToken<MutableMap<String?, String?>?>() {}.type
                videoIdMapCacheMap.putAll(Gson().fromJson(json, type))
            }
        }
        // A null or empty `videoId` leaves the key empty, so the media choice below then depends
        // on `pvideos` alone.
        var cacheGoPath = ""
        if (!TextUtils.isEmpty(videoId)) {
            cacheGoPath = videoId!!
        }
        val videoPath = videoIdMapCacheMap[cacheGoPath]
        // Evaluated as (`pvideos` non-null and non-empty) or (`videoId` present); either shows the
        // video area and hides the banner and its page counter.
        if (item.postBo!!.pvideos != null && !item.postBo!!.pvideos
                .isEmpty() || !TextUtils.isEmpty(cacheGoPath)
        ) {
            itemView.findViewById<View>(R.id.video_layout).visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.img_banner) as Banner).visibility = View.GONE
            (holder.itemView.findViewById<View>(R.id.tv_count) as TextView).visibility = View.GONE
        } else {
            // Image path: the banner is shown, and only when there are no images is the whole top
            // area hidden.
            itemView.findViewById<View>(R.id.video_layout).visibility = View.GONE
            (itemView.findViewById<View>(R.id.img_banner) as Banner).visibility = View.VISIBLE
            if (item.postBo!!.imagesList != null && item.postBo!!.imagesList!!
                    .isNotEmpty()
            ) {
                val banner = itemView.findViewById<View>(R.id.img_banner) as Banner
                val params = itemView.findViewById<View>(R.id.img_banner).layoutParams
                // 多张图片时高度按屏幕宽度缩放，单张图片时为正方形
                if (item.postBo!!.imagesList!!.size > 1) {
                    // With several images the height is the screen width scaled by the factor
                    // shown, e.g. 1080 px wide gives (1080 × 0.8133…).toInt() = 878 px; a single
                    // image gets 1080 × 1080.
                    params.height = (ScreenUtils.getWidth(banner.context) * 0.8133333333333334).toInt()
                } else {
                    params.height = ScreenUtils.getWidth(banner.context)
                }
                params.width = ScreenUtils.getWidth(banner.context)
                itemView.findViewById<View>(R.id.img_banner).layoutParams = params
                // Several images: page counter and indicator dots, with adapter reuse decided by
                // the check below.
                if (item.postBo!!.imagesList!!.size > 1) {
                    (holder.itemView.findViewById<View>(R.id.tv_count) as TextView).visibility = View.VISIBLE
                    banner.setIndicatorNormalResId(R.drawable.default_indicator_normal);
                    banner.setIndicatorSelectResId(R.drawable.default_indicator_select);
                    // The pager adapter is replaced when its page count differs from the image
                    // count or the banner last showed other images. A recycled banner showing the
                    // same images keeps its existing adapter.
                    if (banner.viewPager.adapter?.count != item.postBo?.imagesList?.size || banner.getTag(R.id.img_banner) != item.postBo?.imagesList)
                        banner.setAdapter(ShortcutPagerAdapter(item.postBo?.imagesList as MutableList<String>));
                    // The tag stores the list just shown; Kotlin `!=` on lists compares contents,
                    // so a different list holding the same URLs counts as the same images.
                    banner.setTag(R.id.img_banner, item.postBo?.imagesList)
                    (holder.itemView.findViewById<View>(R.id.tv_count) as TextView).text = ((banner.viewPager.currentRealItem + 1).toString() + "/" + item.postBo!!.imagesList!!.size).toString()
                    // Only `onPageSelected` does work, updating the counter as the user swipes.
                    banner.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        }

                        override fun onPageSelected(position: Int) {
                            (holder.itemView.findViewById<View>(R.id.tv_count) as TextView).text =
                                (banner.viewPager.currentRealItem + 1).toString() + "/" + item.postBo!!.imagesList!!.size
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    });
                    (itemView.findViewById<View>(R.id.img_banner) as Banner).setOnClickListener {
                        val abTestValue = StringUtil.getAbTestValue()
                        Application.APP.get()!!
                            .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                "Click_Post", "A::帖子详情:" + "推荐更多-" + abTestValue + "_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id
                                        + "_D::" + holder.layoutPosition + "_E::"
                                        + "_F::"
                                        + (if (!StringUtil.isEmpty(item.postBo!!.aid)) item.postBo!!.aid else "") + "_G::"
                                        + "帖子图片点击")
                    }
                } else {
                    (holder.itemView.findViewById<View>(R.id.tv_count) as TextView).visibility = View.GONE
                    // A single image goes through `autoReady` with a loader that passes the path's
                    // string form to `ImageLoader`; a tap sends the click event and opens the
                    // preview.
                    banner.autoReady(item.postBo?.imagesList, object : IBannerImageLoader {
                        override fun displayImage(context: Context, imageView: ImageView, path: Any?) {
                            ImageLoader.displayImage(path.toString(), imageView)
                        }
                    }) { position, o ->
                        if (holder.layoutPosition > 0) {
                            val abTestValue = StringUtil.getAbTestValue()
                            Application.APP.get()!!
                                .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                    "Click_Post", "A::帖子详情:" + "推荐更多-" + abTestValue + "_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id
                                            + "_D::" + holder.layoutPosition + "_E::"
                                            + "_F::"
                                            + (if (!StringUtil.isEmpty(item.postBo!!.aid)) item.postBo!!.aid else "") + "_G::"
                                            + "帖子图片点击")
                        } else {
                            Application.APP.get()!!
                                .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                                    "Click_Post", "A::帖子详情:"
                                            + "_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id
                                            + "_D::" + "_E::" + "_F::"
                                            + (if (!StringUtil.isEmpty(item.postBo!!.aid)) item.postBo!!.aid else "") + "_G::" + "帖子图片点击")
                        }
                        // Opens a full-screen preview of all the post's images at the tapped
                        // index, always loading the original images.
                        ImagePreview
                            .instance
                            .setContext(banner.context)
                            .setIndex(position)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setImageList(item.postBo!!.imagesList as MutableList<String>)
                            .start()
                    }
                }
            } else {
                // No video and no images: the whole top content area and the banner are hidden.
                itemView.findViewById<View>(R.id.top_contentLayout).visibility = View.GONE
                (itemView.findViewById<View>(R.id.img_banner) as Banner).visibility = View.GONE
            }
        }

        //标题
        if (item.postBo!!.title != null) (itemView.findViewById<View>(R.id.tv_postTitle) as TextView).text = item.postBo!!.title
        //内容
        if (item.postBo!!.content != null) (itemView.findViewById<View>(R.id.tv_postContent) as TextView).text = item.postBo!!.content

        //收藏
        (itemView.findViewById<View>(R.id.tvFavorite) as TextView).text =
            if ((item.postBo!!.isCollection!! > 0)) "已收藏" else "收藏"
        // Favourited state (`isCollection` above 0) picks the highlight colour and the filled
        // icon; otherwise the neutral colour and the outline icon. The comment and like counters
        // that follow show a word label when the count is 0.
        if ((item.postBo!!.isCollection!! > 0)) {
            (itemView.findViewById<View>(R.id.tvFavorite) as TextView).setTextColor(
                ArmsUtils.getColor(itemView.context, R.color.color_FCB351)
            )
            (itemView.findViewById<View>(R.id.tvFavorite) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_collected,
                0,
                0,
                0
            )
        } else {
            (itemView.findViewById<View>(R.id.tvFavorite) as TextView).setTextColor(
                ArmsUtils.getColor(itemView.context, R.color.color_1C1C1E)
            )
            (itemView.findViewById<View>(R.id.tvFavorite) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_collection,
                0,
                0,
                0
            )
        }

        //评论数量
        (itemView.findViewById<View>(R.id.tvComment) as TextView).text =
            if (item.postBo!!.commentNum!! > 0) convertNumToStrUnit(item.postBo!!.commentNum!!, null) else "评论"
        //点赞数量
        (itemView.findViewById<View>(R.id.tvThumbUp) as TextView).text =
            if (item.postBo!!.praiseNum!! > 0) convertNumToStrUnit(item.postBo!!.praiseNum!!, null) else "点赞"
        //点赞状态
        if (item.postBo!!.isPraise!! > 0) {
            (itemView.findViewById<View>(R.id.tvThumbUp) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.thumb_up_selected, 0, 0, 0)
            (itemView.findViewById<View>(R.id.tvThumbUp) as TextView).setTextColor(itemView.context.getColor(R.color.color_FCB351))
        } else {
            (itemView.findViewById<View>(R.id.tvThumbUp) as TextView).setTextColor(itemView.context.getColor(R.color.color_1C1C1E))
            (itemView.findViewById<View>(R.id.tvThumbUp) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0)
        }
        // The view-all link appears only when there are more than 5 comments; its text fills the
        // count into the template's `%s`, e.g. 12 comments give the template with 12 in place.
        val tvViewCommentsLayout = itemView.findViewById<TextView>(R.id.tv_viewComments)
        tvViewCommentsLayout.visibility = if (item.postBo!!.commentNum!! > 5) View.VISIBLE else View.GONE
        tvViewCommentsLayout.text = convertNumToStrUnit(
            item.postBo!!.commentNum!!, "查看全部%s条评论"
        )
        listCommentPostBo.clear()
        // Copies the item's comments into the nested adapter's list; with none, the nested adapter
        // shows the empty-comment layout instead.
        if (item.commentPostBo != null && item.commentPostBo.isNotEmpty()) {
            listCommentPostBo.addAll(item.commentPostBo!!)
            commentAdapter.notifyDataSetChanged()
        } else {
            commentAdapter.setEmptyView(R.layout.empty_comment)
            commentAdapter.notifyDataSetChanged()
        }

        /*话题标签、厨我卡片、名厨卡片数据项*/
        val listSubjectAndCircle = ArrayList<PostDetailsSubAndCircle>()
        //一：话题标签
        itemView.findViewById<TagFlowLayout>(R.id.tagFlow).visibility = View.GONE
        // Both chef cards start hidden on every bind and are shown again only by the `isChef`
        // block at the end.
        itemView.findViewById<View>(R.id.chefCard_lin).visibility = View.GONE
        itemView.findViewById<View>(R.id.llCelebrityChefCard).visibility = View.GONE
        // Each topic of the post becomes one tag entry with no circle; the flow layout is shown
        // only when at least one topic exists.
        if (item.postBo!!.subject != null && item.postBo!!.subject.isNotEmpty()) {
            itemView.findViewById<TagFlowLayout>(R.id.tagFlow).visibility = View.VISIBLE
            for (subject in item.postBo!!.subject) {
                listSubjectAndCircle.add(PostDetailsSubAndCircle(subject, null))
            }
        }
        // Old tag views are cleared before a new adapter is set; each tag is a plain `TextView`
        // showing the topic title, falling back to the circle title.
        itemView.findViewById<TagFlowLayout>(R.id.tagFlow).removeAllViews()
        itemView.findViewById<TagFlowLayout>(R.id.tagFlow).adapter = object : TagAdapter<PostDetailsSubAndCircle>(listSubjectAndCircle) {
            override fun getView(parent: FlowLayout, position: Int, t: PostDetailsSubAndCircle): View {
                val tagView = TextView(itemView.context)
                tagView.text = t.subject?.title ?: t.circle?.title
                return tagView
            }
        }
        // A tapped tag opens its circle or its topic. A tag carrying both runs both blocks, and
        // returning true consumes the tap.
        itemView.findViewById<TagFlowLayout>(R.id.tagFlow).setOnTagClickListener { view, position, parent ->
            val finalSubjectURI = listSubjectAndCircle[position].circle
            if (finalSubjectURI != null) {
                // `context` here is the adapter's own context property, also used for the intent's
                // target class.
                val context = context
                val intent = Intent()
                if (holder.layoutPosition > 0) {
                    Application.APP.get()!!
                        .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                            "Click", "A::帖子详情:推荐更多_B::帖子:"+(if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::"+ item.postBo!!.id
                                    + "_D::"+ "_E::"+ "_F::"+ (if (StringUtil.isEmpty(item.postBo!!.aid)) "" else item.postBo!!.aid) + "_G::"+ (if (StringUtil.isEmpty(finalSubjectURI.title)) "" else finalSubjectURI.title)
                                    + ':'.toString()+ finalSubjectURI.id + ":圈子详情点击")
                } else {
                    Application.APP.get()!!
                        .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                            "Click", "A::帖子详情_B::帖子:"+(if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::"+ item.postBo!!.id
                                    + "_D::"+ "_E::"+ "_F::"+ (if (StringUtil.isEmpty(item.postBo!!.aid)) "" else item.postBo!!.aid) + "_G::"+ (if (StringUtil.isEmpty(finalSubjectURI.title)) "" else finalSubjectURI.title)
                                    + ':'.toString()+ finalSubjectURI.id + ":圈子详情点击")
                }
                intent.setClass(this@RecommendAdapter.context, CircleDetailActivity::class.java)
                // The circle id is passed as `CONDITION` to the circle detail screen.
                intent.putExtra("CONDITION", finalSubjectURI.id)
                context.startActivity(intent)
            }
            val finalLinkURI = listSubjectAndCircle[position].subject
            if (finalLinkURI != null) {
                if (holder.layoutPosition > 0) {
                    Application.APP.get()!!
                        .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                            "Click", "A::帖子详情:推荐更多_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id
                                    + "_D::" + "_E::"
                                    + "_F::" + (if (StringUtil.isEmpty(item.postBo!!.aid)) "" else item.postBo!!.aid) + "_G::" + (if (StringUtil.isEmpty(finalLinkURI.title)) "" else finalLinkURI.title)
                                    + ':'.toString() + finalLinkURI.id + ":话题详情点击")
                } else {
                    Application.APP.get()!!
                        .sentEvent("ChefTalk_PostDetail_ChefApp_900074",
                            "Click", "A::帖子详情_B::帖子:" + (if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title) + "_C::" + item.postBo!!.id
                                    + "_D::" + "_E::"
                                    + "_F::" + (if (StringUtil.isEmpty(item.postBo!!.aid)) "" else item.postBo!!.aid) + "_G::" + (if (StringUtil.isEmpty(finalLinkURI.title)) "" else finalLinkURI.title)
                                    + ':'.toString() + finalLinkURI.id + ":话题详情点击")
                }
                // Topics with status `MARKETING` or `MARKETEXPIRE` follow their own `linkType` and
                // `link` through `JumpUtil`; every other topic opens the topic detail screen with
                // `TOPIC_ID`.
                if (("MARKETING" == finalLinkURI.status || "MARKETEXPIRE" == finalLinkURI.status)
                ) {
                    JumpUtil.judgeJump(view, finalLinkURI.linkType, finalLinkURI.link, "")
                } else {
                    val context = context
                    val intent = Intent()
                    intent.setClass(this@RecommendAdapter.context, HuaTiXiangQingActivity::class.java)
                    intent.putExtra("TOPIC_ID", finalLinkURI.id)
                    context.startActivity(intent)
                }
            }
            true
        }
        // The famous-chef card appears only when `isChef` is 1 and chef data exists. Each icon and
        // label is hidden when its field is empty, so an empty `canteen`, for example, hides both
        // its icon and its name.
        if (item.postBo!!.isChef == 1) {
            if (item.postBo!!.famousChef != null) {
                val famousChef = item.postBo!!.famousChef
                itemView.findViewById<View>(R.id.chefCard_lin).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.llCelebrityChefCard).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivCanteenNameIcon).visibility = if (StringUtil.isEmpty(famousChef?.canteen)) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_canteen_name).visibility = if (StringUtil.isEmpty(famousChef?.canteen)) View.GONE else View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivTitleIcon).visibility = if (famousChef?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivCookIcon).visibility = if (StringUtil.isEmpty(famousChef?.cookFeature)) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_cook_feature).visibility = if (StringUtil.isEmpty(famousChef?.cookFeature)) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_canteen_tag).visibility = (
                        if (StringUtil.isEmpty(famousChef?.canteenTag)) View.GONE else View.VISIBLE)
                //昵称
                if (!StringUtil.isEmpty(famousChef?.name)) itemView.findViewById<TextView>(R.id.tv_celebrity_name).text = famousChef?.name
                //头像
                if (!StringUtil.isEmpty(famousChef?.avatar)) ZR.setCircleImage(itemView.findViewById<View>(R.id.iv_celebrity_header) as ImageView?, famousChef?.avatar, -1)
                //食堂
                if (!StringUtil.isEmpty(famousChef?.canteen)) itemView.findViewById<TextView>(R.id.tv_canteen_name).text = famousChef?.canteen
                // The canteen tag is wrapped in square brackets, so "North" is shown as "[North]".
                if (!StringUtil.isEmpty(famousChef?.canteenTag)) itemView.findViewById<TextView>(R.id.tv_canteen_tag).text = "[" + famousChef?.canteenTag + "]"
                if (!StringUtil.isEmpty(famousChef?.cookFeature)) itemView.findViewById<TextView>(R.id.tv_cook_feature).text = famousChef?.cookFeature
                // All three title views are hidden first, so a chef with fewer titles than the
                // previous occupant of this recycled view shows no stale ones.
                itemView.findViewById<TextView>(R.id.tv_canteen_title).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_canteen_title2).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_canteen_title3).visibility = View.GONE
                val title = famousChef?.title
                if (title != null) {
                    // Only the first three titles fill the three title views. Further entries are
                    // ignored, and empty ones leave their view hidden.
                    for (i in title.indices) {
                        when (i) {
                            0 -> if (!StringUtil.isEmpty(title[i])) {
                                itemView.findViewById<TextView>(R.id.tv_canteen_title).text = title[i]
                                itemView.findViewById<TextView>(R.id.tv_canteen_title).visibility = View.VISIBLE
                            }
                            1 -> if (!StringUtil.isEmpty(title[i])) {
                                itemView.findViewById<TextView>(R.id.tv_canteen_title2).text = title[i]
                                itemView.findViewById<TextView>(R.id.tv_canteen_title2).visibility = View.VISIBLE
                            }
                            2 -> if (!StringUtil.isEmpty(title[i])) {
                                itemView.findViewById<TextView>(R.id.tv_canteen_title3).text = title[i]
                                itemView.findViewById<TextView>(R.id.tv_canteen_title3).visibility = View.VISIBLE
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepares a player view: hides its title-bar back button and text, keeps the screen on, and
     * routes the screen-mode button to `videoDialog`. It sets caching options, the orange theme,
     * looping, autoplay, error logging and aspect-fit scaling. A null view is ignored.
     */
    fun initAliyunPlayerView(mAliyunVodPlayerView: AliyunVodPlayerView?) {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.mControlView.mTitlebarBackBtn.visibility = View.GONE
            mAliyunVodPlayerView.mControlView.mTitlebarText.visibility = View.GONE
            mAliyunVodPlayerView.setKeepScreenOn(true)
            // The fullscreen button does nothing until `setPlaySource` has created `videoDialog`.
            // When it works, the dialog opens at the inline player's current position and the
            // inline player pauses.
            mAliyunVodPlayerView.mControlView.mScreenModeBtn.setOnClickListener { view: View? ->
                if (videoDialog != null) {
                    videoDialog!!.show()
                    videoDialog!!.seekTo(mAliyunVodPlayerView.mControlView.videoPosition)
                    mAliyunVodPlayerView.pause()
                }
            }
            // Passes the caching settings to the player with `false` as the first argument, along
            // with a directory under external storage and the two limits shown.
            mAliyunVodPlayerView.setPlayingCache(
                false,
                Environment.getExternalStorageDirectory().absolutePath + "/test_save_cache",
                60 * 60,
                300
            )
            mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange)
            mAliyunVodPlayerView.setCirclePlay(true)
            mAliyunVodPlayerView.setAutoPlay(true)
            // Playback errors are only logged as code followed by message, with no change to the
            // UI.
            mAliyunVodPlayerView.setOnErrorListener { errorInfo: ErrorInfo ->
                Logger.d(errorInfo.code.toString() + errorInfo.msg)
            }
            mAliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        }
    }

    /**
     * Shows the player and loads `path` as a URL source, then builds a fullscreen `VideoDialog`
     * for the same path. On dismiss the inline player seeks to the dialog's position, mirroring
     * the inline-to-dialog seek in `initAliyunPlayerView`.
     */
    fun setPlaySource(mAliyunVodPlayerView: AliyunVodPlayerView, path: String) {
        mAliyunVodPlayerView.visibility = View.VISIBLE
        val urlSource = UrlSource()
        urlSource.uri = path
        mAliyunVodPlayerView.setLocalSource(urlSource)
        val videoDialog = VideoDialog(mAliyunVodPlayerView.context, path)
        videoDialog.setOnDismissListener { mAliyunVodPlayerView.seekTo(videoDialog.getVideoPosition()) }
        // Stored adapter-wide, so the most recent call decides which video every screen-mode
        // button opens.
        this.videoDialog = videoDialog
    }

    /**
     * Only logs which layout position left the window; playback and row state are left as they
     * are.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Logger.i("item消失", "第" + holder.layoutPosition + "个消失")
    }
}
