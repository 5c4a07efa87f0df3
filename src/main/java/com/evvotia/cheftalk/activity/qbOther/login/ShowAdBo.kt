package com.evvotia.cheftalk.activity.qbOther.login

import androidx.databinding.ObservableBoolean

import com.google.gson.annotations.SerializedName
import com.evvotia.cheftalk.util.MD5Util
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR

import java.io.Serializable

data class ShowAdBo constructor(
    @SerializedName("adId")
    val adId: Int,
    @SerializedName("adType")
    val adType: Int,
    @SerializedName("aidTagId")
    val aidTagId: Int,
    @SerializedName("artId")
    val artId: String,
    @SerializedName("cipherText")
    val cipherText: String,
    @SerializedName("clickNum")
    val clickNum: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("dataStatus")
    val dataStatus: Int,
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("imageType")
    val imageType: Int,
    @SerializedName("isLoginExpire")
    val isLoginExpire: Boolean,
    @SerializedName("isShow")
    val isShow: Int,
    @SerializedName("jumpAddress")
    val jumpAddress: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("linkName")
    val linkName: String,
    @SerializedName("linkType")
    val linkType: Int,
    @SerializedName("minProgramId")
    val minProgramId: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("showTime")
    val showTime: String,
    @SerializedName("showType")
    val showType: Int,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("thirdId")
    val thirdId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("topicColour")
    val topicColour: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("url")
    val url: String,
    val isShowGA: ObservableBoolean = ObservableBoolean(false),

    @SerializedName("appid") var appid: String,
    @SerializedName("timestamp") var timestamp: String,
    @SerializedName("sign") var sign: String,
    @SerializedName("aid") var aid: String = ZPreference.getUserId()
) : Serializable {


    // Fills appid, timestamp and the MD5 sign used for signed requests
    fun initSingData(){
        appid = "APP_ID_PLACEHOLDER"
        // The timestamp joins current epoch milliseconds, the user id and a random number with
        // underscores, as "<millis>_<userId>_<random>", so each call yields a new value and
        // therefore a new sign.
        var newTimestamp = System.currentTimeMillis().toString() + "_" + ZPreference.getUserId() +"_"+ ZR.getRandomNum()
        timestamp=newTimestamp
        // The signed text is timestamp, then the fixed key, then appid, in that order; appid is
        // set above first so the new value is included, and reordering these parts changes the
        // hash a receiver would need to match.
        var signStr = newTimestamp + "SECRET_KEY_PLACEHOLDER" + appid
        val encode = MD5Util.encode(signStr, "UTF-8")
        // sign stays valid only while appid and timestamp keep the values set here, so call this
        // again after changing either before sending.
        sign=encode
    }

}
