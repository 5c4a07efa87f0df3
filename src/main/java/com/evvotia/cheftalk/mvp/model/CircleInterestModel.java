/*
 * Model behind CircleInterestContract: it turns the join-circle request into a Retrofit call
 * through the MVPArms repository manager and hands back the Observable untouched. No schedulers
 * are applied here, so the caller chooses threads and subscribes.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;
import com.evvotia.cheftalk.mvp.model.api.service.CircleService;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CircleInterestModel extends BaseModel implements CircleInterestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CircleInterestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application references after the base cleanup, so both read as
     * null once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With the Retrofit RxJava adapter, the request is sent only when the returned Observable is
     * subscribed.
     */
    @Override
    public Observable<RespBody<JoinCircleResponse>> joinCircle(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).joinCircle(mData);
    }
}
