/*
 * Shows one tab of a community feed: it pages post lists from the server, mixes ads into them and
 * lets the user like, save, comment on, share or report posts. A lazily built adapter carries
 * every click handler. Pull, load-more and EventBus refresh requests go through startLoad, which
 * picks the recommend or tag-content API by the tab name. The response callbacks and getAdListApi
 * both lead into listSort, which moves the new posts out of myList into recommendList with ads
 * spaced between them. A post edited on the detail screen comes back through EventBus and replaces
 * the row that was last opened.
 */
package com.evvotia.cheftalk.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.UserActivity
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg
import com.evvotia.cheftalk.adapter.TabDiscoverAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.CommentPostBo
import com.evvotia.cheftalk.bean.RefreshEvent
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.BottomDialog
import com.evvotia.cheftalk.dialog.BottomFeckDialog
import com.evvotia.cheftalk.dialog.QuestionDetailShareDialog
import com.evvotia.cheftalk.fragment.base.ZBaseFragment
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.PostBo
import com.evvotia.cheftalk.resp.QuestionDetail
import com.evvotia.cheftalk.resp.RecommendTabBean
import com.evvotia.cheftalk.resp.RemmendProductList
import com.evvotia.cheftalk.resp.ShowAdCoverBo
import com.evvotia.cheftalk.resp.base.PageBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.KeyboardStateObserver
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.RecycleViewDivider
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.convertCountToStrUnit
import com.evvotia.cheftalk.util.convertNumToStrUnit
import java.io.Serializable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscoverFragment : ZBaseFragment() {
    /**
     * Tab title read from the arguments in initView; startLoad and onRefresh compare it with "推荐"
     * to choose the recommend behaviour, and every analytics label embeds it.
     */
    var mTagName: String = ""
    /**
     * Event category passed to every sentEvent call in this fragment; onPause adds "::" and the
     * tab name to it.
     */
    val mCategory = "ChefTalk_Community_ChefApp_900074"

    companion object {
        val qbTagName = "tagName"
        val qbTagId = "tagId"

        /**
         * Arguments set here are read back in two places: the name in initView and the id in
         * startLoad, where a missing argument becomes an empty string.
         */
        fun newInstance(tagName: String, tagId: Int): Fragment {
            val fragment = DiscoverFragment()
            val args = Bundle()
            args.putString(qbTagName, tagName)
            args.putInt(qbTagId, tagId)
            fragment.setArguments(args)
            return fragment
        }
    }

    var isNotData = false//瀑布流是否已经完全加载
    var isRefresh = false//是否刷新

    /**
     * Adapter position of the post last opened in PostDetailsActivity; onSignEvent(PostBo) writes
     * the returned post into this row.
     */
    var clickIndex = 0

    /**
     * recommendList is the list shown by the adapter, while myList holds the latest page waiting
     * for listSort, which empties it once the posts are merged.
     */
    var recommendList = ArrayList<RecommendTabBean>()
    var myList = ArrayList<RecommendTabBean>()

    /**
     * Built on first use so that mTagName and the click listeners are ready before initView
     * attaches it to the RecyclerView; all child-view clicks go through the single when block
     * below.
     */
    val tabDiscoverAdapter: TabDiscoverAdapter by lazy {
        TabDiscoverAdapter(recommendList, mTagName).apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.getId()) {
                    // Sends the post's current isCollection value as favoriteStatus, so the server
                    // can toggle it; the tapped TextView is passed to the callback to show the new
                    // state.
                    R.id.tvGuanzhuFragmentFavorite -> {
                        //点击，调用收藏或取消收藏的方法
                        val textView = view as TextView
                        ZR.isLogin(mContext) {
                            val param = ZR.getDataMap()
                            param["contentId"] = data[position].postBo?.id
                            param["createdFrom"] = 1
                            param["toAid"] = data[position].postBo?.aid
                            param["favoriteStatus"] = data[position].postBo?.isCollection
                            APIClient.getInstance().apiInterface.collectTopic(param)
                                .enqueue(TabDiscoverCollectCallBack(this@apply, position, this@DiscoverFragment, textView))
                        }
                    }

                    /**
                     * 点赞
                     */
                    R.id.tvGuanzhuFragmentThumbUp -> if (data[position].postBo != null) {
                        val textView = view as TextView
                        // Stores the original praiseNum only the first time a given row is liked,
                        // so repeated taps on the same row keep the count from before the first
                        // tap; startLoad resets both values to -1.
                        if (savePosition != position) {
                            praiseCount = data[position].postBo!!.praiseNum
                            savePosition = position
                        }
                        ZR.isLogin(mContext) {
                            val param = ZR.getDataMap()
                            param["contentId"] = data[position].postBo?.id
                            param["createdFrom"] = 1
                            param["toAid"] = data[position].postBo?.aid
                            param["praiseStatus"] = data[position].postBo?.isPraise
                            APIClient.getInstance().praiseTopic(
                                param,
                                TabDiscoverPraiseCallBack(this@apply, position, this@DiscoverFragment, textView)
                            )
                        }
                    }

                    /**
                     * 弹出评论弹窗
                     */
                    R.id.community_list_reply -> {
                        val data = data[position].postBo
                        if (data != null) {
                            // A post that already has comments opens the detail screen directly;
                            // one with none gets an inline comment dialog after a login check.
                            if (data.commentNum > 0) {
                                // Setting clickIndex and isClick lets onSignEvent(PostBo) copy the
                                // updated post back into this row when the detail screen posts it.
                                clickIndex = position
                                isClick = true
                                val intent = Intent()
                                val abTest = StringUtil.getAbTestValue(data.abTest)
                                // Label layout shared by all events here: A holds tab name and
                                // AB-test value, B the title, C the post id, D the position and F
                                // the author aid, with an empty title or aid replaced by "".
                                Application.APP.get()
                                    ?.sentEvent(
                                        mCategory,
                                        "Comment",
                                        "A::社区:" + mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(data.title)) "" else data.title) + "_C::" + data.id + "_D::" + position + "_E::_F::" + if (StringUtil.isEmpty(
                                                data.aid
                                            )
                                        ) "" else data.aid
                                    )
                                intent.setClass(mContext, PostDetailsActivity::class.java)
                                intent.putExtra("TOPIC_ID", data.id as Serializable)
                                intent.putExtra(CONST.IntentKey.POSTBOKEY, data)
                                intent.putExtra("commentClick", 1)
                                startActivity(intent)
                            } else {
                                ZR.isLogin(view.context) {
                                    val abTest = StringUtil.getAbTestValue(this@apply.data[position].postBo?.abTest)
                                    Application.APP.get()?.sentEvent(
                                        mCategory,
                                        "Comment",
                                        "A::社区:" + mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(
                                                this@apply.data[position].postBo?.title
                                            )
                                        ) "" else this@apply.data[position].postBo?.title) + "_C::" + this@apply.data[position].postBo?.id + "_D::" + position + "_E::_F::" + if (StringUtil.isEmpty(
                                                this@apply.data[position].postBo?.aid
                                            )
                                        ) "" else this@apply.data[position].postBo?.aid
                                    )
                                    // A new BottomDialog is built for each tap and stored in
                                    // commentDialog so that the keyboard listener in onViewCreated
                                    // can dismiss it.
                                    commentDialog = BottomDialog(view.context)
                                    commentDialog?.setCanceledOnTouchOutside(true)
                                    commentDialog?.setContentView(R.layout.dialog_add_tag)
                                    //评论输入框
                                    val editText = commentDialog?.findViewById<EditText>(R.id.edit_text)
                                    //发送按钮
                                    val sendButton = commentDialog?.findViewById<Button>(R.id.confirm_bt)
                                    // Any unsent draft for this post, kept in the app-wide input
                                    // cache under "post_detail_" plus the post id, is restored
                                    // into the input box.
                                    val cached = Application.APP.get()!!.mInputCache["post_detail_" + data.id]
                                    editText?.setText(cached)
                                    sendButton?.setOnClickListener { v ->
                                        Application.APP.get()!!.mInputCache["post_detail_" + data.id] = ""
                                        val manager =
                                            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        manager.hideSoftInputFromWindow(editText?.windowToken, 0)
                                        ZR.hideSoftkeyboard(ZActivityManager.getInstance().currentActivity)
                                        ZR.hideSoftkeyboard(ZActivityManager.getInstance().currentActivity, editText)
                                        // An empty input only shows a toast and keeps the dialog
                                        // open, so the user can keep typing.
                                        if (StringUtil.isEmpty(editText?.text)) {
                                            ZToast.toast("请输入评论内容")
                                            return@setOnClickListener
                                        }
                                        commentDialog?.dismiss()
                                        val content = editText?.text.toString()
                                        val param = ZR.getDataMap()
                                        param["content"] = content
                                        param["contentId"] = data.id
                                        param["createdFrom"] = 1
                                        APIClient.getInstance().apiInterface.commentTopic(param)
                                            .enqueue(object : ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                                                override fun callBack(response: RespBody<CommentPostBo>?) {
                                                    try {
                                                        // On success the local commentNum of the row is
                                                        // raised by one and the tapped reply TextView is
                                                        // redrawn, so the list shows the new count without
                                                        // reloading.
                                                        if (!fail) {
                                                            ZToast.toast("评论成功")
                                                            val textView = view as TextView
                                                            if (this@apply.data[position].postBo != null) {
                                                                val postBo = this@apply.data[position].postBo!!
                                                                postBo.commentNum = postBo.commentNum + 1
                                                            }
                                                            data.commentNum
                                                            textView.text = convertCountToStrUnit(
                                                                this@apply.data[position].postBo!!.commentNum,
                                                                null,
                                                                ::convertNumToStrUnit
                                                            )
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            })
                                    }
                                    // Whatever text is in the box when the dialog closes is saved
                                    // under the same cache key, so reopening the dialog on the
                                    // same post brings it back; the keyboard is also hidden.
                                    commentDialog?.setOnDismissListener {
                                        Application.APP.get()!!.mInputCache["post_detail_" + data.id] =
                                            editText?.text?.toString()
                                        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                            .hideSoftInputFromWindow(editText?.windowToken, 0)
                                        ZR.hideSoftkeyboard(ZActivityManager.getInstance().currentActivity)
                                        ZR.hideSoftkeyboard(ZActivityManager.getInstance().currentActivity, editText)
                                    }
                                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                                    // Window settings are applied after show(), once the dialog
                                    // window exists, so the dialog spans the full screen width and
                                    // is only as tall as its content, with the keyboard kept
                                    // visible.
                                    commentDialog?.show()
                                    editText?.requestFocus()
                                    val window: Window? = commentDialog?.window
                                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                                    val params = WindowManager.LayoutParams()
                                    if (window != null) {
                                        params.copyFrom(window.attributes)
                                    }
                                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                                    window?.attributes = params
                                }

                            }
                        }

                    }

                    /**
                     * 点击用户头像跳到个人信息主页
                     */
                    R.id.community_list_cook_icon -> {
                        // Ad rows carry a null postBo, so taps on them are ignored here.
                        val item = data[position].postBo
                        if (item != null) {
                            // The profile screen is started from the activity ZActivityManager
                            // reports as current, not from the fragment.
                            val activity: Activity = ZActivityManager.getInstance().currentActivity
                            val abTest = StringUtil.getAbTestValue(item.abTest)
                            Application.APP.get()?.sentEvent(
                                mCategory,
                                "Click",
                                "A::社区:" + mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(item.title)) "" else item.title) + "_C::" + item.id + "_D::" + position + "_E::_F::" + (if (StringUtil.isEmpty(
                                        item.aid
                                    )
                                ) "" else item.aid) + "_G::" + "厨师头像"
                            )
                            val it = Intent(mContext, UserActivity::class.java)
                            it.putExtra("USER_ID", item.aid)
                            activity.startActivity(it)
                        }
                    }

                    /**
                     * 跳到个人信息主页
                     */
                    R.id.community_list_cook_name -> {
                        val item = data[position].postBo
                        if (item != null) {
                            val activity: Activity = ZActivityManager.getInstance().currentActivity
                            val intent = Intent(mContext, UserActivity::class.java)
                            intent.putExtra("USER_ID", item.aid)
                            activity.startActivity(intent)
                        }
                    }

                    /**
                     * 关注
                     */
                    R.id.tvPersonalSubscribe -> {
                        // Follows the post author: the author's aid goes out as followerAid, and
                        // FollowStatusCallBack gets the aid and row position so it can update the
                        // list.
                        ZR.isLogin(mContext) {
                            val aid = data[position].postBo?.aid
                            val param = ZR.getDataMap()
                            param["followerAid"] = aid
                            APIClient.getInstance().apiInterface.memberFollow(param)
                                .enqueue(FollowStatusCallBack(this@apply, position, this@DiscoverFragment, aid))
                        }
                    }

                    R.id.share_button -> {
                        //分享
                        val abTest = StringUtil.getAbTestValue(
                            data[position].postBo?.abTest
                        )
                        Application.APP.get()?.sentEvent(
                            mCategory,
                            "Click",
                            "A::社区:" + mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(
                                    data[position].postBo?.title
                                )
                            ) "" else data[position].postBo?.title) + "_C::" + data[position].postBo?.id + "_D::" + position + "_E::_F::" + if (StringUtil.isEmpty(
                                    data[position].postBo?.aid
                                )
                            ) "" else data[position].postBo?.aid + "_G::更多"
                        )
                        // The share dialog gets an empty QuestionDetail; what happens after a
                        // choice is left to DiscoverTabShareDialogListener, which gets the
                        // fragment, adapter, AB-test value and position.
                        QuestionDetailShareDialog(mContext, QuestionDetail(), DiscoverTabShareDialogListener(
                            this@DiscoverFragment,
                            this@apply, abTest, position
                        ), true).show()

                        // A second event, of type View, records that the "more" popup was shown
                        // for this post.
                        Application.APP.get()?.sentEvent(
                            mCategory,
                            "View",
                            "A::社区:" + mTagName + "-" + abTest + ":更多弹窗_B::帖子:" + (if (StringUtil.isEmpty(
                                    data[position].postBo?.title
                                )
                            ) "" else data[position].postBo?.title) + "_C::" + data[position].postBo?.id + "_D::" + position + "_E::_F::G::展示"
                        )
                    }
                }
            }
            // Tapping a whole row opens the post detail screen; ad rows have a null postBo and are
            // skipped. As with the reply button, clickIndex and isClick are set so the edited post
            // can come back through onSignEvent.
            setOnItemClickListener { _, _, position ->
                val postBo = recommendList[position].postBo
                if (postBo != null) {
                    clickIndex = position
                    isClick = true
                    var abTest = ""
                    abTest = StringUtil.getAbTestValue(
                        data[position].postBo?.abTest
                    )

                    Application.APP.get()?.sentEvent(
                        mCategory,
                        "Click_Post",
                        "A::社区:" + mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(
                                data[position].postBo?.title
                            )
                        ) "" else data[position].postBo?.title) + "_C::" + data[position].postBo?.id + "_D::" + position + "_E::_F::" + if (StringUtil.isEmpty(
                                data[position].postBo?.aid
                            )
                        ) "" else data[position].postBo?.aid + "_G::帖子详情点击"
                    )
                    val intent = Intent()
                    intent.setClass(mContext, PostDetailsActivity::class.java)
                    intent.putExtra("TOPIC_ID", postBo.id as Serializable)
                    intent.putExtra(CONST.IntentKey.POSTBOKEY, postBo)
                    startActivity(intent)
                }
            }
        }
    }
    /**
     * Shared paging state: onLoadMore and onRefresh move pageNo, RefreshEvent resets it to 1, and
     * startLoad sends it as pageNum.
     */
    val page: PageBean by lazy {
        PageBean()
    }
    var praiseCount = -1
    private var savePosition = -1
    /**
     * Resolved on first access; if the fragment is not attached at that moment a RuntimeException
     * is thrown, and after that the stored context is reused.
     */
    val mContext: Context by lazy {
        if (context == null) {
            throw RuntimeException("Context对象为null！！")
        } else {
            requireContext()
        }
    }
    var oldScroll = 0 //用来线性上移到顶部控件使用
    /**
     * True from the moment a post is opened until the matching PostBo event is applied, so stray
     * PostBo events do not overwrite rows.
     */
    var isClick = false
    /**
     * Makes the first onResume load page data, so a tab loads only when first shown and not again
     * on later resumes.
     */
    var isFirst = true
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(mContext)
    }

    /**
     * Re-sends the scroll-to-top button state on each resume, so the host shows the state that
     * fits this tab's scroll offset.
     */
    override fun onResume() {
        super.onResume()
        listenerSlideTop()
        if (isFirst) {
            isFirst = false
            startLoad(page, false)
        }
    }

    var selectedTag: KeyValue? = null
    /**
     * When true, the next ad goes after three posts instead of six; listSort sets it at the start
     * of each call and clears it once an ad is placed.
     */
    var fistAd = true
    /**
     * maxScroll is the deepest offset reached; tempMaxScroll is the running offset, the sum of all
     * dy. Scrolling down 1500, up 500 and down 200 leaves tempMaxScroll at 1200 and maxScroll at
     * 1500.
     */
    private var maxScroll = 0
    private var tempMaxScroll: Int = 0
    /**
     * Each time the tab is paused, the deepest scroll offset is sent as a Scroll event under
     * "category::tab name".
     */
    override fun onPause() {
        super.onPause()
        Logger.i("${javaClass.simpleName};onPause method;maxScroll=$maxScroll;mCategory=$mCategory::$mTagName")
        Application.APP.get()!!
            .sentEvent("$mCategory::$mTagName", "Scroll", maxScroll.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_discover, container, false)
        return view
    }

    /**
     * The keyboard observer closes an open comment dialog when the keyboard hides, and the
     * dialog's dismiss listener then saves the draft.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        //软键盘状态监听
        KeyboardStateObserver.getKeyboardStateObserver(activity)
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                }

                override fun onKeyboardHide() {
                    if (commentDialog != null && commentDialog!!.isShowing()) {
                        commentDialog!!.dismiss()
                    }
                }

            })
    }

    var commentDialog: BottomDialog? = null
    /**
     * Both views are looked up through requireView on every access, so they can only be used while
     * the fragment has a view.
     */
    private val mRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
    private val refreshTabDiscoverFragment get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)

    /**
     * adNum counts posts since the last ad and added is the index of the next unused ad in adList;
     * both carry over between listSort calls, so ad spacing continues across pages until a
     * RefreshEvent resets them.
     */
    var adNum = 0
    var added = 0
    /**
     * Running number given to FIND_BANNER and FIND_Activity ads in one listSort pass; it starts at
     * 0 on each call.
     */
    var FIND_BANNER = 0

    /**
     * Fetches the ad list with the default map; on success it replaces adList and then runs
     * listSort, while a failed call returns before any sorting.
     */
    fun getAdListApi() {
        APIClient.getInstance().apiInterface.getAdListCity(
            ZR.getDefaultMap()
        ).enqueue(object : ZCallBack<RespBody<List<ShowAdCoverBo>>>() {
            override fun callBack(resp: RespBody<List<ShowAdCoverBo>>?) {
                if (fail) return
                if (resp != null) {
                    val data = resp.data
                    if (data != null) {
                        adList.clear()
                        adList.addAll(data)
                    }
                }
                listSort()
            }
        })
    }

    val adList: ArrayList<ShowAdCoverBo> by lazy {
        ArrayList<ShowAdCoverBo>()
    }

    /**
     * Merges the pending page in myList into recommendList. Rows without a postBo are dropped, and
     * the rest get an index equal to their place among the posts. An ad is put in front of a post
     * when adNum reaches 3 for the first ad or 6 for later ones. Example with adNum at 0, ten
     * posts and three ads: the result is p0 p1 A0 p2 … p7 A1 p8 p9, leaving adNum at 2 for the
     * next call. No ad is added once adList runs out.
     */
    fun listSort() {
        if (myList.isEmpty()) return
        if (myList.size > 0) {
            fistAd = true
            FIND_BANNER = 0//重置位置index
            val cookTalkList = ArrayList<RecommendTabBean>()
            val tempList = ArrayList<RecommendTabBean>()
            // The non-null posts are copied out before myList is cleared, so myList is empty again
            // when the next page arrives.
            for (i in 0 until myList.size) {
                if (myList[i].postBo != null) {
                    tempList.add(myList[i])
                }
            }
            myList.clear()
            for (i in 0 until tempList.size) {
                adNum++
                if (fistAd && adNum == 3 && added < adList.size) {
                    // Only banner and activity ads get a FIND_BANNER index; other ad types keep
                    // their index unchanged.
                    if (adList[added].position == "FIND_BANNER" || adList[added].position == "FIND_Activity") {
                        adList[added].index = FIND_BANNER
                        FIND_BANNER++
                    }
                    cookTalkList.add(RecommendTabBean(null, adList[added], 0))
                    fistAd = false
                    added++
                    adNum = 0
                } else if (adNum == 6 && added < adList.size) {
                    if (adList[added].position == "FIND_BANNER" || adList[added].position == "FIND_Activity") {
                        adList[added].index = FIND_BANNER
                        FIND_BANNER++
                    }
                    cookTalkList.add(RecommendTabBean(null, adList[added], 0))
                    fistAd = false
                    added++
                    adNum = 0
                }
                // The index counts posts only, so ads do not move post numbering.
                tempList[i].index = i
                cookTalkList.add(tempList[i])
            }

            // On a pull-to-refresh the new rows go to the top of the list; on load-more they are
            // added at the end.
            if (isRefresh) {
                recommendList.addAll(0, cookTalkList)
            } else {
                recommendList.addAll(cookTalkList)
            }
            tabDiscoverAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Reads the tab name before anything else, since the adapter, the refresh logic and startLoad
     * all depend on it.
     */
    private fun initView() {
        mTagName = arguments?.getString(qbTagName) ?: ""

        mRecyclerView.adapter = tabDiscoverAdapter
        mRecyclerView.addItemDecoration(
            RecycleViewDivider(
                SizeUtils.dp2px(12f),
                Utils.getApp().getColor(R.color.color_F9F9F9)
            )
        )
        mRecyclerView.setNestedScrollingEnabled(true)


        refreshTabDiscoverFragment.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more moves to the next page and appends; startLoad decides which API serves
                // the tab.
                page.pageNo = page.pageNo + 1
                isRefresh = false
                startLoad(page, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // On the recommend tab a pull asks for the next page, and isRefresh makes listSort
                // put it at the top; other tabs go back to page 1. Once isNotData is set, the
                // recommend tab only shows a toast.
                if (mTagName == "推荐") {
                    if (isNotData) {
                        ZToast.toast("没有更多数据")
                    } else {
                        page.pageNo = page.pageNo + 1
                    }
                } else {
                    page.pageNo = 1
                }

                // With an empty tab name nothing is loaded; only the flags are reset.
                if (StringUtil.isEmpty(mTagName)) {
                    isRefresh = false
                    page.pageNo = 1
                } else {
                    isRefresh = true
                    startLoad(page, false)
                }
            }
        })
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is signed, so upward scrolls subtract and tempMaxScroll follows the current
                // distance from the top.
                tempMaxScroll += dy
                maxScroll = Math.max(tempMaxScroll, maxScroll)

                // oldScroll also adds up every dy and decides, in listenerSlideTop, whether the
                // host shows its scroll-to-top control.
                oldScroll += dy
                listenerSlideTop()
                Logger.i(DiscoverFragment::class.java.simpleName + "onScrolled,dy=" + dy + " tabName=" + mTagName + " maxScroll = " + maxScroll + " tempMaxScroll =" + tempMaxScroll)

            }
        })
    }


    /**
     * 滑动距离
     */
    private fun listenerSlideTop() {
        // A HomePagerSlideTopMsg with true is posted once the running offset is 2000 px or more
        // either way, and false below that; each call posts one message, on every scroll step.
        if (Math.abs(oldScroll) >= 2000) {
            EventBus.getDefault().post(HomePagerSlideTopMsg(true, 2))
        } else {
            //隐藏
            EventBus.getDefault().post(HomePagerSlideTopMsg(false, 2))
        }
    }

    private fun startLoad(page: PageBean, isShowLoading: Boolean) {

        // Once isNotData is set on the recommend tab, the refresh is ended and no-more-data is
        // shown without a network call.
        if (mTagName == "推荐") {
            if (isNotData) {
                refreshTabDiscoverFragment.finishRefresh()
                refreshTabDiscoverFragment.setNoMoreData(true)
                return
            }
        }
        // A new load clears the stored like count and row, so the next like tap records a fresh
        // base count.
        praiseCount = -1
        savePosition = -1;
        val param = ZR.getDataMap()
        /**
         * 共用
         */
        param["pageNum"] = page.pageNo
        // Recommend pages ask for 6 items; tag pages change this to 10 below.
        param["pageSize"] = 6

        if (mTagName == "推荐") {
            APIClient.getInstance().apiInterface.getListRecommend(param).enqueue(
                RecommendListCallBack(
                    isShowLoading,
                    this
                )
            )
        } else {
            (param["param"] as ArrayMap<Any, Any>)["id"] = arguments?.getInt(qbTagId)?:""
            (param["param"] as ArrayMap<Any, Any>)["title"] = mTagName
            param["pageSize"] = 10
            APIClient.getInstance().apiInterface.getListTagContent(param).enqueue(
                PostListCallBack(
                    isShowLoading,
                    this
                )
            )
        }
    }


    /**
     * After a login check, logs that the report popup was shown, then asks for report options of
     * type 1; ReportDialogCallback gets the context, the fragment and the product data to build
     * the dialog.
     */
    fun jubao(context: Context, data: RemmendProductList) {

        ZR.isLogin(context) {
            Application.APP.get()!!
                .sentEvent(
                    mCategory,
                    "View",
                    "A::举报弹窗_B::_C::_D::_E::_F::_G::View"
                )
            APIClient.getInstance()
                .getReportOption(
                    1,
                    ZR.getDataMap(),
                    ReportDialogCallback(context, this, data)
                )
        }

    }

    /**
     * After a login check, logs the feedback popup and shows a BottomFeckDialog whose listener
     * gets the fragment, the sheet and the data; the context is cast to FragmentActivity to reach
     * its fragment manager, so it must be one.
     */
    fun feedback(context: Context, data: RemmendProductList) {
        ZR.isLogin(context) {
            Application.APP.get()!!
                .sentEvent(
                    mCategory,
                    "View",
                    "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::View"
                )
            val bottomSheet = BottomFeckDialog()
            bottomSheet.setOnBottomSheetListener(FeedbackSheetListener(this@DiscoverFragment, bottomSheet, data))
            bottomSheet.show((context as FragmentActivity).supportFragmentManager, "bottomFeedBackSheet")
        }

    }


    private var returnPostBo: PostBo? = null
    /**
     * Runs on the main thread when a PostBo is posted on EventBus, such as after the detail screen
     * changes a post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignEvent(postBo: PostBo?) {
        try {
            returnPostBo = postBo
            val count = mRecyclerView.layoutManager?.getItemCount()
            // The post is only applied when a row was opened from this fragment; it replaces the
            // postBo at clickIndex and redraws the list, then isClick and the stored post are
            // cleared so one event updates one row.
            if (returnPostBo != null && isClick) {
                with(tabDiscoverAdapter) {
                    data[clickIndex].postBo = returnPostBo
                    notifyDataSetChanged()
                }
                isClick = false
                returnPostBo = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A refresh request restarts paging at page 1 and resets the ad counters, so ads are placed
     * again from the first slot as on a first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignEvent(backEvent: RefreshEvent) {
        if (backEvent.isRefresh) {
            page.pageNo = 1
            fistAd = true
            adNum = 0
            added = 0
            startLoad(page, false)
        }
    }

    /**
     * Called through the base fragment to scroll the list smoothly back to its first item.
     */
    override fun slideTop() {
        mRecyclerView?.smoothScrollToPosition(0)

    }
}
