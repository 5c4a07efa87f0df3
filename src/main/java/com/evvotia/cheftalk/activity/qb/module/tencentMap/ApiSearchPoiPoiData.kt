package com.evvotia.cheftalk.activity.qb.module.tencentMap

import com.google.gson.annotations.SerializedName

/**
 * Answer of the Tencent place search (DownloadService.tencentMapSearchPoiPoi): status 0 means
 * success, data holds the POIs.
 */
class ApiSearchPoiPoiData(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("data") var data: List<Data>? = null
)
