/*
 * Contract for a topic detail page whose view can scroll to a position and fill its header from a
 * ReciptThemeDetail.
 */
package com.evvotia.cheftalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.base.RespBody;

import retrofit2.http.Body;

public interface TopicDetailsContract {
    interface View extends IView {

        Activity getActivity();

        void scrollToPosition(int position);

        void initHeaderView(ReciptThemeDetail body);
    }

    interface Model extends IModel {
        /**
         * Returns nothing; instead of an Observable it takes a ZCallBack typed to a RespBody of
         * ReciptThemeDetail.
         */
        void getReciptThemeDetail(@Body RecipeRecommendRequest request, ZCallBack<RespBody<ReciptThemeDetail>> zCallBack);



    }
}
