/*
 * Holds a single click callback that receives an untyped value and a View.
 */
package com.evvotia.cheftalk.activity.qb.module

import android.view.View

class ItemCompleteInfoTipModel(val onClick: (Any, View) -> Unit)
