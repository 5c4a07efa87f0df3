/*
 * Drives the circle-interest screen by enabling the view's button when any recommended circle is
 * selected. It also posts the ids of the selected circles to the model's join call, composed with
 * RxUtils.applySchedulers for the view. When the join returns a non-null result, the view shows a
 * success message and then requests ad data. onDestroy releases the injected collaborators.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.callback.PacteraSubscriber;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZR;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CircleInterestPresenter extends BasePresenter<CircleInterestContract.Model, CircleInterestContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CircleInterestPresenter(CircleInterestContract.Model model, CircleInterestContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references after base teardown keeps the presenter from holding anything
        // from its scope once destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 按钮状态改变
     */
    public void upDataButtonStatus(List<RecommendCircleBo> mData) {
        // An empty list leaves the button unchanged. Otherwise the first selected item enables the
        // button and returns early, so only a list with no selection disables it.
        if (!mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getSelect()) {
                    mRootView.upDataButtonStatus(true);
                    return;
                }
            }
            mRootView.upDataButtonStatus(false);
        }
    }


    /**
     * 加入所有选中的圈子
     */
    public void joinCircle(List<RecommendCircleBo> mData) {
        // An empty list sends no request. A non-empty list with nothing selected still sends one,
        // with an empty circleIds list.
        if (!mData.isEmpty()) {
            List table =new ArrayList();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getSelect()) {
                    table.add(Integer.valueOf(mData.get(i).getId()));
                }
            }
            // ZR.getDataMap supplies the base request map, and circleIds is added to it as a list
            // of Integer values.
            Map map=ZR.getDataMap();
            map.put("circleIds",table);
            mModel.joinCircle(map).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, JoinCircleResponse>(mErrorHandler,true) {

                @Override
                public void callBack(JoinCircleResponse mData) {
                    // A null payload produces neither the message nor the ad refresh.
                    if(mData!=null){
                        mRootView.showMessage("加入成功");
                        mRootView.getAdData();
                    }
                }

                @Override
                public Type getTypeToken() {
                    // The anonymous TypeToken subclass keeps JoinCircleResponse available as a
                    // runtime Type for the subscriber.
                    return new TypeToken<JoinCircleResponse>() {
                    }.getType();
                }
            });

        }
    }
}
