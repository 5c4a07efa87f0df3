/*
 * View model for the publishing screen, adding nothing to BaseViewModel.
 */
package com.evvotia.cheftalk.activity.qb.module.publish

import com.evvotia.cheftalk.activity.qb.BaseViewModel

class PublishQuestionViewModel : BaseViewModel()
