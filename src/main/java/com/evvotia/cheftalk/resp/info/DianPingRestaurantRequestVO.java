package com.evvotia.cheftalk.resp.info;

/**
 * keyword and category exclude each other; limit is at most 50 and page starts at 1.
 */
public class DianPingRestaurantRequestVO {

    //商家所在城市编号，见按城市查询
    private int city_id;
    //商家所在城市下的区域编号
    private int district_id;
    //商家名或地址关键词，与category进行互斥关系。
    private String keyword;
    //商户类型，商户一级类型，传入类型名中文可准确返回结果
    private String category;
    //整型	返回记录条数，默认值为20，最多返回50条
    private int limit;
    //整型	结果页码，默认值为1，当返回数据条数超过limit定义值时，需要利用分页功能。
    private int page;

}
