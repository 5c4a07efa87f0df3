/*
 * Adds nothing to BaseViewModel and serves as DemoBlackActivity's view model type.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.black

import com.evvotia.cheftalk.activity.qb.BaseViewModel

class DemoBlackViewModel : BaseViewModel() {
}
