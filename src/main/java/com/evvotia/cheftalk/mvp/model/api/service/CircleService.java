package com.evvotia.cheftalk.mvp.model.api.service;

import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>
 * Description：圈子
 */
public interface CircleService {


    /**
     * 分类列表
     */
    @POST("adam/circle/tag-list")
    Observable<RespBody<List<CircleTagList>>> getTagList(@Body Map map);

    /**
     * 分类下的圈子列表
     */
    @POST("adam/circle/circle-list")
    Observable<RespBody<List<Circle>>> getCircleList(@Body Map map);

    /**
     * 热门圈子列表
     */
    @POST("adam/circle/hot-list")
    Observable<RespBody<List<Circle>>> getHotList(@Body Map map);

    /**
     * 我加入的圈子列表
     */
    @POST("adam/circle/join-list")
    Observable<RespBody<List<Circle>>> getjoinList(@Body Map map);

    /**
     * 加入圈子
     */
    @POST("adam/circle/join")
    Observable<RespBody<JoinCircleResponse>> joinCircle(@Body Map map);


    /**
     * 广告 list
     */
    @POST("adam/ad/circle/ad-list")
    Observable<RespBody<List<ShowAdCoverBo>>> getAdList(@Body Map map);


    /**
     * 点击圈子
     */
    @POST("adam/circle/click")
    Observable<RespBody<Object>> circleClick(@Body Map map);

}
