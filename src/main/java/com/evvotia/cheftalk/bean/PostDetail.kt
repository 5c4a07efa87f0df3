/*
 * Bundles a PostBo with its comment list and related SKU list; only productBoList cannot be
 * reassigned.
 */
package com.evvotia.cheftalk.bean

import com.evvotia.cheftalk.resp.PostBo

data class PostDetail(
    var commentPostBo: List<CommentPostBo>,
    var postBo: PostBo,
    val productBoList: List<PostRelatedSku>
)
