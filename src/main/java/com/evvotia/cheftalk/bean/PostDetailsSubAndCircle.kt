/*
 * Pairs a Subject with a Circle; either may be null and replaced later.
 */
package com.evvotia.cheftalk.bean

import com.evvotia.cheftalk.resp.Circle

data class PostDetailsSubAndCircle(
    var subject: Subject?,
    var circle: Circle?
)
