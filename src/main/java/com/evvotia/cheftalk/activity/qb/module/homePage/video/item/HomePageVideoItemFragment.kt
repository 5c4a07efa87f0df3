/*
 * Shows one home page video feed in a RecyclerView whose data and exposure reporting live in
 * HomePageVideoItemViewModel. Lifecycle calls are forwarded to the view model. On the first resume
 * the fragment attaches a decoration, an exposure callback and a scroll listener, then refreshes.
 * The scroll listener adds each dy into oldScroll. It posts HomePagerSlideTopMsg against a 2000
 * threshold and HomePageNotFoundDialogMsg against a 7100 distance from the last acknowledged
 * position. EventBus handlers serve list fetch requests and move that acknowledged baseline.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video.item

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseFragment
import com.evvotia.cheftalk.activity.qb.extension.onItemVisibilityChange
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageNotFoundDialogMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration
import com.evvotia.cheftalk.activity.qb.module.video.FetchVideoListEvent
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.util.Logger

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageVideoItemFragment : QBaseFragment<HomePageVideoItemViewModel>() {

    companion object {
        /**
         * Stores the category id and name in arguments; the name is later sent with every exposure
         * report.
         */
        fun newInstance(cateId: Int, name: String): HomePageVideoItemFragment = HomePageVideoItemFragment().apply {
            val bundle: Bundle = Bundle()
            bundle.putInt(CONST.IntentKey.KEY_13, cateId)
            bundle.putString(CONST.IntentKey.KEY_17, name)
            arguments = bundle
        }

        /**
         * Leaves arguments empty, so exposure reports from this instance carry a null name; the
         * callback is only held in a field until initView hands it on.
         */
        fun newInstance(call: ((Function2<@ParameterName(name = "item") Any, @ParameterName(name = "itemView") View, Unit>, OnItemBindClass<Any>, @ParameterName(name = "type") String, @ParameterName(name = "videoId") String) -> ItemRecyclerViewModel?)?): HomePageVideoItemFragment =
            HomePageVideoItemFragment().apply {
                val bundle: Bundle = Bundle()
                this.call = call
                arguments = bundle
            }
    }

    private var call: ((Function2<@ParameterName(name = "item") Any, @ParameterName(name = "itemView") View, Unit>, OnItemBindClass<Any>, @ParameterName(name = "type") String, @ParameterName(name = "videoId") String) -> ItemRecyclerViewModel?)? =
        null

    override fun getBR(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.qb_home_page_video_item_fragment
    }

    /**
     * Copies the callback set by newInstance into the view model, so newInstance must have run
     * first.
     */
    override fun initView() {
        mViewModel?.call = call
    }

    /**
     * Uses the absolute accumulated offset, so scrolling either way counts; oldScroll of -2500
     * posts true, 1500 posts false.
     */
    private fun listenerSlideTop() {
        if (abs(oldScroll) >= 2000) {
            EventBus.getDefault().post(HomePagerSlideTopMsg(true))
        } else {
            EventBus.getDefault().post(HomePagerSlideTopMsg(false))
        }
    }

    /**
     * Sum of every dy received since the listener was attached; nothing in this class resets it.
     */
    var oldScroll: Int = 0
    /**
     * The oldScroll value recorded at the last dialog click with index 3, used as the baseline for
     * the 7100 distance test.
     */
    private val homePageVideoItemScroll = AtomicInteger(0)

    override fun onPause() {
        super.onPause()
        mViewModel?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.onResume()
        listenerSlideTop()
        Logger.i("${HomePageVideoItemFragment::class.java.simpleName} onResume method;")
        // An existing decoration marks that setup already ran; without this return each resume
        // would stack another decoration, exposure callback and scroll listener, and it also means
        // onRefresh runs only on the first resume.
        if ((mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.itemDecorationCount ?: 0) > 0) {
            return
        }
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(LingGanItemDecoration())

        // Reports each item's visibility change with its position and the category name from
        // arguments.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.onItemVisibilityChange { itemView, position, isVisibility ->
            mViewModel?.onRecyclerViewExposure(position, isVisibility, arguments?.getString(CONST.IntentKey.KEY_17))
        }

        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                oldScroll += dy
                Logger.i(
                    "${HomePageVideoItemFragment::class.java.simpleName}_recyclerView_onScrolled oldScroll=${oldScroll}" +
                            ";homePageVideoItemScroll=${homePageVideoItemScroll.get()}"
                )
                // Example: with baseline 0, reaching oldScroll 7100 passes the first test; after
                // acknowledging at 7100, scrolling back to 0 passes the second test because
                // abs(7100 - 0) is 7100.
                listenerSlideTop()
                // Notify the not-found dialog once scrolled far enough from the last acknowledged position
                if (abs(oldScroll) - homePageVideoItemScroll.get() >= 7100 ||
                    (abs(homePageVideoItemScroll.get() - abs(oldScroll))) >= 7100
                ) {
                    Logger.i("${HomePageVideoItemFragment::class.java.simpleName}_HomePageNotFoundDialog开始通知")
                    // Posted on every scroll callback while past the threshold, not just once per
                    // crossing.
                    EventBus.getDefault().post(HomePageNotFoundDialogMsg(true, false))
                }
            }
        })
        mViewModel?.onRefresh()
    }

    override fun gaOnResume() {
        super.gaOnResume()
        Logger.i("${HomePageVideoItemFragment::class.java.simpleName} gaOnResume method;")
    }

    override fun slideTop() {
        super.slideTop()
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        // A second smooth scroll to the top is queued 500 ms later; oldScroll keeps updating
        // through onScrolled while these scrolls run.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).postDelayed(Runnable {
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        }, 500)
    }

    fun headerRefresh() {
        // Nothing happens if the view model or its command is null.
        mViewModel?.onRefreshCommand?.call()
    }


    /**
     * Acts only on events whose source equals this class's simple name. The handler loads through
     * the view model and reposts the converted list on EventBus. For a top refresh the first item
     * gets topRefresh = 1, and an empty list is posted unmarked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchVideo(event: FetchVideoListEvent) {
        if (HomePageVideoItemFragment::class.java.simpleName == event.source) {
            if (event.topRefresh) {
                mViewModel?.eventLoad {
                    val list = VideoItemModel.convertHomePage(it);
                    if (list.isNotEmpty()) {
                        list.first().topRefresh = 1;
                    }
                    EventBus.getDefault().post(list);
                }
            } else {
                mViewModel?.eventLoad {
                    val list = VideoItemModel.convertHomePage(it);
                    EventBus.getDefault().post(list);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePageNotFoundDialogMsg(event: HomePageNotFoundDialogMsg) {
        // Only a click event with index 3 moves the baseline to the current oldScroll, restarting
        // the 7100 count; every other event is ignored.
        when {
            event.isClick && event.index == 3 -> {
                homePageVideoItemScroll.set(oldScroll)
            }
        }
    }
}
