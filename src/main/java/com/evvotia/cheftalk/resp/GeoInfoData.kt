package com.evvotia.cheftalk.resp

//地址信息
data class GeoInfoData(
    val data_version: String,
    val result: List<Result>
)
