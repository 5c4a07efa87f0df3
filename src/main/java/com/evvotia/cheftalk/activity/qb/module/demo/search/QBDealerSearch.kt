/*
 * The fields default to an empty keyword, no city or district, coordinates of 0.0, and page 1.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.search

import com.evvotia.cheftalk.request.base.BaseRequest

/**
 * Body of the dealer (company) search, member/tencent/dealer/search: the keyword near a point in
 * a city and district, paged by page.
 */
class QBDealerSearch : BaseRequest() {
    var keyword: String = ""
    var city_id: String? = null
    var district_id: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var page: Int = 1
}
