package com.evvotia.cheftalk.activity.qb.module.tencentMap

/**
 * A POI picked on the map screen, sent over EventBus. The map screen posts it with move = true and
 * handles it itself (recentre, or hand on); the final pick is re-posted with move = false for the
 * form screens that opened the map.
 */
class PickMapPoiEventMsg(
    val province: String,
    val city: String,
    val district: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val move: Boolean = true
)
