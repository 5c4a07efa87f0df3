/*
 * Bundles activity entries, recipe tags, one ShowAdBo plus a list of them, and guide entries into
 * one object.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import java.util.ArrayList

/**
 * These properties are non-null with no defaults, unlike the other beans; only newGuideList is var
 * and can be reassigned.
 */
data class MergeFifthlyBean(val activityListBos: ArrayList<ActivityBos>,
                            val recipeTagAppBos: ArrayList<RecipeTagAppBo>,
                            val showAdBo: ShowAdBo,
                            val showAdBos: ArrayList<ShowAdBo>,
                            var newGuideList: ArrayList<NewGuideList>)
