/*
 * Model for a topic-detail screen. Unlike the models here that go through the repository manager,
 * it sends its request through the APIClient singleton's apiInterface. It reports the outcome
 * through a callback instead of returning a stream. The constructor still hands the repository
 * manager to BaseModel. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;

import javax.inject.Inject;

@ActivityScope
public class TopicDetailsModel extends BaseModel implements TopicDetailsContract.Model {

    @Inject
    Application mApplication;
    @Inject
    Gson mGson;

    @Inject
    public TopicDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup comes first, then the injected references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void getReciptThemeDetail(RecipeRecommendRequest request, ZCallBack<RespBody<ReciptThemeDetail>> callBack) {
        // The call is enqueued with callBack as its listener, so the response or failure reaches
        // callBack, not this method's return. The request object is passed to apiInterface
        // unchanged.
        APIClient.getInstance().apiInterface.getReciptThemeDetail(request).enqueue(callBack);
    }
}
