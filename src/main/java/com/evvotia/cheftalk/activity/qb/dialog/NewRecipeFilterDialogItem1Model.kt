/*
 * Immutable title and subtitle pair for a filter dialog row.
 */
package com.evvotia.cheftalk.activity.qb.dialog

data class NewRecipeFilterDialogItem1Model(val title: String, val subTitle: String)
