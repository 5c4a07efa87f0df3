/*
 * Sets up a search screen for canteens or companies. It styles the status bar against the header
 * and spaces the list rows. It then shows a loading dialog and requests the device location. The
 * location callback passes longitude and latitude to the view model's localSearch and closes the
 * dialog. onRefresh is invoked right after the location request, without waiting for the callback.
 * onPicture hands this activity to the view model's startCreate.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.search

import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.util.LoadingUtils
import com.evvotia.cheftalk.util.LocationUtil
import com.evvotia.cheftalk.util.RecycleViewDivider
import com.evvotia.cheftalk.util.ZR

class SearchCanTingOrCompanyActivity : QBasePermissionActivity<SearchCanTingOrCompanyViewModel>() {

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun getBR(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.search_can_ting_or_company
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mBinding.root.findViewById<ConstraintLayout>(R.id.headView))
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // Both size arguments are 8dp converted to pixels and truncated by toInt, and the colour
        // is transparent, so rows are separated by blank space rather than a visible line.
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(
                RecycleViewDivider(
                    ZR.convertDpToPx(8f).toInt(),
                    ContextCompat.getColor(this, android.R.color.transparent),
                    null,
                    ZR.convertDpToPx(8f).toInt()
                )
            )

        LoadingUtils.showLoading(this)
        // The dialog is closed only inside this callback, so it stays open if no location is ever
        // delivered; a null view model skips the search but still closes it.
        LocationUtil(applicationContext).startLocation { longitude, latitude ->
            mViewModel?.localSearch(longitude, latitude)
            LoadingUtils.closeProgressDialog()
        }
        mViewModel?.onRefresh()

    }

    override fun onPicture() {
        super.onPicture()
        mViewModel?.startCreate(this)
    }
}
