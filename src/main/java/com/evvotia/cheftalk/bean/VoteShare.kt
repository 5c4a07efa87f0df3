/*
 * Mutable share payload with title, description, link, image URL and an integer value.
 */
package com.evvotia.cheftalk.bean

data class VoteShare (
    var title :String,
    var desc :String,
    var link :String,
    var imgUrl :String,
    var shareValue :Int
    )
