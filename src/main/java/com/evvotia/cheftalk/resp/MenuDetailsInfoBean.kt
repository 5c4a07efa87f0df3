/*
 * Holds one recipe's detail record as Gson-annotated mutable properties. Properties without
 * @SerializedName take their JSON key from the property name under Gson's default naming.
 * Ingredients are split into several named lists of Ingr. Steps, related recipes, themes, chef
 * info and comments hang off the same object. Ingr and RelatedRecipes are inner classes, so each
 * of their instances carries a reference to an enclosing MenuDetailsInfoBean.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

class MenuDetailsInfoBean {

    var aid: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var leveUrlImg: String? = null
    var title: String? = null
    var recipeUrl: String? = null
    var foodImg: String? = null
    /**
     * Counts and flags start at 0 and false instead of null, so these values remain when their
     * keys are missing.
     */
    var viewCount: Int = 0
    var praiseCount: Int = 0
    var commentNum: Int = 0
    var rateCount: Int = 0
    var desc: String? = null
    var bannerImg: String? = null
    var userDesc: String? = null
    var video: String? = null
    var tags: List<String>? = null
    var isPraise: Boolean = false
    var isFollow: Boolean = false
    var isFavorite: Boolean = false
    var mainIngr: List<Ingr>? = null
    var spiceIngr: List<Ingr>? = null
    var pickleIngr: List<Ingr>? = null
    var assistIngr: List<Ingr>? = null
    var seasonIngr: List<Ingr>? = null
    var scatteredIngr: List<Ingr>? = null
    var burdenIngrS: List<Ingr>? = null
    var others: List<Ingr>? = null
    var steps: List<RecipeStep>? = null
    var relatedRecipes: List<RelatedRecipes>? = null
    var theme: List<ReciptThemeList>?= null
    // 用户信息
    var chefInfo: ChefInfoBean? = null
    // 评论列表
    var commentsList: List<RecipeCommentResponse>? = null
    // 标签
    var tagList: List<String>? = null
    var points: List<String>? = null

    class ChefInfoBean {
        /**
         * The JSON keys aid, nickname, avatar and leveUrlImg are mapped onto X-suffixed
         * properties, while the other properties use their own names as keys.
         */
        @SerializedName("aid")
        var aidX: String? = null

        var city: String? = null

        var restraunt: String? = null

        var userType: String? = null

        @SerializedName("nickname")
        var nicknameX: String? = null

        @SerializedName("avatar")
        var avatarX: String? = null

        @SerializedName("leveUrlImg")
        var leveUrlImgX: String? = null

        var userScore: String? = null
    }

    inner class Ingr {
        var std_sku_code: String? = null
        var name: String? = null
        var link: String? = null
        var weight: String? = null
        /**
         * The sauce property nests a whole MenuDetailsInfoBean, so an ingredient can carry its own
         * recipe detail.
         */
        var sauce: MenuDetailsInfoBean? = null
        var isShow: Boolean = false
        var steps: List<String>? = null

    }

    inner class RelatedRecipes {
        var recipeId: String? = null
        var artid: String? = null
        var title: String? = null
        var desc: String? = null
        var rateCount: Int = 0
        var thumbnail: String? = null
        var recipeUrl: String? = null// 配方URL
        var isLogin: Boolean = false
        /**
         * This property nests a complete recipe detail inside a related entry, which makes the
         * structure recursive.
         */
        var recipeDetail: MenuDetailsInfoBean? = null
        var isShow: Boolean = false
        var isFavorite: Boolean = false
        var badgeTitle: String? = null// 标签
        var badgeName: String? = null
        var henan: String? = null//河南助手
        var tagList:List<String>? = null// 标签
    }
}
