/*
 * Empty class with no fields or methods, so instances differ only by type.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

class QbYouLiaoOrderRefreshMsg {
}
