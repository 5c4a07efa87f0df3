/*
 * Holds one raw sub-list entry: a title, an image and a mark.
 */
package com.evvotia.cheftalk.activity.qbOther.privilegeDetails.response

data class QBPrivilegeDetailsSubListItem (
    val title: String,
    val image: String,
    val mark: String,
)
