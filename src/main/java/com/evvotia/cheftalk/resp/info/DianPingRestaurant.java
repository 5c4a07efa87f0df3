package com.evvotia.cheftalk.resp.info;

/**
 * Fields are private and have no accessors, so only reflection-based mapping such as Gson can fill
 * them. The snake_case names are therefore the JSON keys, and renaming a field changes which value
 * it receives.
 */
public class DianPingRestaurant {


    //总店所有分店商家编号
    private String openShopId;
    //商家分店名，如果是主店，则为空
    private String branch_name;
    //商家编号
    private int business_id;

    //名称
    private String name;

    //分类
    private String[] categories;
    //商家所在省份
    private String province;
    //商家所在省份编号
    private int province_id;
    //商家所在城市
    private String city;
    //商家所在城市编号
    private int city_id;
    //商家所在城市下的商圈
    private String[] regions;
    //商家所在城市下的区域
    private String district;
    //商家所在城市下的区域编号
    private int district_id;

    /**
     * Coordinates are ints, so no fractional part is kept.
     */
    private int latitude;
    private int longitude;

    //商户口味评分，十分制
    private int taste;
    //商户环境分数，五分制
    private int product_grade;
    //商户服务分数，五分制
    private int service_grade;
    //商户装修等级，五分制
    private int decoration_grade;
    //商户装修风格
    private String decoration;
    //商户人均消费
    private int avg_price;
    //该商户到搜索条件中经纬度的距离，当其他条件不为空，距离值也为0
    private int distance;
    //商户的点评数
    private int review_count;
    //商户的图片数
    private int photo_count;
    private double avg_rating;
    //商户是否支持优惠，1：支持；0：为不支持。
    private int has_coupon;
    //商户团购信息数
    private int deal_count;
    //商户团购信息，1：支持；0：不支持；仅在传入0或not_support参数时，本参数才有赋值。
    private int has_deal;
    //商户外卖信息，1：支持；0：不支持；仅在传入0或not_support参数时，本参数才有赋值。
    private int has_takeaway;
    //商户优惠活动，1：支持；0：不支持有
    private int has_hui;
    //商户地址信息
    private String address;
    //商户固话服务电话
    private String telephone;
    //商户详情页，移动版
    private String business_url;
    //商户状态，“0”为正常;“1”为暂时停业;”2“为永久关闭。
    private int status;
    //商户的受欢迎程度，常用于排序功能。
    private int popular;
    //1为可预订，0为为无法预订
    private int has_online_reservation;
    private int service;

}
