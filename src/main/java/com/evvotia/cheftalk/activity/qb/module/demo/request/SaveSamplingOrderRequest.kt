/*
 * Carries the fields of a sampling-order form as a data class that Gson turns into a JSON request
 * body, extending BaseRequest. Each property's wire key comes from its @SerializedName, not its
 * Kotlin name, so several differ: address goes out as detailAddress, city as cityId, cityName as
 * city, tempPoi as tempShopId and tencentPoi as shopId. Multi-choice answers are
 * ArrayList<String>, and each has a @Transient String sibling such as wantToKnowName that Gson
 * skips by default, so those siblings only hold text on the client.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.request

import com.google.gson.annotations.SerializedName
import com.evvotia.cheftalk.request.base.BaseRequest

data class SaveSamplingOrderRequest(
    //活动信息获取方式
    @SerializedName("activityInfoGetMethod")
    var activityInfoGetMethod: ArrayList<String> = arrayListOf(),
    //活动信息获取方式
    @Transient
    @SerializedName("activity_info_get_method_name")
    var activityInfoGetMethodName: String? = "",
    //收货地
    @SerializedName("detailAddress")
    var address: String? = "",
    //生日
    @SerializedName("birthday")
    var birthDay: String? = "",
    //活动编码
    @SerializedName("campaignCode")
    var campaignCode: String? = "",
    //活动名称
    @SerializedName("campaignName")
    var campaignName: String? = "",
    //所在城市code
    @SerializedName("cityId")
    var city: String? = "",
    //所在的城市
    @SerializedName("city")
    var cityName: String? = "",
    //烹饪频率
    @SerializedName("cookFrequency")
    var cookFrequency: String? = "",
    //烹饪频率
    @Transient
    @SerializedName("cook_frequency_name")
    var cookFrequencyName: String? = "",
    //所在区县的code
    @SerializedName("countyId")
    var county: String? = "",
    //所在的区县
    @SerializedName("county")
    var countyName: String? = "",
    //代表客户数量
    @SerializedName("customerNum")
    var customerNum: String? = "",
    //代表客户数量
    @Transient
    @SerializedName("customer_num_name")
    var customerNumName: String? = "",
    //选择品牌
    @SerializedName("flavourBrands")
    var flavourBrand: ArrayList<String> = arrayListOf(),
    //选择品牌
    @Transient
    @SerializedName("flavour_brand_name")
    var flavourBrandName: String? = "",
    //会员id
    @SerializedName("memberId")
    var memberId: String? = "",
    //联系人
    @SerializedName("name")
    var name: String? = "",
    //职务
    @SerializedName("occupation")
    var occupation: String? = "",
    //联系方式
    @SerializedName("phone")
    var phone: String? = "",
    //商铺照片
    @SerializedName("shop_photo")
    var shopPhoto: String? = "",
    //门店类型
    @SerializedName("category")
    var category: String? = "",
    //所在省份code
    @SerializedName("provinceId")
    var province: String? = "",
    //所在的省份
    @SerializedName("province")
    var provinceName: String? = "",
    //经营品类
    @SerializedName("purchaseCategories")
    var purchaseCategory: ArrayList<String> = arrayListOf(),
    //经营品类
    @Transient
    @SerializedName("purchase_category_name")
    var purchaseCategoryName: String? = "",
    //采购频率
    @SerializedName("purchaseFrequency")
    var purchaseFrequency: String? = "",
    //采购频率
    @Transient
    @SerializedName("purchase_frequency_name")
    var purchaseFrequencyName: String? = "",
    //门店名称
    @SerializedName("restName")
    var restName: String? = "",
    //商品的sku
    @SerializedName("sku")
    var sku: String? = "",
    //商品的多个sku
    @SerializedName("skus")
    var skus: ArrayList<String> = arrayListOf(),
    //供货餐厅类型
    @SerializedName("supplyRestType")
    var supplyRestType: ArrayList<String> = arrayListOf(),
    //供货餐厅类型
    @Transient
    @SerializedName("supply_rest_type_name")
    var supplyRestTypeName: String? = "",
    //临时shopId
    @SerializedName("tempShopId")
    var tempPoi: String? = "",
    //腾讯地图的shopId
    @SerializedName("shopId")
    var tencentPoi: String? = "",
    //想要了解的内容
    @SerializedName("wantToKnow")
    var wantToKnow: ArrayList<String> = arrayListOf(),
    //想要了解的内容
    @Transient
    @SerializedName("want_to_know_name")
    var wantToKnowName: String? = "",
    //收货地的楼号
    @SerializedName("houseNumber")
    var houseNumber: String? = "",
    //表示是否是重新提交
    @SerializedName("resubmit")
    var resubmit: String? = ""
):BaseRequest()
