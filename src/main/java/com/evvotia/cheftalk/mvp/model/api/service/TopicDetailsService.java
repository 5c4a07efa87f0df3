package com.evvotia.cheftalk.mvp.model.api.service;

import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>
 * Description  话题详情接口信息
 */
public interface TopicDetailsService {

    /**
     * 话题详情
     */
    @POST("recipe/getThemeDetail")
    Observable<RespBody<ReciptThemeDetail>> getReciptThemeDetail(@Body RecipeRecommendRequest recipeRecommendRequest);

}
