/*
 * Retrofit service interface that declares three HTTP GET calls: a streamed file download from any
 * URL, a paged keyword place search, and a fetch of a fixed city list. Each method returns a
 * Retrofit Call, which the caller must execute or enqueue.
 */
package com.evvotia.cheftalk.activity.qb.util.download;

import com.evvotia.cheftalk.activity.qb.module.demo.grey.LocalCityItem;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.ApiSearchPoiPoiData;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @GET
    @Streaming
    Call<ResponseBody> downloadWithDynamicUrl(@Url String fileUrl);

    @GET("https://apis.map.qq.com/ws/place/v1/search")
    Call<ApiSearchPoiPoiData> tencentMapSearchPoiPoi(@Query(value = "boundary", encoded = true) String boundary, @Query("page_size") int PageSize, @Query("page_index") int PageIndex, @Query("key") String key, @Query("keyword") String keyword);

    @GET("https://files.example/app/activity/udesk-district2")
    Call<List<LocalCityItem>> qbLocalCityItem();
}
