/*
 * View model that adds nothing to BaseViewModel; all of its behavior is inherited.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

import com.evvotia.cheftalk.activity.qb.BaseViewModel

class QbYouLiaoOrderViewModel : BaseViewModel()
