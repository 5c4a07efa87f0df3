/*
 * Model layer for a post-detail screen. Each of its three request methods passes a raw parameter
 * map to the Retrofit PostDetailsService, which it gets from the repository manager, and returns
 * that service's Observable unchanged. Subscription, threading and error handling are left to the
 * caller. Gson and Application are field-injected after construction, and onDestroy drops both
 * references after the base class cleanup.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;
import com.evvotia.cheftalk.mvp.model.api.service.PostDetailsService;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PostDetailsModel extends BaseModel implements PostDetailsContract.Model {

    @Inject
    Application mApplication;
    @Inject
    Gson mGson;

    @Inject
    public PostDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are cleared, so the
        // activity-scoped model holds no Gson or Application once it is torn down.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<RespBody<PostDetail>> postDetail(Map dataMap) {
        // The service is obtained through the repository manager on every call rather than kept in
        // a field. dataMap is a raw Map passed straight through, so its keys and values must match
        // what PostDetailsService expects.
        return mRepositoryManager.obtainRetrofitService(PostDetailsService.class).postDetail(dataMap);
    }

    @Override
    public Observable<RespBody<List<PostDetail>>> relatedSku(Map dataMap) {
        // Same path as postDetail, but the response body wraps a list of PostDetail.
        return mRepositoryManager.obtainRetrofitService(PostDetailsService.class).relatedSku(dataMap);
    }

    @Override
    public Observable<RespBody<List<PostDetail>>> recommendedPost(Map dataMap) {
        // Same pass-through as relatedSku, using the recommendedPost endpoint of the same service.
        return mRepositoryManager.obtainRetrofitService(PostDetailsService.class).recommendedPost(dataMap);
    }
}
