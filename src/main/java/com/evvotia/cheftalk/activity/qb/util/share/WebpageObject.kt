/*
 * Wraps a single immutable web page URL as a MediaObject.
 */
package com.evvotia.cheftalk.activity.qb.util.share

data class WebpageObject(val webpageUrl: String) : MediaObject
