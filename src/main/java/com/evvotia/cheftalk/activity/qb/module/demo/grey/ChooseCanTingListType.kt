/*
 * Captures the generic type List<GeoInfoBean> so Gson can deserialize JSON into it.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.google.gson.reflect.TypeToken
import com.evvotia.cheftalk.resp.GeoInfoBean

class ChooseCanTingListType: TypeToken<List<GeoInfoBean>>()
