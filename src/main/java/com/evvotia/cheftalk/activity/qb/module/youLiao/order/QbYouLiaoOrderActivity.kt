/*
 * Shows a four-tab order list, with one QbYouLiaoOrderFragment per order status in a ViewPager and
 * a MagicIndicator tab strip above it. initView builds the pages and the tab titles from the same
 * tabsStrings list, so a tab index, a page index and a homePageBeans index all refer to the same
 * status. Tapping a tab switches the page and logs a click event, and each start logs a screen
 * view. Location updates and refresh messages go only to the fragment of the page currently shown.
 * The lifecycle overrides wrap the super calls with performance-instrumentation calls.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.activity.qb.module.view.QBSearchLinePagerIndicator
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoViewModel
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.bean.HomePageBean
import com.evvotia.cheftalk.util.StatusbarUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class QbYouLiaoOrderActivity : QBasePermissionActivity<YouLiaoViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    public override fun getLayoutId(): Int {
        return R.layout.qb_you_liao_order_activity
    }

    override fun initView() {
        StatusbarUtil.immersive(this , Color.BLACK, 0.0f)
        // Each fragment receives the tab title and the second value of its pair, e.g. ("成功",
        // "passed"), and the title is also kept on the bean for the pager.
        tabsStrings.forEach {
            val d = HomePageBean()
            d.pageFragment = QbYouLiaoOrderFragment.newInstance(it.first, it.second)
            d.pageTitle = it.first
            homePageBeans.add(d)
        }
        // The resume-only-current behaviour is requested so that only the visible page is resumed.
        // offscreenPageLimit is set to the page count (4), so every page stays created and
        // switching tabs does not rebuild fragments.
        val adapter  = ZViewPagerAdapter(supportFragmentManager,  FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, homePageBeans)
        mBinding.root.findViewById<ViewPager>(R.id.viewPger).adapter = adapter
        mBinding.root.findViewById<ViewPager>(R.id.viewPger).offscreenPageLimit = homePageBeans.size
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter =  object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabsStrings.size
            }

            // Inflates a fresh tab_item per index and shows that tab's title from tabsStrings.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = CommonPagerTitleView(context)
                val item = LayoutInflater.from(this@QbYouLiaoOrderActivity).inflate(R.layout.tab_item, null)
                val tv: TextView = item.findViewById(R.id.tab_tv)
                tv.text = tabsStrings[index].first
                // The first and last tabs (indexes 0 and 3) wrap their text, while the middle two
                // fill the width of their slot.
                if (index == 0 || index == 3) {
                    colorTransitionPagerTitleView.setContentView(item, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                }else {
                    colorTransitionPagerTitleView.setContentView(item, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                }

                // Only selection changes matter here: the selected title switches to the bold
                // style and a deselected one returns to normal, while scroll progress callbacks do
                // nothing.
                colorTransitionPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tv.setTextAppearance(R.style.tab_text_size_bold)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tv.setTextAppearance(R.style.tab_text_size_normal)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                // A tap moves the pager to this tab and logs a Click event whose last field is the
                // tab title. The instrumentation enter and exit calls bracket that work.
                colorTransitionPagerTitleView.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    mBinding.root.findViewById<ViewPager>(R.id.viewPger).currentItem = index
                    Application.APP.get()!!.sentEvent("BrandProduct_Sampling_OrderList_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::${tabsStrings[index].first}")
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val pagerIndicator = QBSearchLinePagerIndicator(context)
                pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                pagerIndicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                pagerIndicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                return pagerIndicator
            }
        }
        mBinding.root.findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
        // Dividers appear only between titles. The no-arg ColorDrawable is transparent, so its
        // 69dp intrinsic width acts as a horizontal gap between adjacent tabs.
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val dividerDrawable: ColorDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@QbYouLiaoOrderActivity, 69.0)
            }
        }
        titleContainer.dividerDrawable = dividerDrawable
        // Binding lets pager scrolls and page changes drive the indicator. The explicit
        // onPageSelected(0) and currentItem = 0 then start both on the first tab.
        ViewPagerHelper.bind(mBinding.root.findViewById<MagicIndicator>(R.id.magicIndicator), mBinding.root.findViewById<ViewPager>(R.id.viewPger))
        mBinding.root.findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(0)
        mBinding.root.findViewById<ViewPager>(R.id.viewPger).currentItem = 0
    }

    /**
     * Each pair is (tab title, value handed to that tab's fragment). Property initializers run
     * while the activity object is constructed, so both lists exist before initView is called.
     */
    val tabsStrings = listOf(Pair("全部", ""), Pair("成功", "passed"), Pair("预约中", "pending"), Pair("失败", "failed"))
    val homePageBeans = mutableListOf<HomePageBean>()

    /**
     * Logs a screen view with both analytics services every time the activity becomes visible
     * again, not only on first launch.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        Application.APP.get()!!.sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_Sampling_OrderList_900074", "有料_领样订单列表页")
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Tracing starts before super.onCreate so the base class setup falls inside the trace.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The current pager index selects the matching bean, and only that page's fragment is told
     * about the location update.
     */
    override fun onLocation() {
        super.onLocation()
        if(homePageBeans[mBinding.root.findViewById<ViewPager>(R.id.viewPger).currentItem].pageFragment is QbYouLiaoOrderFragment) {
            (homePageBeans[mBinding.root.findViewById<ViewPager>(R.id.viewPger).currentItem].pageFragment as QbYouLiaoOrderFragment).onLocation()
        }
    }

    /**
     * EventBus delivers this on the main thread. It refreshes only the visible page, by calling
     * callOnResume on that page's fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsg(msg: QbYouLiaoOrderRefreshMsg) {
        if (homePageBeans[mBinding.root.findViewById<ViewPager>(R.id.viewPger).currentItem].pageFragment is QbYouLiaoOrderFragment) {
            (homePageBeans[mBinding.root.findViewById<ViewPager>(R.id.viewPger).currentItem].pageFragment as QbYouLiaoOrderFragment).callOnResume()
        }
    }

    override fun getBR(): Int {
        // data binding variable id
        return 1
    }
}
