package com.evvotia.cheftalk.activity.qb.util.share

/**
 * 分享媒体数据的统一标识接口
 */
interface MediaObject
