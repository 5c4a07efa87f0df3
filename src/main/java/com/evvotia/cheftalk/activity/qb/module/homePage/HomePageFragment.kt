/*
 * Builds the home screen as a set of tabbed pages shown in a ViewPager, with a MagicIndicator
 * title strip and a pull-to-refresh wrapper. initView zips two requests: the recipe menu list and
 * a MergeSixth bundle. It stores the MergeSixth in the fragment arguments, creates one page per
 * menu entry, wires the pager and indicator, and then checks a per-user point-issued flag to show
 * or hide a tip on the first page. The first page also gets a builder, call, which later reads the
 * stored MergeSixth back to produce a header row model. EventBus handlers end the refresh state,
 * toggle a publish tip and re-check the flag, while three AtomicBoolean flags control when a guide
 * is shown.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseFragment
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers
import com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.CaiPuFragment
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFood
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanFragment
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.MergeSixth
import com.evvotia.cheftalk.activity.qb.module.homePage.msg.HomePagerSmartRefreshLayoutStatusMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.HomePageVideoItemFragment
import com.evvotia.cheftalk.activity.qb.module.view.QBLinePagerIndicator
import com.evvotia.cheftalk.activity.qb.response.QbRecipeMenuItem
import com.evvotia.cheftalk.activity.qb.util.publishCountDown.MainPublishEventMsg
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.activity.qb.setImageUri
import com.evvotia.cheftalk.activity.qbOther.zip.ErrorConsumer
import com.evvotia.cheftalk.activity.qbOther.zip.ZipObservableTransformer
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.HomePageBean
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface
import com.evvotia.cheftalk.fragment.base.ZBaseFragment
import com.evvotia.cheftalk.receiver.UpdateMineEvent
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.BrowserTimeCounterDown
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class HomePageFragment : QBaseFragment<HomePageViewModel>() {
    /**
     * Header-row builder given only to the first page. It dispatches on type: "1" builds the
     * operate cards, "2" builds the hot-recipe groups, and any other value yields null. It returns
     * an ItemRecyclerViewModel or null, and both builders return null when no MergeSixth has been
     * stored in arguments yet.
     */
    val call = { v: (Any, View) -> Unit, b: OnItemBindClass<Any>, category: String, type: String ->
        when (type) {
            "1" -> {
                initOperateItem(v, b, category)
            }
            "2" -> {
                initRecipeList(v, b, category)
            }
            else -> {
                null
            }
        }
    }
    /**
     * One entry per tab, filled once in initView. The pager adapter, the navigator count, the
     * refresh listener, slideTop and the current-item getters all index into it by ViewPager
     * position, so its order must match the menu order.
     */
    private val homePageBeanList: MutableList<HomePageBean> = ArrayList()
    /**
     * Set by testShowGuideMsg and cleared in onResume or after the delayed check; while it is
     * true, the posted guide display is skipped.
     */
    private val preventShowGuide: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set by testShowGuideMsg so that the next onResume calls showGuideMsg.
     */
    val delayShowGuide: AtomicBoolean = AtomicBoolean(false)
    /**
     * Only ever set to true in this class, so showGuideMsg schedules the guide at most once per
     * fragment instance.
     */
    private val isShowGuide: AtomicBoolean = AtomicBoolean(false)
    override fun initView() {
        ImmersionBar.with(this).titleBar(mBinding.root).transparentStatusBar()
            .statusBarDarkFont(true).init()
        mViewModel?.onRefresh()
        val recipeMenuObservable = APIClient.getInstance().apiInterface
            .qbObservableGetRecipeList(ZR.getDataMap()).compose(ZipObservableTransformer())
        val mergeSixthObservable = APIClient.getInstance().apiInterface
            .qbObservableMergeSixth(ZR.getDataMap()).compose(ZipObservableTransformer())
        // zip emits once, and only after both requests succeed, pairing the menu list with the
        // MergeSixth. If either fails, ErrorConsumer receives the error and no pages are built.
        // AutoDispose drops the subscription at ON_DESTROY, so a late response cannot touch a
        // destroyed view.
        Observable.zip(
            recipeMenuObservable,
            mergeSixthObservable,
            BiFunction { menuItems: List<QbRecipeMenuItem>, mergeSixth: MergeSixth -> Pair(menuItems,mergeSixth) }).observeOn(
            AndroidSchedulers.mainThread()
        ).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ result ->
                arguments?.putParcelable(CONST.IntentKey.KEY_35,result.second)
                // The MergeSixth was just stored in arguments under KEY_35, and initOperateItem
                // and initRecipeList read it from there. It therefore has to be stored before any
                // page can invoke call. The arguments Bundle exists because newInstance sets one.
                result.first.forEachIndexed{ index, it ->
                    // only the first page receives the header item builder
                    val call = if(index == 0){
                        this@HomePageFragment.call
                    }else{
                        null
                    }
                    // A null tagType counts as 0 and falls to the recipe branch. For example, tags
                    // 8 and 9 give the LingGan and video pages, while 3 or null gives a
                    // CaiPuFragment whose name falls back to "" and id to 0 when missing.
                    when (it.tagType ?: 0) {
                        8 -> {
                            val homePageBean = HomePageBean()
                            homePageBean.pageFragment = LingGanFragment.newInstance(call)
                            homePageBean.pageTitle = it.tagName
                            homePageBean.icon = it.signUrl
                            homePageBeanList.add(homePageBean)
                        }
                        9 -> {
                            //获取视频流数据
                            val homePageBean = HomePageBean()
                            homePageBean.pageFragment = HomePageVideoItemFragment.newInstance(call)
                            homePageBean.pageTitle = it.tagName
                            homePageBean.icon = it.signUrl
                            homePageBeanList.add(homePageBean)
                        }
                        //所有菜谱界面
                        else -> {
                            val homePageBean = HomePageBean()
                            homePageBean.pageFragment =
                                    CaiPuFragment.newInstance(it.tagName ?: "", it.id ?: 0, it.tagType ?: 0,call)
                            homePageBean.icon = it.signUrl
                            homePageBean.pageTitle = it.tagName
                            homePageBeanList.add(homePageBean)
                        }
                    }
                }
                // Must run after the loop, because the adapter, the offscreen limit and the
                // navigator count all read homePageBeanList.size.
                initViewPager()
                //请求首次发放接口
                requestIstPointIssued()
                Logger.i("Observable.zip ---  end")
            }, ErrorConsumer())
    }

    /**
     * Pushes the value from isShowItemCompleteInfoTipModel into completeInfoVisible of whichever
     * page type sits at index 0. It reads index 0, so at least one page must exist. A page whose
     * mViewModel is still null is silently skipped.
     */
    private fun showFirstItemCompleteInfoTip(third:Int){
        val valuePageFragment = homePageBeanList[0].pageFragment
        if(valuePageFragment is LingGanFragment){
            valuePageFragment.mViewModel?.completeInfoVisible?.set(third)
        }else if(valuePageFragment is HomePageVideoItemFragment){
            valuePageFragment.mViewModel?.completeInfoVisible?.set(third)
        }else if(valuePageFragment is CaiPuFragment){
            valuePageFragment.mViewModel?.completeInfoVisible?.set(third)
        }
    }

    //更新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMineEvent(event: UpdateMineEvent) {
        // Re-requests only while the tip model currently yields 0. When it yields 8, nothing is
        // requested.
        if(isShowItemCompleteInfoTipModel() == 0){
            requestIstPointIssued()
        }
    }

    //请求首次发放接口
    private fun requestIstPointIssued(){
        // The tip is refreshed first from the stored flag, so it updates even when no request
        // follows.
        showFirstItemCompleteInfoTip(isShowItemCompleteInfoTipModel())
        // The flag is stored per user id. Once it is true, this method no longer calls
        // istPointIssued for that user.
        val bool = ZPreference.pref.getBoolean("POINTISSUEDINFO${ZPreference.getUserId()}",false)
        if(!bool){
            val param = ZR.getDataMap()
            param.put("type",1)
            APIClient.getInstance().apiInterface.istPointIssued(param).enqueue(object:ZCallBack<RespBody<Boolean?>>(){
                override fun callBack(t: RespBody<Boolean?>?) {
                    // Only a non-failed response stores data as the new flag value and recomputes
                    // the tip. A failure leaves the stored flag and the tip unchanged.
                    if(!fail){
                        Logger.i("MainActivity.this;callBack method ;response data = ${t!!.data.toString()}")
                        ZPreference.put("POINTISSUEDINFO${ZPreference.getUserId()}",t.data)
                        showFirstItemCompleteInfoTip(isShowItemCompleteInfoTipModel())
                    }
                }
            })
        }
    }

    //灵感是否是完善信息填充
    private fun isShowItemCompleteInfoTipModel():Int{
        // When judgeOneWeek returns true, 8 is returned directly, with no preference writes or
        // analytics event.
        if(!ZR.judgeOneWeek()) {
            ZPreference.put("MANUAL_OVERRIDE${ZPreference.getUserId()}", false)
            var category: String? = ""
            // The category for the analytics event comes from the first page's view model. It
            // stays "" for an unknown page type, or null if the view model is not yet created.
            val pageFragment = homePageBeanList[0].pageFragment
            if (pageFragment is LingGanFragment) {
                category = pageFragment.mViewModel?.category
            } else if (pageFragment is HomePageVideoItemFragment) {
                category = pageFragment.mViewModel?.category
            } else if (pageFragment is CaiPuFragment) {
                category = pageFragment.mViewModel?.category
            }
            val boolean =
                ZPreference.pref.getBoolean(
                    "POINTISSUEDINFO${ZPreference.getUserId()}",
                    false
                )
            // A View event is sent on every evaluation while the point-issued flag is false, which
            // includes each call from requestIstPointIssued and onUpdateMineEvent.
            if (!boolean) Application.APP.get()!!.sentEvent(
                category,
                "View",
                "A::灵感::完善信息卡片_B::_C::_D::_E::_F::_G::展示"
            )
            // Returns 8 when either the per-user point-issued flag or the per-user manual override
            // is true, otherwise 0. For example, a flag of false and an override of false give 0.
            return if (boolean || ZPreference.pref
                    .getBoolean("MANUAL_OVERRIDE${ZPreference.getUserId()}", false)
            ) {
                8
            } else {
                0
            }
        }
        return 8
    }



    //viewPager 初始化
    private fun initViewPager() {
        // The adapter receives the page list built in initView. The first argument is the child
        // fragment manager, so the pages are owned by this fragment.
        mBinding.root.findViewById<ViewPager>(R.id.viewPager)
            .setAdapter(ZViewPagerAdapter(childFragmentManager, 1, homePageBeanList))
        // Setting the limit to the page count keeps every page alive once created. A switch back
        // to a tab therefore does not rebuild its fragment or lose its header row.
        mBinding.root.findViewById<ViewPager>(R.id.viewPager)
            .setOffscreenPageLimit(homePageBeanList.size)
        mBinding.root.findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                var fromPosition = 0
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // fromPosition only feeds the log line in onPageSelected.
                    fromPosition = position
                }

                override fun onPageSelected(position: Int) {
                    Logger.i(HomePageFragment::class.java.simpleName + " onPageSelected method; call gaAndSearchStatus method;"
                            + "position=" + position + ";fromPosition = " + fromPosition)
                    // Reads the pager's current item rather than the position argument, then
                    // starts page tracking on the page if it is a ZBaseFragment.
                    val pageFragment =
                        homePageBeanList[mBinding.root.findViewById<ViewPager>(R.id.viewPager).getCurrentItem()].pageFragment
                    if (pageFragment is ZBaseFragment) {
                        pageFragment.gaOnResume()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return homePageBeanList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tagName = homePageBeanList[index].pageTitle
                val signUrl = homePageBeanList[index].icon

                val commonPagerTitleView = CommonPagerTitleView(context)
                // load custom layout
                val customLayout: View =
                    LayoutInflater.from(context).inflate(R.layout.qb_home_pager_menu_tab_item, null)
                val title: TextView = customLayout.findViewById(R.id.textView)

                // With an icon URL, a space is appended to separate the title from the loaded
                // icon. Without one, the icon is made INVISIBLE rather than GONE, so it still
                // takes its space in the layout.
                if (!TextUtils.isEmpty(signUrl)) {
                    title.text = tagName+" "
                    val icon: ImageView = customLayout.findViewById(R.id.icon)
                    setImageUri(icon, signUrl)
                    icon.visibility = View.VISIBLE
                } else {
                    title.text = tagName
                    customLayout.findViewById<ImageView>(R.id.icon).visibility = View.INVISIBLE
                }
                title.setTextColor(Color.BLACK)
                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The selected tab is drawn at 16 and bold, and deselected tabs at 15 and
                    // normal in grey_8. setTextSize with one float argument is in sp.
                    override fun onSelected(index: Int, totalCount: Int) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        title.setTextSize(16f)
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grey_8
                            )
                        )
                        title.setTextSize(15f)
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                })
                // A tap sends a click event tagged with the tab title and then moves the pager.
                // The indicator follows through the ViewPagerHelper binding.
                commonPagerTitleView.setOnClickListener {
                    Application.APP.get()!!.sentEvent("ChefTalk_Home_ChefApp_900074","Click","A::HeaderButton_B::_C::_D::_E::_F::_G::${tagName}")
                    mBinding.root.findViewById<ViewPager>(R.id.viewPager).currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: QBLinePagerIndicator = QBLinePagerIndicator(context)
                indicator.mode = 2
                // Each size is given in dp and converted to pixels for the current screen density.
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        })
        mBinding.root.findViewById<MagicIndicator>(R.id.magicIndicator).setNavigator(commonNavigator)
        setNavigatorDividers()
        // Binds the strip to the pager so that swipes and tab selection stay in sync. This
        // requires the navigator to be set first.
        ViewPagerHelper.bind(mBinding.root.findViewById(R.id.magicIndicator),mBinding.root.findViewById(R.id.viewPager))
        // Marks tab 0 as selected at start, so the selected style applies before any swipe.
        mBinding.root.findViewById<MagicIndicator>(R.id.magicIndicator)
            .onPageSelected(0)
        mBinding.root.findViewById<AppBarLayout>(R.id.appBarLayout).setTargetElevation(0f)
        // Forwards a pull-to-refresh to the current page's headerRefresh. The refresh animation is
        // ended later by a HomePagerSmartRefreshLayoutStatusMsg in onSearchIcon.
        mBinding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            val pageFragment =
                homePageBeanList[mBinding.root.findViewById<ViewPager>(R.id.viewPager).currentItem].pageFragment
            if (pageFragment is LingGanFragment) {
                pageFragment.headerRefresh()
            }
            if (pageFragment is CaiPuFragment) {
                pageFragment.headerRefresh()
            }
            if (pageFragment is HomePageVideoItemFragment) {
                pageFragment.headerRefresh()
            }
        }
    }

    /**
     * Moves to the given tab. The index must be within the page count.
     */
    fun setViewPagerIndex(index: Int) {
        mBinding.root.findViewById<ViewPager>(R.id.viewPager)
            .setCurrentItem(index)
    }

    override fun slideTop() {
        super.slideTop()
        // Scrolls the current page to its top if it implements BaseFragmentInterface.
        val pageFragment =
            homePageBeanList[mBinding.root.findViewById<ViewPager>(R.id.viewPager).currentItem].pageFragment
        if (pageFragment is BaseFragmentInterface) {
            pageFragment.slideTop()
        }
        val appBarLayout = mBinding.root.findViewById<AppBarLayout>(R.id.appBarLayout)
        val params = appBarLayout.layoutParams
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior

        // If the app bar is collapsed or partly scrolled (offset not 0), the behavior offset is
        // reset to 0 and the bar is expanded with animation. A bar already at offset 0 is left
        // alone.
        if (behavior is AppBarLayout.Behavior) {
            val verticalOffset = behavior.topAndBottomOffset
            if (verticalOffset != 0) {
                behavior.topAndBottomOffset = 0
                mBinding.root.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
            }
        }
    }

    override fun gaOnResume() {
        super.gaOnResume()
    }

    private fun setNavigatorDividers(){
    }

    /**
     * Both getters read the pager's current item, so they are only usable after initViewPager has
     * run.
     */
    val currentItemPageItem:HomePageBean get() = homePageBeanList[mBinding.root.findViewById<ViewPager>(R.id.viewPager).currentItem]
    val viewPagerCurrent:Int get() = mBinding.root.findViewById<ViewPager>(R.id.viewPager).currentItem
    override fun getBR(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.qb_home_page_fragment
    }

    override fun onPause() {
        super.onPause()
        // Paired with startTick in onResume, so the counter runs only while this fragment is
        // resumed.
        BrowserTimeCounterDown.finish()
    }
    override fun onResume() {
        super.onResume()
        Logger.i("onResume delayShowGuide =" + delayShowGuide.get() + " delayShowGuide = " + delayShowGuide.get())
        // A pending request from testShowGuideMsg is turned into a real display here. Both flags
        // are cleared first, so the delayed check in showGuideMsg is not blocked.
        if (delayShowGuide.get()) {
            preventShowGuide.set(false)
            delayShowGuide.set(false)
            showGuideMsg()
        }
        BrowserTimeCounterDown.startTick()
        Application.APP.get()!!.sentScreenEvent(
            "ChefTalk_ChefApp",
            "ChefTalk_Home_ChefApp_900074",
            "群厨会_首页"
        )
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        Logger.i(javaClass.simpleName + " onResume method; call gaAndSearchStatus method;")
        // For logged-in users, the sign state is checked on every resume: ivNotice is hidden when
        // data is true and shown when it is false. A failed call leaves the icon as it was.
        if(ZPreference.isLogin()){
            APIClient.getInstance().apiInterface.isSign(BaseRequest()).enqueue(object :
                ZCallBack<RespBody<Boolean?>>() {
                override fun callBack(t: RespBody<Boolean?>?) {
                    if(!fail){
                        val isSign = t!!.data
                        if(isSign!!){
                            mBinding.root.findViewById<ImageView>(R.id.ivNotice).visibility = View.INVISIBLE
                        }else{
                            mBinding.root.findViewById<ImageView>(R.id.ivNotice).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchIcon(event: HomePagerSmartRefreshLayoutStatusMsg) {
        // Status 1 ends both refresh and load-more, and status 2 marks that no more data can be
        // loaded. Any other status is ignored.
        if (event.status == 1) {
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } else if (event.status == 2) {
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishTip(event: MainPublishEventMsg) {
        Logger.i(javaClass.simpleName + " MainPublishEventMsg; event=" + event.source + "," + event.isShow)
        // Reacts only to events whose source equals this class's simple name, so tips meant for
        // other screens are ignored.
        if (TextUtils.equals(event.source, javaClass.simpleName)) {
            // Toggles the root layout's child at index 5 between VISIBLE and GONE.
            if (event.isShow) {
                (mBinding.root as ConstraintLayout).getChildAt(5).visibility = View.VISIBLE
            } else {
                (mBinding.root as ConstraintLayout).getChildAt(5).visibility = View.GONE
            }
        }
    }

    /**
     * Arms a guide display for the next onResume and removes the guide if it is showing now.
     * Trace: this sets both flags true, and onResume clears them and calls showGuideMsg.
     */
    fun testShowGuideMsg() {
        preventShowGuide.set(true)
        delayShowGuide.set(true)
        val isShowing = mViewModel?.controller?.isShowing == true
        if (isShowing) {
            mViewModel?.controller?.remove()
        }
    }

    /**
     * Returns at once if a display was already scheduled. Otherwise it marks one as scheduled and
     * posts a check 500 ms later. At that point the guide list is shown unless preventShowGuide
     * was set in the meantime, and preventShowGuide is then cleared in either case.
     */
    fun showGuideMsg() {
        Logger.i("showGuideMsg isShowGuide = " + isShowGuide.get() + " delayShowGuide =" + delayShowGuide.get() + " delayShowGuide = " + delayShowGuide.get())
        if (isShowGuide.get()) {
            return
        }
        isShowGuide.set(true)
        delayShowGuide.set(false)
        mBinding.root.postDelayed({
            Logger.i("showGuideMsg show")
            if (!preventShowGuide.get()) {
                mViewModel?.showGuideList()
            }
            preventShowGuide.set(false)
        }, 500L)
    }
    /**
     * 构造首页灵感推荐数据
     */
    private fun initRecipeList(
        v: (Any, View) -> Unit,
        b: OnItemBindClass<Any>,
        category: String
    ): ItemRecyclerViewModel? {
        // Returns null when no MergeSixth is stored, when recipeHotListBo is null, or when all
        // three lists are empty. The early return leaves the whole function, not just the lambda.
        return arguments?.getParcelable<MergeSixth>(CONST.IntentKey.KEY_35)?.let {
            val recipeHotListBo = it.recipeHotListBo
            recipeHotListBo?.let{
                val styles = recipeHotListBo.styleList
                val ingredients = recipeHotListBo.ingredientList
                val flavors = recipeHotListBo.flavorList
                if(styles.isEmpty() && ingredients.isEmpty() && flavors.isEmpty()){
                    return null
                }
                val parentList = ObservableArrayList<Any>()
                val styleRows = ObservableArrayList<Any>()
                val ingredientRows = ObservableArrayList<Any>()
                val flavorRows = ObservableArrayList<Any>()
                // There are three ring colors and each list is cut to three items, so index 0..2
                // always has a color. Ranks are index+1: "1", "2", "3".
                val colorRingList = listOf(R.color.color_EA2935,R.color.color_FFBF05,R.color.color_FFA15B)
                // Each kept style item sends its own Impression event, and a group-level event
                // follows once the group is added.
                styles.take(3).forEachIndexed{index,child ->
                    styleRows.add(ItemHotFoodChild(v,child.recipeDesc,child.recipeId,child.artId,child.recipeImg,child.recipeTitle,(index+1).toString(),recipeHotListBo.listTitle+"-创意菜式",ZActivityManager.getInstance().getCurrentActivity().getColor(colorRingList[index])))
                    Application.APP.get()!!.sentEvent(category,"Impression","A::首页:HotListBanner:"+recipeHotListBo.listTitle+"-创意菜式" +"_B::菜谱:"+child.recipeTitle+"_C::"+child.artId+"_D::"+index +"_E::_F::_G::菜谱展示")
                }
                if(styles.isNotEmpty()){
                    // The trailing ObservableInt flags mark the first or last group present in the
                    // row. The creative group is the only one when the other two are empty. For
                    // example, with styles empty and ingredients and flavors filled, the ingredient group
                    // gets its first flag VISIBLE and its last flag GONE.
                    parentList.add(ItemHotFood(v,"创意菜式",recipeHotListBo.listTitle?:"",0,b, styleRows,LayoutManagers.linear(LinearLayoutManager.VERTICAL,false),0,0,0,0,0,null,null,ObservableInt(if(ingredients.isEmpty() && flavors.isEmpty()) View.VISIBLE else View.GONE)))
                    Application.APP.get()!!.sentEvent(category,"Impression","A::首页:HotListBanner_B::"+recipeHotListBo.listTitle+"-创意菜式" +"_C::_D::")
                }


                // Ingredient groups use ItemHotFoodTendencyChild, which adds the ingredient and
                // growthTrend fields. They are still capped at three items.
                ingredients.take(3).forEachIndexed{index,child ->
                    ingredientRows.add(ItemHotFoodTendencyChild(v,child.recipeDesc,child.recipeId,child.artId,child.recipeImg,child.recipeTitle,(index+1).toString(),child.ingredient,child.growthTrend,recipeHotListBo.listTitle+"-食材趋势",ZActivityManager.getInstance().getCurrentActivity().getColor(colorRingList[index])))
                    Application.APP.get()!!.sentEvent(category,"Impression","A::首页:HotListBanner:"+recipeHotListBo.listTitle+"-食材趋势" +"_B::菜谱:"+child.recipeTitle+"_C::"+child.artId+"_D::"+index +"_E::_F::_G::菜谱展示")
                }
                if(ingredients.isNotEmpty()){
                    // The first flag is VISIBLE only when no style group precedes it, and the last
                    // flag is VISIBLE only when no flavor group follows. For example, with styles
                    // filled and flavors empty, these are GONE and VISIBLE.
                    parentList.add(ItemHotFood(v,"食材趋势",recipeHotListBo.listTitle?:"",1,b, ingredientRows,LayoutManagers.linear(LinearLayoutManager.VERTICAL,false),0,0,0,0,0,null,ObservableInt(if(styles.isNotEmpty()) View.GONE else View.VISIBLE),ObservableInt(if(flavors.isEmpty()) View.VISIBLE else View.GONE)))
                    Application.APP.get()!!.sentEvent(category,"Impression","A::首页:HotListBanner_B::"+recipeHotListBo.listTitle+"-食材趋势" +"_C::_D::")
                }


                flavors.take(3).forEachIndexed{index,child ->
                    flavorRows.add(ItemHotFoodTendencyChild(v,child.recipeDesc,child.recipeId,child.artId,child.recipeImg,child.recipeTitle,(index+1).toString(),child.ingredient,child.growthTrend,recipeHotListBo.listTitle+"-风味趋势",ZActivityManager.getInstance().getCurrentActivity().getColor(colorRingList[index])))
                    Application.APP.get()!!.sentEvent(category,"Impression","A::首页:HotListBanner:"+recipeHotListBo.listTitle+"-风味趋势" +"_B::菜谱:"+child.recipeTitle+"_C::"+child.artId+"_D::"+index +"_E::_F::_G::菜谱展示")
                }
                if(flavors.isNotEmpty()){
                    // The flavor group is always last and receives only the first flag. That flag
                    // is VISIBLE only when both earlier groups are empty.
                    parentList.add(ItemHotFood(v,"风味趋势",recipeHotListBo.listTitle?:"",2,b, flavorRows,LayoutManagers.linear(LinearLayoutManager.VERTICAL,false),0,0,0,0,0,null,ObservableInt(if(styles.isNotEmpty() || ingredients.isNotEmpty()) View.GONE else View.VISIBLE)))
                    Application.APP.get()!!.sentEvent(category,"Impression","A::首页:HotListBanner_B::"+recipeHotListBo.listTitle+"-风味趋势" +"_C::_D::")
                }

                // The groups are added in the order creative, ingredient, flavor, with group
                // indices 0, 1 and 2. They scroll horizontally on a color_F9F9F9 background.
                ItemRecyclerViewModel(b,parentList,LayoutManagers.linear(LinearLayoutManager.HORIZONTAL,false),backgroundColor = R.color.color_F9F9F9)
            }
        }
    }


    /**
     * 构造首页内容流运营侧滑卡片数据
     */
    private fun initOperateItem(
        v: (Any, View) -> Unit,
        b: OnItemBindClass<Any>,
        category: String
    ): ItemRecyclerViewModel? {
        // Returns null only when no MergeSixth is stored. An empty module list still yields a
        // model with no cards.
        return arguments?.getParcelable<MergeSixth>(CONST.IntentKey.KEY_35)?.let {
            val childList = ObservableArrayList<Any>()
            it.inspirationModuleListBos.forEachIndexed{index,item ->
                val childSonList = ObservableArrayList<Any>()
                // Up to three inspirations per module. Every empty text field is replaced by "",
                // and the module index is passed as a string.
                item.inspirationList.take(3).forEach{tt ->
                    childSonList.add(ItemOperateChild(v,if(StringUtil.isEmpty(tt.recipeDesc)) "" else tt.recipeDesc,if(StringUtil.isEmpty(tt.recipeId)) "" else tt.recipeId,if(StringUtil.isEmpty(tt.artId)) "" else tt.artId,if(StringUtil.isEmpty(tt.recipeImg)) "" else tt.recipeImg,if(StringUtil.isEmpty(tt.recipeTitle)) "" else tt.recipeTitle,index.toString(), if(StringUtil.isEmpty(item.title)) "" else item.title,tt.type))
                }
                // isShowRight is VISIBLE only on the last module. For example, with 3 modules only
                // index 2 shows it.
                childList.add(ItemOperate(v,if(StringUtil.isEmpty(item.title)) "" else item.title,index,item.type,item.inspired,b,childSonList,LayoutManagers.linear(LinearLayoutManager.VERTICAL,false),isShowRight = ObservableInt(if(it.inspirationModuleListBos.size-1 == index) View.VISIBLE else View.GONE)))
                // One Impression event is sent per module, tagged with its title and index.
                Application.APP.get()!!.sentEvent(category,"Impression","A::首页:侧滑卡片:"+item.title +"_B::_C::_D::"+index)
            }
            ItemRecyclerViewModel(b,childList,LayoutManagers.linear(LinearLayoutManager.HORIZONTAL,false),backgroundColor = R.color.color_F9F9F9)
        }
    }

    companion object {
        fun newInstance(): Fragment {
            val fragment = HomePageFragment()
            // An empty Bundle is set so that arguments is never null. Without it, the
            // putParcelable in initView would be skipped and both header builders would return
            // null.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
