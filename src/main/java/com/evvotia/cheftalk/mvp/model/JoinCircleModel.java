/*
 * Activity-scoped model for JoinCircleContract with one call that fetches the circles a user has
 * joined, forwarding the raw Map to CircleService.getjoinList and returning its Observable as is.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.model.api.service.CircleService;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class JoinCircleModel extends BaseModel implements JoinCircleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public JoinCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application after the base cleanup, leaving both null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Note the case difference: the contract method is getJoinList, the service method
     * getjoinList.
     */
    @Override
    public Observable<RespBody<List<Circle>>> getJoinList(Map mData) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getjoinList(mData);
    }

}
