/*
 * Hosts a RecyclerView whose accumulated scroll offset drives EventBus messages to the home page.
 * newInstance stores a factory lambda that initView passes to the view model. On the first resume
 * it attaches exposure tracking, a scroll listener and a decoration, then refreshes. The listener
 * posts the slide-top state and posts a not-found dialog message once the offset is 7700 or more
 * from where the last index-1 dialog click was recorded. slideTop smooth-scrolls to position 0
 * twice, 500 ms apart.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseFragment
import com.evvotia.cheftalk.activity.qb.extension.onItemVisibilityChange
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageNotFoundDialogMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface
import com.evvotia.cheftalk.util.Logger

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LingGanFragment : QBaseFragment<LingGanViewModel>(), BaseFragmentInterface {
    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle and keeps the factory lambda only in
         * an instance field, from which initView hands it to the view model.
         */
        fun newInstance(
            call: ((
                (Any, View) -> Unit,
                OnItemBindClass<Any>,
                String,
                String
            ) -> ItemRecyclerViewModel?)?
        ): Fragment {
            val fragment = LingGanFragment()
            fragment.call = call
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var call: (((Any, View) -> Unit, OnItemBindClass<Any>, String, String) -> ItemRecyclerViewModel?)? =
        null

    override fun getLayoutId(): Int = R.layout.qb_ling_gan_fragment
    override fun getBR(): Int = 1


    override fun initView() {
        mViewModel?.call = call
    }

    /**
     * Running sum of every dy the scroll listener reports after it is attached, positive after
     * scrolling down; for example, three scrolls of 600 give 1800.
     */
    var oldScroll = 0

    // Scroll position recorded when the not-found dialog was last clicked
    private val lingGanItemScroll = AtomicInteger(0)

    // Tells the home page whether the list has scrolled far enough to offer going back to the top
    private fun listenerSlideTop() {
        // Example: an oldScroll of 1800 or -1800 posts true, while 1799 posts false; this check
        // runs on each resume and each scroll event.
        if (abs(oldScroll) >= 1800) {
            EventBus.getDefault().post(HomePagerSlideTopMsg(true))
        } else {
            EventBus.getDefault().post(HomePagerSlideTopMsg(false))
        }
    }

    override fun gaOnResume() {
        super.gaOnResume()
        Logger.i(LingGanFragment::class.java.simpleName + " gaOnResume method;")

    }

    override fun onResume() {
        super.onResume()
        Logger.i("${this.javaClass.simpleName};onResume method ")
        listenerSlideTop()
        // An existing item decoration means an earlier resume already attached the listeners
        // below, so returning here avoids duplicate listeners and a second decoration, and it also
        // skips the refresh and gaOnResume calls.
        if (mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.itemDecorationCount ?: 0 > 0)
            return

        // Forwards each item's position and visibility change to the view model for exposure
        // tracking.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).onItemVisibilityChange { itemView, position, visible ->
            mViewModel?.onRecyclerViewExposure(position, visible)
        }
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                oldScroll += dy
                Logger.i("${LingGanFragment::class.java.simpleName}" + "oldScroll=" + oldScroll)
                listenerSlideTop()
                Logger.i(
                    "${LingGanFragment::class.java.simpleName}" +
                            "oldScroll=" + oldScroll + ",clickScroll=" + lingGanItemScroll.get()
                )
                // Notify once the list has moved far enough away from the last recorded click position
                if (Math.abs(oldScroll) - lingGanItemScroll.get() >= 7700 || abs(
                        lingGanItemScroll.get() -
                                abs(
                                    oldScroll
                                )
                    ) >= 7700
                ) {
                    // Example: with a click recorded at 1000, reaching oldScroll 8700 gives 8700 -
                    // 1000 = 7700, so a message is posted, and it is posted again on every later
                    // scroll event while the gap stays at 7700 or more.
                    Logger.i("${LingGanFragment::class.java.simpleName}" + "_HomePageNotFoundDialog开始通知")
                    EventBus.getDefault().post(HomePageNotFoundDialogMsg(true, false))
                }
            }
        })
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(
            LingGanItemDecoration(),
        )
        mViewModel?.onRefresh()
        gaOnResume()
    }


    override fun onPause() {
        super.onPause()
        mViewModel?.onPause()
        Logger.i("${this.javaClass.simpleName};onPause method ")

    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.onDestroy()
    }
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onHomePageNotFoundDialogMsg(event: HomePageNotFoundDialogMsg) {
        // Only click messages with index 1 record the current offset, which becomes the baseline
        // the scroll listener measures its 7700 gap from.
        if (event.isClick && event.index == 1) {
            lingGanItemScroll.set(this.oldScroll)
        }
        }

    override fun slideTop() {
        super.slideTop()
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            .smoothScrollToPosition(0)

        // A second smooth scroll to position 0 is queued 500 ms later on the list's message queue.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            .postDelayed({
                mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
                    .smoothScrollToPosition(0)
            }, 500L)
    }

    fun headerRefresh() {
       mViewModel?.onRefreshCommand?.call()

    }

}
