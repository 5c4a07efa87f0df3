/*
 * Carries a server error code and message for ErrorConsumer to show.
 */
package com.evvotia.cheftalk.activity.qbOther.zip

class CodeErrorException(val code: Long, val msg: String) : Exception() {

}
