/*
 * Shows a detail list in a RecyclerView and ties its scrolling, lifecycle and back handling to
 * QbYouLiaoDetailViewModel. The scroll listener sums vertical movement in lastScrollY. That total
 * drives the back-to-top button at 500 dp and the view model's bannerStatus at 375 dp. One
 * WebView, taken from the list's third laid-out child when present, is resumed and paused together
 * with the WebView timers and BrowserTimeCounterDown. It is cleared and destroyed on back press.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.BrowserTimeCounterDown
import com.evvotia.cheftalk.util.StatusbarUtil
import com.evvotia.cheftalk.view.ZImageButton
import net.lucode.hackware.magicindicator.buildins.UIUtil

class QbYouLiaoDetailActivity: QBasePermissionActivity<QbYouLiaoDetailViewModel>() {

    override fun getBR(): Int = 1

    override fun getLayoutId(): Int {
        return R.layout.qb_activity_youliao_detail
    }

    override fun initView() {
        StatusbarUtil.immersive(this, Color.BLACK, 0f)
        mBinding.root.apply {
            //消费点击事件
            findViewById<View>(R.id.viewDialogBg).setOnClickListener {

            }
            findViewById<View>(R.id.viewDialogBg3).setOnClickListener {

            }
            findViewById<RecyclerView>(R.id.recyclerView).apply {
                setItemAnimator(null)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // dy is positive when scrolling down and negative when scrolling up, so
                        // lastScrollY follows the pixel offset from the top; only this listener
                        // changes it.
                        lastScrollY += dy
                        // Below 500 dp the button is hidden; at or past it the button shows, and
                        // its click listener is set again on every scroll event.
                        if (lastScrollY < SmartUtil.dp2px(500f)) {
                            mBinding.root.findViewById<ZImageButton>(R.id.back_to_top).visibility = View.GONE
                        } else {
                            mBinding.root.findViewById<ZImageButton>(R.id.back_to_top).visibility = View.VISIBLE
                            mBinding.root.findViewById<ZImageButton>(R.id.back_to_top).clickListener = {
                                scrollToTop()
                            }
                        }
                        // At or past 375 dp bannerStatus becomes false, and it returns to true
                        // once the list scrolls back above that.
                        if (lastScrollY >= UIUtil.dip2px(this@QbYouLiaoDetailActivity, 375.0))
                            mViewModel?.bannerStatus?.set(false)
                        else mViewModel?.bannerStatus?.set(true)
                    }
                })
            }
        }

        mBinding.root.findViewById<TextView>(R.id.dialog3Text).run {
            // Makes links inside the dialog text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onVideo() {
        super.onVideo()
        mViewModel?.toPushTypeN()
    }

    /**
     * Unlike onVideo and onPicture, this does not call the superclass version.
     */
    override fun onLocation() {
        mViewModel?.toDemoActivity()
    }

    override fun onPicture() {
        super.onPicture()
        mViewModel?.toPicture()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        if (resultCode == RESULT_OK) {
            // The page is reset to 0 before onRefresh, so the refresh starts from the first page.
            mViewModel?.setCurrentPage(0)
            mViewModel?.onRefresh()
        }
    }

    override fun onClickBack(view: View) {
        // Calls the superclass back handling directly, so this class's onBackPressed and its
        // WebView clearing do not run on this path.
        super.onBackPressed()
        mViewModel?.onClickBack()
    }

    override fun onStart() {
        super.onStart()
        mViewModel?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Data is refreshed on every resume. resumeTimers and pauseTimers act on all WebViews in
        // the process, so they are paired here and in onPause.
        mViewModel?.onRefresh()
        getWebView()?.run {
            onResume()
            resumeTimers()
        }
        BrowserTimeCounterDown.startTick()
    }

    /** 保证持有同一个webView */
    private var webView:WebView? = null
    /**
     * Keeps the stored WebView while it is attached. Otherwise it checks the RecyclerView's third
     * laid-out child (a child index, not an adapter position); if that row holds a WebView, the
     * old one is destroyed and replaced. If nothing is stored or found, a detached WebView is
     * created, so the result is never null.
     */
    private fun getWebView():WebView? {
        if (webView == null || webView?.parent == null) {
            if (mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).childCount > 2) {
                mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(2)?.run {
                    findViewById<WebView>(R.id.webView)?.let { webView ->
                        this@QbYouLiaoDetailActivity.webView?.destroy()
                        this@QbYouLiaoDetailActivity.webView = webView
                    }
                }
            }
            if (webView == null) {
                webView = WebView(this)
            }
        }
        return webView
    }

    override fun onPause() {
        super.onPause()
        getWebView()?.run {
            onPause()
            pauseTimers()
        }
        BrowserTimeCounterDown.finish()
    }

    override fun onBackPressed() {
        clearWebViewDataCache()
        super.onBackPressed()
    }

    /**
     *  清理WebView缓存数据的操作
     */
    fun clearWebViewDataCache() {
        // History and cache are cleared (true includes disk files) and a blank page is loaded;
        // destroy comes last, after the calls that still need a live WebView.
        getWebView()?.run {
            removeAllViews()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
            onPause()
            removeAllViews()
            destroyDrawingCache()
            pauseTimers()
            destroy()
            visibility = View.GONE
        }
    }

    private var lastScrollY: Int = 0
    /**
     * Sends a click analytics event, then scrolls smoothly to position 0 and repeats the scroll
     * 500 ms later, continuing it if the first scroll stopped short. lastScrollY is not reset
     * here; it falls back through onScrolled.
     */
    fun scrollToTop() {
        Application.APP.get()!!.sentEvent(
            "ChefTalk_ChefApp_900074",
            "Click",
            "A::FloatButton_B::_C::_D::_E::_F::_G::回顶部"
        )

        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
            mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        }, 500)
    }
}
