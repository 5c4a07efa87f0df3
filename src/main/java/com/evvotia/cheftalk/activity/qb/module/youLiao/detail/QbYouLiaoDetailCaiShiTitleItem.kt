/*
 * Carries no data, so only its type sets it apart from other row items.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

class QbYouLiaoDetailCaiShiTitleItem
