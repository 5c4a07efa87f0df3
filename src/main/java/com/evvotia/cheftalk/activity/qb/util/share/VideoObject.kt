/*
 * Holds mutable video and low-bandwidth URLs, both empty by default.
 */
package com.evvotia.cheftalk.activity.qb.util.share

data class VideoObject(var videoUrl: String = "", var videoLowBandUrl: String = "") : MediaObject
