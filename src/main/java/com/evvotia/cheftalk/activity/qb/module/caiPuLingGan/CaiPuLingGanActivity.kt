/*
 * Shows a refreshable list under a collapsing app bar whose title fades in as the bar scrolls, and
 * ties video playback and a timer to the activity lifecycle. onStart forwards to the view model.
 * onResume and onPause start and stop BrowserTimeCounterDown and GSYVideoManager playback
 * together, and onDestroy releases all videos.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseActivity
import com.evvotia.cheftalk.util.BrowserTimeCounterDown
import com.evvotia.cheftalk.util.ZR

class CaiPuLingGanActivity : QBaseActivity<CaiPuLingGanViewModel>() {

    override fun initView() {
        // When recyclerView already has an adapter, all setup below is skipped, so the offset
        // listener is not registered a second time.
        if (mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null) return


        mBinding.root.findViewById<RecyclerView>(R.id.rv_theme_recipe)
            ?.setPadding(ZR.convertDpToPx(12F).toInt(), 0, ZR.convertDpToPx(12F).toInt(), 0)
        mBinding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // Load-more is off, so the list loads only through refresh; autoRefresh starts the first
        // load when the screen opens.
        mBinding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        //写标题的渐变动画
        val titleBar = mBinding.root.findViewById<TextView>(R.id.tvTitleName)

        val appBarLayout = mBinding.root.findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var progress = (Math.abs(verticalOffset) / 300.0).toFloat()
            if(verticalOffset > 300){
                progress = 1F
            }
            titleBar.setAlpha(progress)
        })
    }

    override fun onStart() {
        super.onStart()
        mViewModel?.onStart()
    }
    override fun onResume() {
        super.onResume()
        BrowserTimeCounterDown.startTick()
        GSYVideoType.setRenderType(1);
        GSYVideoManager.onResume(false);
    }
    override fun onPause() {
        super.onPause()
        BrowserTimeCounterDown.finish()
        GSYVideoManager.onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()

    }
    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }
    override fun getLayoutId(): Int {
        return R.layout.qb_activity_cai_pu_lin_ling_gan
    }
    override fun getBR(): Int {
        return 1
    }

}
