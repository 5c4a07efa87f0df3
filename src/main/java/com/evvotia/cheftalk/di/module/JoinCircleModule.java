/*
 * Bindings for the join-circle activity: the contract Model resolves to JoinCircleModel, and one
 * ActivityScope Circle list per component is both injectable and the list that JoinCircleAdapter
 * is constructed with.
 */
package com.evvotia.cheftalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.model.JoinCircleModel;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class JoinCircleModule {

    @Binds
    abstract JoinCircleContract.Model bindJoinCircleModel(JoinCircleModel model);

    @ActivityScope
    @Provides
    static List<Circle> provideDataList() {
        return new ArrayList<>();
    }

    /**
     * Scoped as well, so each component has one adapter.
     */
    @ActivityScope
    @Provides
    static JoinCircleAdapter provideJoinAdapter(List<Circle> mList) {
        return new JoinCircleAdapter(mList);
    }
}
