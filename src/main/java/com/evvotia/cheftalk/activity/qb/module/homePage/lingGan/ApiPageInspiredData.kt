/*
 * A Gson-mapped entry in the inspiration feed that carries either a regular post or an inserted
 * advertisement, plus view state for data binding. The methods turn nullable integer flags into
 * View visibility constants and choose the image and text to show. Ad entries (isAd equal to 1)
 * take priority over post fields in both choices. gaShow, gaIndex, isShowTop and onClick have no
 * serialized name and are set by the app rather than read from the response.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableInt

import com.google.gson.annotations.SerializedName
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.Circle
import com.evvotia.cheftalk.util.StringUtil

import java.util.ArrayList

data class ApiPageInspiredData (
    @SerializedName("id")
    var id: Long?=null,  // 主键

    @SerializedName("aid")
    var aid: String?=null, // 文章唯一ID（字符串）

    @SerializedName("content")
    var content: String?=null, // 内容

    @SerializedName("richContent")
    var richContent: String?=null, // 富文本内容

    @SerializedName("type")
    var type: String?=null, // 类型

    @SerializedName("images")
    var images: String?=null, // 图片

    @SerializedName("imageIcon")
    var imageIcon: String?=null, // 图标图片

    @SerializedName("imagesList")
    var imagesList: ArrayList<String> = ArrayList(), // 图片数组

    @SerializedName("videos")
    var videos: String?=null, // 视频

    @SerializedName("pvideos")
    var pvideos: ArrayList<String> = arrayListOf<String>(), // 视频数组

    @SerializedName("videoImage")
    var videoImage: String?=null, // 视频封面图

    @SerializedName("title")
    var title: String?=null, // 标题

    @SerializedName("isSettop")
    var isSettop: Int?=null, // 是否置顶

    @SerializedName("isBottom")
    var isBottom: Int?=null, // 是否置底

    @SerializedName("isGood")
    var isGood: Int?=null, // 是否精华

    @SerializedName("isHigh")
    var isHigh: Int?=null, // 是否热帖

    @SerializedName("hotCorder")
    var hotCorder: Int?=null, // 排序

    @SerializedName("createTime")
    var createTime: String?=null, // 创建时间

    @SerializedName("updateTime")
    var updateTime: String?=null, // 更新时间

    @SerializedName("level")
    var level: Int?=null, // 帖子等级

    @SerializedName("levelImg")
    var levelImg: String?=null, // 等级图片

    @SerializedName("nickname")
    var nickname: String?=null, // 昵称

    @SerializedName("identity")
    var identity: Int?=null, // 身份

    @SerializedName("gradeImage")
    var gradeImage: String?=null, // 等级标记

    @SerializedName("identityImg")
    var identityImg: String?=null, // 身份标识图片

    @SerializedName("avatar")
    var avatar: String?=null, // 头像

    @SerializedName("cookScore")
    var cookScore: String?=null,

    @SerializedName("medalImg")
    var medalImg: String?=null, // 勋章图片

    @SerializedName("levelJiao")
    var levelJiao: String?=null,

    @SerializedName("identifyChefImg")
    var identifyChefImg: String?=null, // 主厨认证logo

    @SerializedName("praiseNum")
    var praiseNum: Int?=null, // 点赞数

    @SerializedName("collectionNum")
    var collectionNum: Int?=null, // 收藏数

    @SerializedName("commentNum")
    var commentNum: Int?=null, // 评论数

    @SerializedName("isFollow")
    var isFollow: Int?=null, // 是否关注

    @SerializedName("isPraise")
    var isPraise: Int?=null, // 是否点赞

    @SerializedName("isCollection")
    var isCollection: Int?=null, // 是否收藏

    @SerializedName("isState")
    var isState: String?=null,

    @SerializedName("opStatus")
    var opStatus: String?=null,

    @SerializedName("circle")
    var circle: ArrayList<Circle> = arrayListOf<Circle>(),

    @SerializedName("subject")
    var subject: ArrayList<Subject> = arrayListOf<Subject>(),

    @SerializedName("abTest")
    var abTest: String?=null,

    @SerializedName("deleted")
    var deleted: String?=null,

    // 广告插入数据
    @SerializedName("isValid")
    var isValid: Int?=null,

    @SerializedName("isAd")
    var isAd: Int?=null, // 是否为广告，1-是

    @SerializedName("adTitle")
    var adTitle: String?=null, // 广告标题

    @SerializedName("image")
    var image: String?=null, // 广告图片

    @SerializedName("linkType")
    var linkType: Int?=null, // 链接类型

    @SerializedName("link")
    var link: String?=null, // 链接

    @SerializedName("minProgramId")
    var minProgramId: String?=null, // 广告跳转小程序的id

    @SerializedName("isChef")
    var isChef: Int?=null, // 大于0时显示主厨标识

    var gaShow: Boolean = false,

    var gaIndex: Int = 0,

    var isShowTop:ObservableInt = ObservableInt(View.GONE),

    // 点击事件监听
    var onClick:((Any, View)->Unit)?=null
)
{

    // Declared in the class body, so it is left out of equals, hashCode, copy and toString.
    val textStyle: Int = Typeface.BOLD

    // A null isAd counts as 0 and gives GONE. Any positive value shows the view; for example, 2
    // gives VISIBLE even though getImageUrl and getText treat only exactly 1 as an ad.
    fun isRightVisible(): Int {
        return if ((isAd?:0)>0) View.VISIBLE else View.GONE
    }

    // The same null-as-zero rule applies to isChef, so the chef badge appears only for values
    // above 0.
    fun isChefVisible(): Int {
        return if ((isChef?:0)>0) View.VISIBLE else View.GONE
    }

    // The result depends only on abTest; content and richContent are not read here.
    fun getRealeContent() : String {
        return StringUtil.getAbTestValue(abTest)
    }
    // For an ad, image must be non-null or the non-null assertion throws. Otherwise a video list
    // takes precedence over images.
    fun getImageUrl(): String {
        // 逻辑：
        // 如果是广告，使用广告image;
        // 如果不是广告，视频列表不为空，使用视频封面图；否则使用图片第一张。
        var url = if (isAd==1) image!!
                  else if(pvideos.isNotEmpty()) {
                      // When a video exists but its cover is empty, the result is "" even if
                      // imagesList has pictures. A non-empty cover is passed through
                      // StringUtil.spliceHttpsUrl.
                      if(!StringUtil.isEmpty(videoImage))  StringUtil.spliceHttpsUrl(videoImage)
                      else ""
                  } else {
                      // Only the first image is used.
                      if(imagesList.isNotEmpty()) imagesList[0]
                      else ""
                  }

        // The check runs on the untrimmed url, so "a.gif" is kept as it is, while "a.gif " with a
        // trailing space still gets the resize suffix.
        if(url.endsWith(".gif")) {
            // gif 不做处理
        }else{
            // For example, "x.jpg" becomes
            // "x.jpg?x-oss-process=image/resize,m_fill,w_400,h_400/format,webp". An empty url
            // becomes just the query starting with "?".
            if(!url.contains("?")) {
                url = url.trim()+"?x-oss-process=image/resize,m_fill,w_400,h_400/format,webp"
            } else if(url.contains("?")) {
                // A url that already has a query, such as "x.jpg?v=2", gets the parameter joined
                // with "&" instead.
                url = url.trim()+"&x-oss-process=image/resize,m_fill,w_400,h_400/format,webp"
            }
        }
      return url
    }
    // The text is chosen in this order: adTitle for an ad, which must then be non-null, then
    // title, then content, and finally "". TextUtils.isEmpty treats both null and "" as empty.
    fun getText():String {
        return if(isAd==1) adTitle!!
               else if (!TextUtils.isEmpty(title)) title!!
               else if (!TextUtils.isEmpty(content)) content!!
               else ""
    }

}
