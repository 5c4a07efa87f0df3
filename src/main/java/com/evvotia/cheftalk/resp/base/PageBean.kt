package com.evvotia.cheftalk.resp.base

/**
 * Paging state of a list: the page to load next (from 1) and the page size.
 */
data class PageBean(var pageNo: Int = 1, var pageSize: Int = 10)
