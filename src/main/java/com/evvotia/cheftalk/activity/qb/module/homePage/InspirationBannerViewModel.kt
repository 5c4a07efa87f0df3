/*
 * Holds the ShowAdBo list passed in and has no behavior of its own.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import com.evvotia.cheftalk.activity.qbOther.login.ShowAdBo

class InspirationBannerViewModel(
    val images: ArrayList<ShowAdBo>,
)
