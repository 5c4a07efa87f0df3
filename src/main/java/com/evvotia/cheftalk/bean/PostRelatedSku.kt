/*
 * Holds one SKU linked to a post; every field is required and non-null.
 */
package com.evvotia.cheftalk.bean

data class PostRelatedSku (
    var artId:String,
    var content:String,
    var id:String,
    var isApply:Int,
    var name:String,
    var path:String,
    var sku:String,
    var thumbnails:String,
    var wantNum:Int,
)
