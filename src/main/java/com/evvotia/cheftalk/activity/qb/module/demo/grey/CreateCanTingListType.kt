/*
 * Captures List<GeoInfoBean> as a generic type token for Gson, like ChooseCanTingListType.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.google.gson.reflect.TypeToken
import com.evvotia.cheftalk.resp.GeoInfoBean

class CreateCanTingListType: TypeToken<List<GeoInfoBean>>()
