/*
 * Fragment-scoped model for CircleContract. Each method obtains CircleService from the MVPArms
 * repository manager and returns its Observable with no threading added, so callers pick
 * schedulers and subscribe. Only the ad list passes through the CommonCache RxCache layer; the
 * tag, circle, hot, joined, join and click requests go straight to the network.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.model.api.cache.CommonCache;
import com.evvotia.cheftalk.mvp.model.api.service.CircleService;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CircleModel extends BaseModel implements CircleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected Gson and Application after the base cleanup; they read as null
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Observable.just wraps the not-yet-subscribed Retrofit Observable so flatMap can hand it to
     * CommonCache.getAdlist, which decides whether to subscribe to it. The DynamicKey is always 1,
     * so every parameter map shares one cache slot, and Reply::getData unwraps the RxCache Reply
     * back to the RespBody.
     */
    @Override
    public Observable<RespBody<List<ShowAdCoverBo>>> getAdList(Map mData) {
        // 广告列表经过缓存层，每次请求都强制刷新缓存
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleService.class).getAdList(mData))
                .flatMap(listObservable -> mRepositoryManager.obtainCacheService(CommonCache.class).getAdlist(listObservable
                        , new DynamicKey(1)
                        , new EvictProvider(true)).map(Reply::getData))
                .map(listRespBody -> listRespBody);
    }

    @Override
    public Observable<RespBody<List<CircleTagList>>> getTagList(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getTagList(mData);
    }

    @Override
    public Observable<RespBody<List<Circle>>> getCircleList(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getCircleList(mData);
    }

    @Override
    public Observable<RespBody<List<Circle>>> getHotList(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getHotList(mData);
    }

    /**
     * Named getjoinList here; JoinCircleModel.getJoinList calls this same service method.
     */
    @Override
    public Observable<RespBody<List<Circle>>> getjoinList(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getjoinList(mData);
    }

    /**
     * Same service call as CircleInterestModel.joinCircle.
     */
    @Override
    public Observable<RespBody<JoinCircleResponse>> joinCircle(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).joinCircle(mData);
    }

    @Override
    public Observable<RespBody<Object>> circleClick(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).circleClick(mData);
    }
}
