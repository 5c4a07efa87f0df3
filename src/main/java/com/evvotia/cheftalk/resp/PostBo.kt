/*
 * PostBo holds one post's display data, and its companion object builds a PostBo from a
 * RecipeProduct. Fields the recipe does not carry get fixed placeholder values. Most counters and
 * flags are `var`, so a holder can change follow, praise, collection and play state on an existing
 * instance without copying it.
 */
package com.evvotia.cheftalk.resp

import com.evvotia.cheftalk.bean.Subject
import com.evvotia.cheftalk.util.StringUtil
import java.io.Serializable

/**
 * Being Serializable lets the whole object go through Java serialization, which only succeeds if
 * every nested property type is serializable too.
 */
data class PostBo(
    val abTest: String,
    val aid: String,
    val avatar: String,
    val circle: List<Circle>,
    var collectionNum: Int,
    var commentNum: Int,
    val content: String,
    val cookScore: String,
    val createTime: String,
    val gradeImage: String,
    val hotCorder: Int,
    val id: Long, //长id
    var isSelected: Boolean,
    var isPlay: Boolean,
    val identifyChefImg: String,
    val identity: Int,
    val identityImg: String,
    val images: String,
    val videoImage: String,
    val imagesList: List<String>,
    var isCollection: Int,
    var isFollow: Int,
    val isGood: Int,
    val isHigh: Int,
    var isPraise: Int,
    val isSettop: Int,
    val isState: Boolean,
    val level: Int,
    val levelImg: String,
    val levelJiao: String,
    val medalImg: String,
    val nickname: String,
    var praiseNum: Int,
    val pvideos: List<String>,
    val richContent: String,
    val subject: List<Subject>,
    val title: String,
    val type: String,
    val updateTime: String,
    val videos: String,
    val videoId: String,
    var isFirst: Boolean,
    var isAfflatus: Boolean,
    var showSkeleton: Boolean,
    var compatibleFollow: Boolean,
    var compatibleStatus: Int,
    var famousChef: FamousChefInfo?,//名厨数据
    val isChef : Int = 0,
    val videoImageUser: String,
    val resturant: String,
    val city: String
) : Serializable {
    companion object {
        /**
         * Fields that RecipeProduct does not supply are filled here. cookScore, medalImg and city
         * become "", isSelected and isPlay false, isHigh and isSettop -1, isAfflatus, showSkeleton
         * and compatibleFollow false, and compatibleStatus 0. famousChef is a new FamousChefInfo()
         * and isChef keeps its default of 0.
         */
        fun recipeProductConvertPostBo(recipeProduct: RecipeProduct): PostBo {
            val circleList = arrayListOf<Circle>()
            val list = recipeProduct.circle
            // A null circle list on the recipe gives an empty list here, not null, so the result's
            // circle field is never null.
            if (list != null) {
                for (cir in list) {
                    // Only id, title, status and rewardSign come from the source circle. Every
                    // other Circle argument is a placeholder: "" for strings, -1 for numbers,
                    // false for flags and an empty list.
                    val circle = Circle(
                        cir.id,
                        cir.title,
                        "",
                        "",
                        "",
                        -1,
                        "",
                        -1,
                        false,
                        false,
                        "",
                        -1,
                        "",
                        arrayListOf(),
                        "",
                        "",
                        false,
                        cir.status,
                        cir.rewardSign
                    )
                    circleList.add(circle)
                }
            }
            // The arguments up to famousChef are positional, so they must follow the constructor's
            // property order exactly. Inserting a property earlier in the class would shift every
            // later value into the wrong slot.
            return PostBo(
                recipeProduct.abTest,
                recipeProduct.aid,
                recipeProduct.avatar,
                circleList,
                recipeProduct.collectionNum,
                recipeProduct.commentNum,
                recipeProduct.content,
                "",
                recipeProduct.createTime,
                recipeProduct.gradeImage,
                recipeProduct.hotCorder,
                recipeProduct.id,
                false,
                false,
                recipeProduct.identifyChefImg,
                recipeProduct.identity,
                recipeProduct.identityImg,
                recipeProduct.images,
                recipeProduct.videoImage,
                recipeProduct.imagesList,
                recipeProduct.isCollection,
                recipeProduct.isFollow,
                recipeProduct.isGood,
                -1,
                recipeProduct.isPraise,
                -1,
                recipeProduct.isState,
                recipeProduct.level,
                recipeProduct.levelImg,
                recipeProduct.levelJiao,
                "",
                recipeProduct.nickname,
                recipeProduct.praiseNum,
                recipeProduct.pvideos,
                recipeProduct.richContent,
                recipeProduct.subject,
                recipeProduct.title,
                recipeProduct.type,
                recipeProduct.updateTime,
                recipeProduct.videos,
                recipeProduct.videoId,
                recipeProduct.isFirst,
                false,
                false,
                false,
                0,
                FamousChefInfo(),
                videoImageUser = if (StringUtil.isEmpty(recipeProduct.videoImageUser)) {
                    ""
                } else {
                    // Whenever StringUtil.isEmpty reports the source value as empty, the literal
                    // "" is stored; otherwise the recipe's value is passed through as it is.
                    recipeProduct.videoImageUser
                },
                resturant = if (StringUtil.isEmpty(recipeProduct.resturant)) {
                    ""
                } else {
                    // Works the same way as videoImageUser: a value that StringUtil.isEmpty counts
                    // as empty becomes "".
                    recipeProduct.resturant
                },
                city = "",
            )
        }
    }
}
