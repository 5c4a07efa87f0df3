/*
 * Gson-mapped post entry pairing the main post, which defaults to an empty PostBo, with the latest
 * comment.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import com.google.gson.annotations.SerializedName

data class TieZiItem(

    /**
     * 主贴内容
     */
    @SerializedName("postBo")
    var postBo: PostBo? = PostBo(),

    /**
     * 最新评论
     */
    @SerializedName("commentPostBo")
    var commentPostBo: String? = null,

)
