/*
 * Holds the tap handler for the list's full-width video header entry.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video

import android.view.View

class ItemHomePageVideoHead(
    val onClick: (Any, View) -> Unit
)
