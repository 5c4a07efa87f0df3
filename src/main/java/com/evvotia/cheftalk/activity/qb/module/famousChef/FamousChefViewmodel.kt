/*
 * Backs a list screen of famous-chef recipes and posts. It loads pages of content from the API
 * into an observable list that the RecyclerView renders through rvItems and spanSizeLookup. The
 * refresh and load-more commands set the page counter and then fetch. The fetch callback updates
 * refreshStatus, rolls the page counter back when a later page fails or comes back empty, and
 * appends item models. Those models carry onClick, which opens recipe, post or user screens or the
 * share dialog and reports the share to the server. onRecyclerViewExposure sends one impression
 * event per item.
 */
package com.evvotia.cheftalk.activity.qb.module.famousChef

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.UserActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead
import com.evvotia.cheftalk.activity.qb.util.share.EventHandler
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject
import com.evvotia.cheftalk.activity.qb.util.share.Wechat
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.ShareDialog
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.request.ShareSuccess
import com.evvotia.cheftalk.resp.ShareResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.concurrent.atomic.AtomicInteger

class FamousChefViewmodel : BaseViewModel() {

    /**
     * Both row types bind their model to binding variable 1 and choose the layout by model class.
     */
    val rvItems: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(ItemRecyclerViewModel::class.java, 1, R.layout.qb_item_recyclerview)
        map(FamousChefItemModel::class.java, 1, R.layout.famous_chef_content_item)
    }
    /**
     * The list can hold several row types, but this code only ever adds FamousChefItemModel;
     * spanSizeLookup and onRecyclerViewExposure read it by adapter position.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList<Any>()

    /**
     * Holds the page number last requested, starting at 1; it is atomic so the fetch callback can
     * roll it back with compareAndSet without undoing a refresh that reset it meanwhile.
     */
    private val pageNo = AtomicInteger(1)
    /**
     * Set to 0 when a fetch starts and 1 when any response arrives, then to 2 when a successful
     * response has no content.
     */
    val refreshStatus: ObservableInt = ObservableInt(0)

    // These item types span the full width of the two-column grid
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            var spanCount = 1
            // Matching is by simple class name, so a class from another package with the same
            // simple name also spans 2; every other type gets 1.
            val name = items[position]::class.java.simpleName
            if (name == ItemCompleteInfoTipModel::class.java.simpleName
                || name == ItemSearchModel::class.java.simpleName
                || name == ItemEmptyModel::class.java.simpleName
                || name == ItemSpaceModel::class.java.simpleName
                || name == ItemLinGanHead::class.java.simpleName
                || name == ItemRecyclerViewModel::class.java.simpleName
                || name == FamousChefItemModel::class.java.simpleName
            ) {
                spanCount = 2
            }
            return spanCount
        }
    }

    val category = "ChefTalk_FamousChefList_ChefApp_900074"
    /**
     * Passed into each FamousChefItemModel, so row clicks and header buttons arrive here keyed by
     * view id.
     */
    val onClick: (Any, View) -> Unit = { item: Any, view: View ->
        when (view.id) {
            R.id.famousChefItem -> {
                if (item is FamousChefItemModel) {
                    (Application.APP.get() as Application).sentEvent(category, if (item.data.type == 1) "Click_Recipe" else "Click_Post",
                            StringBuilder().append("A::名厨列表页_B::")
                                    .append(if (item.data.type == 1) "菜谱:" else "帖子:")
                                    .append(item.data.title)
                                    .append("_C::")
                                    .append(item.data.artId)
                                    .append("_D::")
                                    .append(item.gaIndex)
                                    .append("_E::_F::_G::")
                                    .append(if (item.data.type == 1) "菜谱详情点击" else "帖子详情点击")
                                    .toString()
                    )
                    // Only type 1 opens a recipe; every other type value, including 0, is treated
                    // as a post.
                    if (item.data.type == 1) { //跳转菜谱详情页
                        jumpToRecipe(item.data.artId, item.data.title)
                    } else { //跳转帖子详情页
                        jumpToPostDetail(item.data.artId)
                    }
                }
            }
            // The cast throws if context is null or is not an Activity.
            R.id.ib_left, R.id.ib_left1 -> (context as Activity).onBackPressed()
            R.id.ib_shared, R.id.ib_shared1 -> { //分享
                context?.let {
                    (Application.APP.get() as Application).sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::分享")
                    // The dialog returns 9999 when closed, 1 for the mini-program share, and other
                    // codes for web-page shares.
                    ShareDialog(it) { which ->
                        if (which == 9999) {
                            (Application.APP.get() as Application).sentEvent(category, "Close", "A::名厨列表:分享弹窗_B::_C::_D::_E::_F::_G::关闭")
                        } else if (which == 1) {
                            // The mini-program card image is sent as the raw bytes of the
                            // resource, not as a decoded bitmap.
                            val bitmap = context!!.resources.openRawResource(R.raw.wechat_applet_card).readBytes()
                            Wechat.shareMiniProgramForByteArray("https://community.example/api/v22/adam/get-share-path?url=packageDetail/pages/famousChef/famousChef", "名厨有好菜",
                                    "packageDetail/pages/famousChef/famousChef", bitmap, object : EventHandler {
                                override fun onResp(resp: BaseResp) {
                                    // The share is recorded on the server only for a logged-in
                                    // user; otherwise the share still happens but nothing is
                                    // reported.
                                    if (ZPreference.isLogin()) {
                                        val bean = ShareSuccess()
                                        bean.aid = ZPreference.getUserId()
                                        bean.link = "https://community.example/api/v22/adam/get-share-path?url=packageDetail/pages/famousChef/famousChef"
                                        // In this branch which is always 1, so channel is always
                                        // 1.
                                        bean.channel = if (which > 1) 2 else 1
                                        bean.module = 4
                                        APIClient.getInstance().apiInterface
                                                .shareAdd(bean)
                                                .enqueue(object : ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                                    override fun callBack(mData: RespBody<ShareResponse>?) {
                                                        try {
                                                            // A toast appears only when the call succeeded, the
                                                            // body and data are present, the message is
                                                            // non-empty and isFirst is false; exceptions are
                                                            // only printed.
                                                            if (!fail) {
                                                                if (mData != null) {
                                                                    val re = mData.data
                                                                    if (re != null && !StringUtil.isEmpty(re.toastMessage) && !re.isFirst) {
                                                                        ZToast.toast(re.toastMessage)
                                                                    }
                                                                }
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                })
                                    }
                                }
                            })
                        } else {
                            // Codes 2 to 4 map to named channels, and any other code falls back to
                            // the WeChat friend label used in the event text.
                            val channelName = when (which) {
                                2 -> "朋友圈"
                                3 -> "QQ好友"
                                4 -> "QQ空间"
                                else -> "微信好友"
                            }
                            (Application.APP.get() as Application).sentEvent(category, "Click", "A::名厨列表:分享弹窗_B::_C::_D::_E::_F::_G::${channelName}")
                            val drawable = it.resources.getDrawable(R.mipmap.plain_card)
                            // The cast throws if the drawable resource is not a bitmap.
                            val bitmap = (drawable as BitmapDrawable).bitmap
                            ShareWebPageObject.share(which, bitmap, "https://community.example/api/v22/adam/get-share-path?url=packageDetail/pages/famousChef/famousChef", "名厨有好菜", "", false) { code ->
                                if (ZPreference.isLogin()) {
                                    val bean = ShareSuccess()
                                    bean.aid = ZPreference.getUserId()
                                    bean.link = "https://community.example/api/v22/adam/get-share-path?url=packageDetail/pages/famousChef/famousChef"
                                    // For example, which 2, 3 or 4 gives channel 2, and any value
                                    // of 1 or less gives 1.
                                    bean.channel = if (which > 1) 2 else 1
                                    bean.module = 4
                                    APIClient.getInstance().apiInterface
                                            .shareAdd(bean)
                                            .enqueue(object : ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                                override fun callBack(mData: RespBody<ShareResponse>?) {
                                                    try {
                                                        if (!fail) {
                                                            if (mData != null) {
                                                                val re = mData.data
                                                                if (re != null && !StringUtil.isEmpty(re.toastMessage) && !re.isFirst) {
                                                                    ZToast.toast(re.toastMessage)
                                                                }
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            })
                                }
                            }
                        }
                    }.show()
                    (Application.APP.get() as Application).sentEvent(category, "View", "A::名厨列表:分享弹窗_B::_C::_D::_E::_F::_G::展示")
                }
            }
            R.id.cl_userIconClick -> {
                //跳转个人主页
                if (item is FamousChefItemModel) {
                    context?.let {
                        val i = Intent(it, UserActivity::class.java)
                        // The author id of the clicked item is passed as USER_ID.
                        i.putExtra("USER_ID", item.data.aid)
                        it.startActivity(i)
                    }
                }
            }
        }
    }

    val onRefreshCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onRefreshCommand method ")
        // Resetting to 1 makes the callback replace the existing chef rows instead of appending to
        // them.
        pageNo.set(1)
        refreshStatus.set(0)
        getFamousChefContentList()
    }

    val onLoadMoreCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onLoadMoreCommand method ")
        // The page is advanced before the request; the callback rolls it back if this page fails
        // or is empty.
        pageNo.getAndIncrement()
        refreshStatus.set(0)
        getFamousChefContentList()
    }

    fun getFamousChefContentList() {
        val map = ZR.getDataMap()
        map["pageSize"] = 10
        // The page is captured now so the callback knows which page this response belongs to, even
        // if pageNo changes before it arrives.
        val requestedPage = pageNo.get()
        map["pageNum"] = requestedPage
        // The shared param map is copied before tag and type are set; if the base map has no param
        // entry, param stays null and null is written back.
        val param = (map["param"] as Map<String, Any?>?)?.toMutableMap()
        param?.put("tag", 0)
        param?.put("type", 0)
        map["param"] = param

        APIClient.getInstance().apiInterface.getFamousChefContentList(map).enqueue(object : ZCallBackWithProgress<RespBody<List<FamousChefContent>>>() {
            override fun callBack(mData: RespBody<List<FamousChefContent>>?) {
                refreshStatus.set(1)
                // For example, if pageNo is 3 and load more requests page 4, which comes back
                // empty, pageNo returns to 3 so the next load more asks for 4 again; page 1 is
                // never rolled back.
                if ((fail || mData?.data.isNullOrEmpty()) && requestedPage > 1) pageNo.compareAndSet(requestedPage, requestedPage - 1)
                if (!fail) {
                    val content = mData?.data ?: arrayListOf()
                    if (content.isNotEmpty()) {
                        // On page 1 only the chef rows are removed, so any other row types stay in
                        // place; an empty page-1 response leaves the old rows as they are.
                        if (pageNo.get() == 1) {
                            val oldList = items.filterIsInstance<FamousChefItemModel>()
                            if (oldList.isNotEmpty()) {
                                oldList.forEach { items.remove(it) }
                            }
                        }
                        for (i in content.indices) {
                            // gaIndex is the position within this page, so it restarts at 0 on
                            // every page; for example, the rows of page 2 get 0 to 9.
                            items.add(FamousChefItemModel(content[i], gaIndex = i, onClick = onClick))
                        }
                    } else {
                        // A failed call leaves refreshStatus at 1, so only a successful empty
                        // response sets 2.
                        refreshStatus.set(2)
                    }
                }
            }
        })
    }

    private fun jumpToRecipe(id: String?, title: String?) {
        val intent = Intent(context, RecipeDetailActivity::class.java)
        // The id extra is put only when non-empty, while title is always put, even when null.
        if (id != null && !TextUtils.isEmpty(id)) {
            intent.putExtra("id", id)
        }
        intent.putExtra("title", title)
        context?.startActivity(intent)
    }

    private fun jumpToPostDetail(postId: String) {
        val intent = Intent(context, PostDetailsActivity::class.java)
        // toLong throws NumberFormatException when the id is not numeric.
        intent.putExtra("TOPIC_ID", postId.toLong())
        context?.startActivity(intent)
    }


    fun onRecyclerViewExposure(index: Int, isExp: Boolean) {
        // index must be a valid position in items; the isNotEmpty check does not guard against an
        // index out of range.
        if (items.isNotEmpty() && isExp && items[index] is FamousChefItemModel) {
            val item = items[index] as FamousChefItemModel
            // The gaShow flag on the item makes each row report its impression at most once, even
            // when it scrolls in again.
            if (item.gaShow) return
            item.gaShow = true
            (Application.APP.get() as Application).sentEvent(category, "Impression",
                    StringBuilder().append("A::名厨列表页_B::")
                            .append(if (item.data.type == 1) "菜谱:" else "帖子:")
                            .append(item.data.title)
                            .append("_C::")
                            .append(item.data.artId)
                            .append("_D::")
                            .append(index)
                            .append("_E::_F::_G::")
                            .append(if (item.data.type == 1) "菜谱展示" else "帖子展示")
                            .toString()
            )
        }
    }
}
