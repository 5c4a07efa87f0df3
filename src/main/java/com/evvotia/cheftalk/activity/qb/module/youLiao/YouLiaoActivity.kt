/*
 * Screen whose setup only places YouLiaoFragment into the rootView container of its layout when
 * initView runs; loading is left to the fragment.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.fragment.YouLiaoFragment

/**
 * Brand products (有料): hosts YouLiaoFragment, which loads and shows the product list itself.
 */
class YouLiaoActivity : QBasePermissionActivity<YouLiaoViewModel>() {

    override fun getBR(): Int = 1

    override fun getLayoutId(): Int = R.layout.qb_you_liao_framgent

    override fun initView() {
        startFragment(YouLiaoFragment(), R.id.rootView)
    }
}
