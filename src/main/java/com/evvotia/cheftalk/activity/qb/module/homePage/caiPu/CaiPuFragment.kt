/*
 * Hosts a recycler list fed by CaiPuViewModel and tracks how far it has been scrolled. The first
 * onResume wires up exposure reporting, a LingGanItemDecoration and a scroll listener, then starts
 * the refresh. The listener sums dy into oldScroll, keeps the peak in mMaxScroll and posts
 * HomePagerSlideTopMsg on every move. On the 菜谱 tab, it also posts HomePageNotFoundDialogMsg once
 * the distance from the caiPuItemScroll baseline reaches 7700. An index-2 click message resets
 * that baseline.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.caiPu

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseFragment
import com.evvotia.cheftalk.activity.qb.extension.onItemVisibilityChange
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageNotFoundDialogMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.Logger
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class CaiPuFragment : QBaseFragment<CaiPuViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.qb_cai_pu_fragment
    }

    override fun getBR(): Int {
        return 1
    }

    /**
     * Item factory handed to the view model in initView. It lives on this field rather than in
     * arguments, so a fragment the system recreates has it null.
     */
    private var call: ((Function2<Any, View, Unit>, OnItemBindClass<Any>, String, String) -> ItemRecyclerViewModel?)? =
        null

    /***caiPu item 滚动距离*/
    private val caiPuItemScroll = AtomicInteger(0)

    override fun initView() {
        mViewModel?.call = call
    }

    /**
     * Largest oldScroll reached, which onResume reports. It never falls, even after scrolling back
     * up.
     */
    private var mMaxScroll = 0
    /**
     * Running sum of dy, for example 1000 then 900 down gives 1900.
     */
    private var oldScroll = 0
    /**
     * Posts on every call, not only when the value changes. With 1900 it posts true and with 1799
     * it posts false, because the test uses the absolute offset.
     */
    private fun listenerSlideTop() {
        if (abs(oldScroll) >= 1800) {
            EventBus.getDefault().post(HomePagerSlideTopMsg(true))
        } else {
            EventBus.getDefault().post(HomePagerSlideTopMsg(false))
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.i("${this::class.java.simpleName};onPause")
        mViewModel?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Logger.i("${this::class.java.simpleName};onResume method ")
        listenerSlideTop()
        // Reports mMaxScroll on every resume, with the tab title appended to the event name.
        Application.APP.get()!!.sentEvent(
            "ChefTalk_Home_ChefApp_900074::${arguments?.getString(title, "")}",
            "Scroll", mMaxScroll.toString()
        )
        // listeners and decoration are set up only once; the refresh runs with them
        if ((mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.itemDecorationCount
                ?: 0) <= 0
        ) {
            // itemDecorationCount acts as the first-time flag. Once the decoration below is added,
            // later resumes skip this block, so listeners are not stacked.
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
                .onItemVisibilityChange { view, itemPosition, data ->
                    mViewModel?.onRecyclerViewExposure(itemPosition, data)
                }

            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = null
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
                ?.addItemDecoration(LingGanItemDecoration())
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // dy is positive when scrolling down, so the sum grows going down the
                        // list.
                        oldScroll += dy
                        mMaxScroll = oldScroll.coerceAtLeast(mMaxScroll)
                        Logger.i("${this@CaiPuFragment::class.java.simpleName};addOnScrollListener method ;oldScroll = $oldScroll;mMaxScroll=$mMaxScroll"
                                +";caiPuItemScroll=${caiPuItemScroll.get()}"
                        )
                        listenerSlideTop()
                        val arg =  (arguments?.getString("title") ?: "")
                        val isCaiPuTitle = (TextUtils.equals(arg,"菜谱"))
                        // Both tests reduce to the gap between abs(oldScroll) and the baseline
                        // being 7700 or more. With baseline 0, reaching 7700 posts, and it posts
                        // again on each later callback while the gap holds.
                        if ((abs(oldScroll) - caiPuItemScroll.get() >= 7700
                                    || abs(caiPuItemScroll.get() - abs(oldScroll)) >= 7700)
                        ) {
                            if(isCaiPuTitle){
                                Logger.i("${this@CaiPuFragment::class.java.simpleName}_HomePageNotFoundDialog开始通知")
                                EventBus.getDefault().post(HomePageNotFoundDialogMsg(true, false))
                            }
                        }
                    }
                })
            mViewModel?.onRefresh()
        }
    }

    override fun gaOnResume() {
        super.gaOnResume()
        Logger.i("${this::class.java.simpleName} gaOnResume method;")
    }

    /**
     * Smooth-scrolls to the first item now and again 500 ms later. The listener sees this motion,
     * so oldScroll shrinks and the slide-top message follows.
     */
    override fun slideTop() {
        super.slideTop()
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            .smoothScrollToPosition(0)
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            .postDelayed({
                mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
                    .smoothScrollToPosition(0)
            }, 500)
    }

    /**
     * Does nothing when the view model or its command is null.
     */
    fun headerRefresh() {
        mViewModel?.onRefreshCommand?.call()
    }

    /**
     * Ignores this fragment's own posts, which have isClick false. An index-2 click moves the
     * baseline to the current offset, so the next post needs 7700 more pixels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePageNotFoundDialogMsg(event: HomePageNotFoundDialogMsg) {
        if (event.isClick && event.index == 2) {
            caiPuItemScroll.set(oldScroll)
        }
    }

    companion object {

        //标题
        const val title = "title"

        const val typeId = "typeId"

        const val tagType = "tagType"

        /**
         * Title, type id and tag type go into arguments under the keys above, and the factory goes
         * on the field.
         */
        fun newInstance(
            aTitle: String, aTypeId: Int, aTagType: Int,
            call: ((Function2<Any, View, Unit>, OnItemBindClass<Any>, String, String) -> ItemRecyclerViewModel?)?,
        ): Fragment {
            return CaiPuFragment().apply {
                this.call = call
                arguments = Bundle().apply {
                    putString(title, aTitle)
                    putInt(typeId, aTypeId)
                    putInt(tagType, aTagType)
                }
            }
        }
    }
}
