/*
 * Declares the circle-interest activity's bindings: the contract Model resolves to
 * CircleInterestModel, and one empty list per component both backs CircleInterestAdapter and is
 * handed to any other class that injects it.
 */
package com.evvotia.cheftalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;
import com.evvotia.cheftalk.mvp.model.CircleInterestModel;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleInterestAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CircleInterestModule {

    @Binds
    abstract CircleInterestContract.Model bindCircleInterestModel(CircleInterestModel model);

    @ActivityScope
    @Provides
    static List<RecommendCircleBo> provideRecommendList() {
        return new ArrayList<>();
    }

    /**
     * Receives the scoped list, so the adapter is constructed from the same list instance that the
     * activity gets.
     */
    @ActivityScope
    @Provides
    static CircleInterestAdapter provideAdapter(List<RecommendCircleBo> mData) {
        return new CircleInterestAdapter(mData);
    }

}
