package com.evvotia.cheftalk.activity.qb.dialog

/**
 * Full-width subheading of the filter dialog: the catgory name a run of tags belongs to.
 */
data class NewRecipeFilterDialogItem2Model(val title: String)
