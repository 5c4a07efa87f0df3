/*
 * Kotlin top-level helpers for several unrelated jobs. They format counts with a ten-thousand
 * unit, launch an activity with a configured intent, and turn a region tree stored as JSON in
 * ZPreference.pref into picker beans or an id string. They also label a Date relative to now, set
 * up a WebView, and read or clear the clipboard. The region functions parse the stored JSON again
 * on every call, so they only see what has been saved under their keys.
 */
package com.evvotia.cheftalk.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.cheftalk.activity.qb.module.demo.renew.QBJsonBean
import com.evvotia.cheftalk.bean.JsonBean
import com.evvotia.cheftalk.resp.GeoInfoBean
import com.evvotia.cheftalk.resp.Result
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Passes the number and pattern straight to the caller's format function, so the result is
 * whatever that lambda returns.
 */
fun convertCountToStrUnit(numDefault: Number, strFormat: String?, format: (Number, String?) -> String): String {
    return format(numDefault, strFormat)
}

/**
 * Values from 0 to 10000 come out as whole numbers. Anything else is divided by 10000, rounded
 * half up to one decimal and given the W suffix: 12345 becomes 1.2345 and then "1.2W", while 10000
 * stays "10000". When strFormat is non-null the text is placed into it with String.format, so the
 * pattern needs one string placeholder.
 */
fun convertNumToStrUnit(numDefault: Number, strFormat: String?): String {
        val decimalNumConverter = { num: Double, unit: String?, scale: Int -> BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toString() + (unit ?: "") }
        val str = if (numDefault in (0..10000)) {
            // return normal number formatted
            decimalNumConverter(numDefault.toDouble(), null, 0)
        } else {
            // return number unit added

            val numb: Double = (numDefault.toDouble() / 10000).toDouble()
            decimalNumConverter(numb, "W", 1)
        }
        return strFormat?.let { String.format(strFormat, str) } ?: str

 }

/**
 * Same rules as convertNumToStrUnit except the suffix is a lowercase w.
 */
fun convertNumToStrUnitSmall(numDefault: Number, strFormat: String?): String {
    val decimalNumConverter = { num: Double, unit: String?, scale: Int -> BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toString() + (unit ?: "") }
    val str = if (numDefault in (0..10000)) {
        // return normal number formatted
        decimalNumConverter(numDefault.toDouble(), null, 0)
    } else {
        // return number unit added

        val numb: Double = (numDefault.toDouble() / 10000).toDouble()
        decimalNumConverter(numb, "w", 1)
    }
    return strFormat?.let { String.format(strFormat, str) } ?: str

}
/**
 * Reified so A::class.java is known at the call site; configIntent runs on the new intent before
 * it is started, for example to add extras.
 */
inline fun <reified A : Activity> Context.startActivity(
        configIntent: Intent.()->Unit= {}
){
    val intent = Intent(this,A::class.java)
    intent.configIntent()
    startActivity(intent)
}
/**
 * Rebuilds the province, city and district tree stored under GEOINFOBEAN as QBJsonBean objects,
 * copying names and turning each addressId into a string. Any exception while parsing or mapping
 * is printed, and the empty list is returned instead.
 */
fun qbGetCityJson():List<QBJsonBean>{
    val list = mutableListOf<QBJsonBean>()
    try {
        val type = object :TypeToken<List<GeoInfoBean>>(){}.type
        val myData = Gson().fromJson<List<GeoInfoBean>>(ZPreference.pref.getString("GEOINFOBEAN",""),type)
        return  myData.map{provinceA->
            QBJsonBean().apply {
                id = provinceA.addressId.toString()
                name = provinceA.name
                // A null child list stays null here rather than becoming an empty list.
                city = provinceA.child?.map{ cityA->
                    QBJsonBean.QBCityBean().apply {
                        name = cityA.name
                        id = cityA.addressId.toString()
                        area = cityA.child?.map { districtA->
                            QBJsonBean.QBCityBean().apply{
                                id = districtA.addressId.toString()
                                name = districtA.name
                            }
                        }
                    }
                }
            }
        }

    }catch (e: Exception){
        e.printStackTrace()
    }
    return list
}
/**
 * Same conversion as qbGetCityJson but into JsonBean, keeping names only; districts become plain
 * name strings.
 */
fun convertProvinceApiToListOfArray(): List<JsonBean>{
    val list = mutableListOf<JsonBean>()
    try {
        val type = object :TypeToken<List<GeoInfoBean>>(){}.type
        val myData = Gson().fromJson<List<GeoInfoBean>>(ZPreference.pref.getString("GEOINFOBEAN",""),type)
        return  myData.map{provinceA->
            JsonBean().apply {
                name = provinceA.name

                cityList = provinceA.child?.map{ cityA->
                    JsonBean.CityBean().apply {
                        name = cityA.name
                        area = cityA.child?.map { districtA->
                            districtA.name
                        }
                    }
                }


            }
        }

    }catch (e: Exception){
        e.printStackTrace()
    }
    return list
}

