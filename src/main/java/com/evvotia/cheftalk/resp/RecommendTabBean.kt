/*
 * Wraps a nullable post and ad cover; itemType and index default to zero.
 */
package com.evvotia.cheftalk.resp

import java.io.Serializable

data class RecommendTabBean(
    var postBo: PostBo?,
    var showAdCoverBo: ShowAdCoverBo?,
   var itemType : Int =  0,
   var index : Int = 0
) : Serializable
