/*
 * Retrofit endpoints for picking a topic to join: one lists topics by category, the other searches
 * topics by title.
 */
package com.evvotia.cheftalk.mvp.model.api.service;

import com.evvotia.cheftalk.bean.TopicSearchBean;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * Description  参与话题的接口
 */
public interface ParticipateInTheTopicService {

    /**
     * Unlike most calls here, this is a GET, so appid, timestamp and sign travel as query
     * parameters rather than in a body map.
     */
    @GET("adam/subject/listByCategory")
    Observable<RespBody<List<TopicSelectBean>>> getListByCategory(@Query("appid") String appid,
                                                                  @Query("timestamp") String timestamp,
                                                                  @Query("sign") String sign);

    /**
     * The search criteria go in the request body map, and the result is a single TopicSearchBean
     * rather than a list.
     */
    @POST("adam/subject/searchByTitle")
    Observable<RespBody<TopicSearchBean>> searchHuaTiByType(@Body Map map);

}
