/*
 * Activity-scoped model for the topic picker, backed by ParticipateInTheTopicService from the
 * repository manager rather than CircleService. Both methods pass their arguments straight through
 * and return the Observable, leaving scheduling and subscription to the caller.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.bean.TopicSearchBean;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.model.api.service.ParticipateInTheTopicService;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ParticipateInTheTopicModel extends BaseModel implements ParticipateInTheTopicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ParticipateInTheTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }


    /**
     * The appid, timestamp and sign reach the service in that order; swapping two of these strings
     * would still compile, so keep the argument order matched to the service signature.
     */
    @Override
    public Observable<RespBody<List<TopicSelectBean>>> getListByCategory(String appid, String timestamp, String sign) {
        return mRepositoryManager.obtainRetrofitService(ParticipateInTheTopicService.class).getListByCategory(appid, timestamp, sign);
    }

    @Override
    public Observable<RespBody<TopicSearchBean>> searchHuaTiByType(Map map) {
        return mRepositoryManager.obtainRetrofitService(ParticipateInTheTopicService.class).searchHuaTiByType(map);
    }
}
