/*
 * Holds server data parsed by Gson (an aid, a status, a relogin flag, recommended circles and
 * users, and ad info) and uses it to pick the next screen. isToRecommendList opens a
 * recommendation screen, chosen by whether there are circle suggestions. isToAdPage opens either
 * MainActivity or AdActivity, using a per-day preference flag.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.gson.annotations.SerializedName
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.activity.AdActivity
import com.evvotia.cheftalk.activity.MainActivity
import com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleActivity
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity
import com.evvotia.cheftalk.util.ZPreference

import java.io.Serializable

import org.joda.time.DateTime

data class MergeThirdlyBean(
    @SerializedName("aid")
    val aid: String,
    @SerializedName("fpostatus")
    val fpostatus: Int?,
    /**true: 需要重新登录*/
    @SerializedName("loginExpire")
    val loginExpire: Boolean,
    /**推荐圈子列表*/
    @SerializedName("recommendCircleBo")
    val recommendCircleBo: ArrayList<RecommendCircleBo> = arrayListOf(),
    /**推荐用户列表*/
    @SerializedName("recommendUserBo")
    val recommendUserBo: ArrayList<RecommendUserBo> = arrayListOf(),
    @SerializedName("showAdBo")
    val showAdBo: ShowAdBo
) : Serializable {
    /**
     * Both screens get the recommended users under CONST.IntentKey.KEY_2 and DIALOG set to true.
     * Only the circle screen also gets the circles under DATA_LIST, and an empty circle list leads
     * to FocusPeopleActivity.
     */
    fun isToRecommendList(mContext: Context) {
        val intent = Intent().apply {
            putExtra(CONST.IntentKey.KEY_2, recommendUserBo)
            putExtra("DIALOG", true)
            if (recommendCircleBo.isNotEmpty()) {
                setClass(mContext, CircleInterestActivity::class.java)
                putExtra("DATA_LIST", recommendCircleBo)
            } else {
                setClass(mContext, FocusPeopleActivity::class.java)
            }
        }
        mContext.startActivity(intent)
    }

    /**
     * Uses the showAdBo parameter, which shadows the property of the same name. If it is null,
     * MainActivity opens. Exceptions are caught and printed, not thrown.
     */
    fun isToAdPage(mContext: Activity,showAdBo: ShowAdBo?) {
        try {
            val intent1 = Intent()
            intent1.setClass(mContext, MainActivity::class.java)
            var intent = intent1
            showAdBo?.let{
                val pref = ZPreference.pref
                // The flag key is today's date as yyyy-MM-dd followed by AD_IMAGE. A missing key
                // reads as true, so the first call of the day shows the ad.
                val today = DateTime.now().toString("yyyy-MM-dd")
                // the ad is shown once per day, unless showType is 2
                if (pref.getBoolean("${today}AD_IMAGE", true) || (showAdBo?.showType == 2)) {
                    intent = Intent(mContext, AdActivity::class.java).apply {
                        putExtra("AdImage", showAdBo)
                        // Setting today's flag to false sends later calls that day to
                        // MainActivity. ShowType 2 never sets it, so that ad shows every time.
                        if (showAdBo?.showType!= 2){
                            ZPreference.put("${DateTime.now().toString("yyyy-MM-dd")}AD_IMAGE",false)
                        }
                    }
                }
            }
            // NEW_TASK is added to whichever intent was chosen, and the zero transitions turn off
            // the switch animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
            mContext.overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
