package com.evvotia.cheftalk.resp

/**
 * 我的评论 Bo
 */
data class MyCommentBo(
        val aid :String,
        val avatar:String,
        val contentId :Int,// "93",
        val createFrom:Int,// "1",
        val createTime:String,// "2016-09-26 17:21:28",
        val hotOrder :Int,// "0",
        val id :Int,// "8896475",
        val images :Int,// "1",
        val isFromAdmin :Int,// "0",
        val opStatus :Int,// "1",
        val parentId:Int,// "0",
        val praiseNum:Int,// "6",
        val publishTime:String,// null,
        val rootId:Int,// "0",
        val shieldTime :String,// null,
        val title:Int,// "1",
        val type :Int,// "1",
        val updateTime:String,// "2016-10-21 12:12:34",
        val weight :Int// "0"
)
