package com.evvotia.cheftalk.mvp.model.api.service;

import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>
 * Description  帖子详情列表
 */
public interface PostDetailsService {

    /**
     * 帖子详情
     */
    @POST("adam/content/postDetail")
    Observable<RespBody<PostDetail>> postDetail(@Body Map map);


    /**
     * 关联sku
     */
    @POST("adam/content/relatedSku")
    Observable<RespBody<List<PostDetail>>> relatedSku(@Body Map map);


    /**
     * 推荐帖子
     */
    @POST("adam/content/recommendedPost")
    Observable<RespBody<List<PostDetail>>> recommendedPost(@Body Map map);

}
