/*
 * ShareImageObject and ShareWebPageObject use only Session and Timeline.
 */
package com.evvotia.cheftalk.activity.qb.util.share

enum class WXScene {
    Session,
    Timeline,
    Favorite,
    SpecifiedContact,
    Status
}
