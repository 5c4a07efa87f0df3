/*
 * Ties the base activity to QBInviteViewModel and to its layout. The activity only copies the view
 * model's category, refreshes on every resume, and opens the poster once storage permission
 * arrives.
 */
package com.evvotia.cheftalk.activity.qb.module.invite

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity

/**
 * My invitations: invite counts, promotion link, prize tasks and the poster dialog
 * (QBInviteViewModel). Extras: "detail" = condition id (default "1"); "jump" = true opens the
 * poster dialog once the QR code has loaded.
 */
class QBInviteActivity : QBasePermissionActivity<QBInviteViewModel>() {

    override fun getBR(): Int = 1

    override fun getLayoutId(): Int = R.layout.qb_activity_invite

    override fun initView() {
        // With no view model, category is set to null.
        category = mViewModel?.category
    }

    override fun onResume() {
        super.onResume()
        // Counts and task states change after a lottery page or a new invite, so every return
        // reloads them.
        mViewModel?.onRefresh()
    }

    /** Storage permission granted (request code 1 from onClickInvite): show the poster dialog. */
    override fun onStorage() {
        mViewModel?.onClickInvite()
    }
}