/**
 * Looks up each level by exact name inside the previous match and joins the three addressIds with
 * spaces. A level that is not found, and every level under it, prints as null, e.g. "12 null null"
 * when only the province matches.
 */
fun findProvinceCityDistrictId(province: String, city: String, district: String
                               , listOfGeoInfo:List<GeoInfoBean> ): String{
    val provinceA = listOfGeoInfo.find { it.name == province }
    val cityA = provinceA?.child?.find {  it.name == city  }
    val districtA = cityA?.child?.find { it.name == district }
    return "${provinceA?.addressId} ${cityA?.addressId} ${districtA?.addressId}"
}
/**
 * Same lookup over the Result tree stored under GEOINFODATA, matching on fullname and joining ids.
 * There is no try here, so a parse failure reaches the caller.
 */
fun newFindProvinceCityDistrictId(province: String, city: String, district: String, ): String{
    val type = object :TypeToken<List<Result>>(){}.type
    val listOfGeoInfo =Gson().fromJson<List<Result>>(ZPreference.pref.getString("GEOINFODATA",""),type)
    val provinceA = listOfGeoInfo?.find { it.fullname == province }
    val cityA = provinceA?.children?.find {  it.fullname == city  }
    val districtA = cityA?.children?.find { it.fullname == district }
    return "${provinceA?.id} ${cityA?.id} ${districtA?.id}"
}
/**
* 时间格式转换
*
* **/
fun Date.commonDateFormatter():String{
    //当前时间 Date()
    val t1 = Date()
    //发布时间 Date(指定时间戳)
    val t2 = Date(this.time)
    // The two calendars are used only to compare day of month in the 6 to 24 hour branch.
    val calT1 = Calendar.getInstance()
    calT1.setTimeInMillis(t1.time)
    val calT2 = Calendar.getInstance()
    calT2.setTimeInMillis(t2.time)
    //比较时间（小时差、天差、年差）
    val diffTime = (t1.time - t2.time) / (60 * 60 * 1000)
    // diffTime holds whole hours by integer division, so 59 minutes gives 0; days and 365-day
    // years come from further integer division.
    val diffTimeDay = diffTime / 24
    val diffDay = diffTimeDay / 365
    when {
        // Branches are tested in order, so 6 hours hits the hours-ago branch, and a future date
        // gives a negative difference and lands on the just-now label. From 7 to 24 hours,
        // matching day of month picks the today label, otherwise the one-day label. Past that, 50
        // hours gives diffTimeDay 2 and "2天前".
        diffTime < 1 -> return "刚刚"
        (diffTime in 1 until 7) -> return "${diffTime}小时前"
        (diffTime in 6 until 25) -> return if (calT1.get(Calendar.DAY_OF_MONTH) == calT2.get(Calendar.DAY_OF_MONTH)) "今天" else "1天前"
            (diffTimeDay in 1 until 4) -> return "${diffTimeDay}天前"
            // diffDay > 1 needs at least 730 days for the year-month-day form; from 4 days up to
            // that, only month and day are shown.
            diffDay > 1 -> return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
            else -> return SimpleDateFormat("MM-dd", Locale.getDefault()).format(this)
    }
}

/**
 * Turns on JavaScript and zoom, a wide viewport with overview mode, no caching and inset overlay
 * scrollbars. It then returns the same WebView so calls can be chained.
 */
fun WebView.setSetting(): WebView{
    settings.javaScriptEnabled=true
    settings.setSupportZoom(true)
    settings.builtInZoomControls = true
    settings.useWideViewPort = true
    // Text autosizing is only chosen from KitKat on; older versions get the normal layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING) else settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
    settings.loadWithOverviewMode = true
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    return this
}

/**
 * @Description: 获取粘贴板内容
 * @return: java.lang.String
 */
fun getCopy(context: Context?): String?{
    // context must not be null, because the safe call then yields null and the cast to
    // ClipboardManager throws.
    val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Returns the text of the first item of the primary clip, or null when there is no clip, no
    // item, or the item has no text.
    if (clipboard.hasPrimaryClip() == true) {
        val clip: ClipData? = clipboard.getPrimaryClip()
        if (clip != null && clip.getItemCount() > 0) {
            val text: CharSequence? = clip.getItemAt(0).text
            if (text != null) return text.toString()
        }
    }
    return null
}

/**
 * @Description: 清空粘贴板
 * @return: void
 */
fun clearClipboard(context: Context?) {
    // Same non-null context requirement as getCopy.
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Puts the current clip back, then sets the clipboard text to null; any exception is printed
    // and swallowed.
    try {
        val clip = clipboard.primaryClip
        if (clip != null) {
            clipboard.setPrimaryClip(clip)
        }
        clipboard.text = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
