package com.evvotia.cheftalk.resp

//搜索活动
data class QbHistoryHotWordActivityResponse(
    val historyList: List<RecipeHotResponse> = listOf(), // 搜索历史
    val hotList: List<RecipeHotResponse> = listOf(), // 热门搜索词
    val subjectList: List<RecipeProduct> = listOf()
)
