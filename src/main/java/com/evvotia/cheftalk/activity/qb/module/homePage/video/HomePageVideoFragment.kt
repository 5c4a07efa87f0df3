/*
 * Shows the home page video feed: a RecyclerView whose header item carries a TabLayout of video
 * tags, with one page per tag in a ViewPager created in code. initView loads the tag list, fills
 * two matching lists and adds the header to the view model; initTabView then binds the tabs once
 * the header's TabLayout can be found. Selecting a tab clears the loaded posts and videos, resets
 * paging and passes the tag to the view model through showFragment. fetchVideo answers EventBus
 * requests that match the current tag and posts the converted results back over EventBus.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.SearchMenuActivity
import com.evvotia.cheftalk.activity.qb.QBaseFragment
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.HomePageVideoItemFragment
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList
import com.evvotia.cheftalk.activity.qb.module.video.FetchVideoListEvent
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.bean.HomePageBean
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface
import com.evvotia.cheftalk.resp.VideoTagListResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.BrowserTimeCounterDown
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageVideoFragment : QBaseFragment<HomePageVideoViewModel>(), BaseFragmentInterface {
    /**
     * Running sum of vertical scroll deltas from the list: it grows when scrolling down and
     * shrinks when scrolling up. It is only logged here.
     */
    var oldScroll = 0
    override fun initView() {
        // An adapter on the pager means setup already ran. Returning avoids adding a second
        // decoration, scroll listener and header item.
        if (viewPager.adapter != null) return
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(LingGanItemDecoration())
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                oldScroll += dy

                Logger.i(HomePageVideoItemFragment::class.java.simpleName + "_recyclerView_onScrolled method_scroll=$oldScroll")
            }
        })
        var data = ZR.getDataMap()
        data["cateId"] = 0
        APIClient.getInstance().apiInterface.getVideoTagList(data).enqueue(object : ZCallBack<RespBody<List<VideoTagListResponse>>>() {
            override fun callBack(resp: RespBody<List<VideoTagListResponse>>?) {
                // On failure the lists from any earlier load stay as they were.
                if (fail) return
                // A null response or data gives an empty list, which initTabView then ignores.
                val list = (resp?.data as? List<VideoTagListResponse>).orEmpty()
                mVideoTagListResponse.clear()
                mVideoTagListResponse.addAll(list)
                mHomePageBeanList.clear()
                list.forEach {
                    val bean = HomePageBean()
                    bean.pageTitle = it.name
                    mHomePageBeanList.add(bean)
                }

                // The header item hosts the TabLayout and gets onClick. It is added before the tab
                // lookup, which is delayed 1000 ms so the header has a chance to be laid out. If
                // the lookup still fails, gaOnResume calls initTabView again.
                mViewModel?.items?.add(ItemHomePageVideoHead(onClick))
                mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
                    initTabView(viewPager, mVideoTagListResponse)
                }, 1000)
            }

        })

    }

    /**
     * Page beans for the adapter, one per tag, in the same order as mVideoTagListResponse. Tab
     * index i therefore maps to tag i in both lists.
     */
    private val mHomePageBeanList = mutableListOf<HomePageBean>()

    private val mVideoTagListResponse = mutableListOf<VideoTagListResponse>()

    private var mFragment: HomePageVideoItemFragment? = null

    private fun initTabView(viewPager: ViewPager, list: List<VideoTagListResponse>) {
        // This guard lets the method be called more than once: from the delayed post and from
        // every gaOnResume. It only binds a single time, and only when tags exist.
        if (list.isEmpty() || viewPager.adapter != null) return
        val ll_tab =
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).findViewById<TabLayout>(R.id.homePageVideoTabLayout)
                ?: return
        viewPager.adapter = ZViewPagerAdapter(childFragmentManager, 1, mHomePageBeanList)
        // Setting the limit to the tag count keeps the page on every side alive. For example, 4
        // tags give a limit of 4.
        viewPager.offscreenPageLimit = mVideoTagListResponse.size
        Logger.i("initTabVIe = $ll_tab;list=${Gson().toJson(list)};viewPagerAdapter=${viewPager.adapter}")
        ll_tab.setupWithViewPager(viewPager)
        ll_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                changeTabTextStyle(tab, true)
                //tip: 切换展示的分类是 删除数据重新加载
                mViewModel?.apply {
                    // Results from the previous tag are removed and paging restarts at page 1, so
                    // the next fetch begins the new tag's list from scratch.
                    items.filterIsInstance(PostBoList::class.java).forEach { items.remove(it) }
                    items.filterIsInstance(VideoList::class.java).forEach { items.remove(it) }
                    pageNo.set(1)
                }
                showFragment(tab.position)

                val app = Application.APP.get()!!
                app.sentEvent(
                    "ChefTalk_Home_ChefApp_900074", "Click",
                    "A::TabButton_B::_C::_D::_E::_F::_G::${list[tab.position].name}"
                )
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabTextStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Each tab gets a custom view showing its tag name. Tab 0 is bolded by hand because it is
        // already selected and no selection callback fires for it.
        for (i in 0 until ll_tab.tabCount) {
            val tab = ll_tab.getTabAt(i)
            tab?.customView = getTabView(list[i])
            if (i == 0 && tab != null) {
                changeTabTextStyle(tab, true)
            }
            tab ?: return
        }

        // Loads the first tag's data. The listener only runs on later tab changes.
        showFragment(0)
    }

    private fun showFragment(i: Int) {
        val item = mVideoTagListResponse[i]
        val bundle = Bundle()
        // The selected tag's cateId and name go to the view model as a bundle before fetchData is
        // called.
        bundle.putInt(CONST.IntentKey.KEY_13, item.cateId)
        bundle.putString(CONST.IntentKey.KEY_17, item.name)
        mViewModel!!.arguments = bundle
        mViewModel?.fetchData()
    }

    /**
     * 获取Tab的自定义View
     */
    private fun getTabView(item: VideoTagListResponse): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.tab_item, null)
        val tv = inflate.findViewById<TextView>(R.id.tab_tv)
        tv.text = item.name
        return inflate
    }

    /**
     * 切换Tab文字样式(粗体/常规)
     */
    private fun changeTabTextStyle(tab: TabLayout.Tab, isBold: Boolean) {
        // If the tab has no custom view, tab_item is inflated first so that tab_tv exists before
        // the style is applied.
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_item)
        }
        val view: View = tab.customView!!
        val tv = view.findViewById<TextView>(R.id.tab_tv)
        tv.setTextAppearance(if (isBold) R.style.tab_text_size_bold else R.style.tab_text_size_normal)
    }

    override fun gaOnResume() {
        super.gaOnResume()

        Logger.i(HomePageVideoItemFragment::class.java.simpleName + " gaOnResume method;")
        val app = Application.APP.get()!!
        app.sentScreenEvent(
            "ChefTalk_ChefApp",
            "ChefTalk_Home_ChefApp_900074",
            "\u7fa4\u53a8\u4f1a_\u89c6\u9891"
        )

        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        // Retries the tab binding in case the delayed attempt in initView ran before the header's
        // TabLayout existed.
        initTabView(viewPager, mVideoTagListResponse)
    }


    override fun onPause() {
        super.onPause()
        // BrowserTimeCounterDown.startTick is called on pause and finish on resume, so these calls
        // bracket the time the fragment is not resumed.
        mViewModel?.onPause()
        BrowserTimeCounterDown.startTick()
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.onResume()
        BrowserTimeCounterDown.finish()
    }

    override fun slideTop() {
        super.slideTop()
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        }, 500)
    }


    companion object {
        fun newInstance(): Fragment {

            // The arguments bundle is empty. Tag data reaches the view model later through
            // showFragment.
            val args = Bundle()

            val fragment = HomePageVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mRefreshStatusMap = HashMap<Int, Int>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchVideo(msg: FetchVideoListEvent) {

        // With tag cateIds [5, 9] and page 1 showing, only events with source
        // "HomePageVideoFragment" and group 9 get through. If the current page has no tag, the
        // event is dropped.
        val cid = mVideoTagListResponse.getOrNull(viewPager.currentItem)?.cateId ?: return
        if (HomePageVideoFragment::class.java.simpleName != msg.source) return
        if (msg.group != cid) return
        // Both branches load through eventLoad and post the converted models. For a top refresh,
        // the first model is flagged with topRefresh = 1 first.
        if (msg.topRefresh) {
            mViewModel?.eventLoad { list ->
                val models = VideoItemModel.convertHomePage(list)
                if (models.isNotEmpty()) {
                    models[0].topRefresh = 1
                }
                EventBus.getDefault().post(models)
            }
        } else {
            mViewModel?.eventLoad { list ->
                val models = VideoItemModel.convertHomePage(list)
                EventBus.getDefault().post(models)
            }
        }
    }

    /**
     * Click handler passed to the header item. Only the search header is handled: it logs an event
     * and opens SearchMenuActivity. Any other view id does nothing.
     */
    val onClick: (Any, View) -> Unit = { item, view ->
        when (view.id) {
            R.id.videoSearchHeader -> {
                val app = Application.APP.get()!!
                app.sentEvent(
                    "Header_ChefApp_900074", "Search",
                    "A::HeaderButton_B::_C::_D::_E::_F::_G::\u641c\u7d22:SearchBar"
                )
                val intent = Intent(context, SearchMenuActivity::class.java)
                startActivity(intent)
            }
        }
        Unit
    }

    override fun getBR(): Int {
        return 1
    }


    //供TabLayout绑定使用的ViewPager
    private val viewPager: ViewPager by lazy {
        // Built lazily with the application context and a generated id, so the TabLayout has a
        // pager to bind to even though this fragment's layout does not declare one.
        ViewPager(Application.APP.get()!!).apply { id = View.generateViewId() }
    }
    override fun getLayoutId(): Int {
        return R.layout.qb_home_page_video_fragment
    }
}
