/*
 * Gson model pairing one post with its comment list; keys absent from the JSON keep these
 * defaults.
 */
package com.evvotia.cheftalk.activity.qb.module.postDetail

import com.google.gson.annotations.SerializedName

data class ApiPostBoData(
        @SerializedName ("postBo")
        var postBo : PostBo? = PostBo(),
        @SerializedName ("commentPostBo")
        var commentPostBo : ArrayList<CommentPostBo> = ArrayList()
)
