/*
 * Response envelope pairing code, message and success with a list of Data entries.
 */
package com.evvotia.cheftalk.resp

data class MyItemForumBean(
    val code: String,
    val data: List<Data>,
    val message: String,
    val success: Boolean
)
