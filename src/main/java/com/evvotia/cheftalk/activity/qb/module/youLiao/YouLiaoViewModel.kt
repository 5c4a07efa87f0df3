/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao

import com.evvotia.cheftalk.activity.qb.BaseViewModel

class YouLiaoViewModel : BaseViewModel()
