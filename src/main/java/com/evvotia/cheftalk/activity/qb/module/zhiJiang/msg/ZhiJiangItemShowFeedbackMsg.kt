package com.evvotia.cheftalk.activity.qb.module.zhiJiang.msg

/**
 * Posted once per 汁酱 item on its first impression; MenuClassifyActivity counts these towards the
 * satisfaction dialog. Carries no data.
 */
class ZhiJiangItemShowFeedbackMsg
