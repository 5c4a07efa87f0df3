/*
 * Provides the circle fragment's bindings: the contract Model maps to CircleModel, and two empty
 * FragmentScope lists each feed one adapter, so the tag list and the right-hand Circle list are
 * shared by their adapter and any other class that injects them in the same component.
 */
package com.evvotia.cheftalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.model.CircleModel;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CircleModule {

    @Binds
    abstract CircleContract.Model bindCircleModel(CircleModel model);

    @FragmentScope
    @Provides
    static List<CircleTagList> provideTagDatas() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static CircleTagAdapter provideCircleTagAdapter(List<CircleTagList> mDatas) {
        return new CircleTagAdapter(mDatas);
    }

    @FragmentScope
    @Provides
    static List<Circle> provideRightDate() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RightCircleAdapter provideRightCircleAdapter(List<Circle> mDatas) {
        return new RightCircleAdapter(mDatas);
    }

    /**
     * Unlike the other two adapters, this adapter's list is created inline and is not a binding,
     * so no other class can receive that list from the graph.
     */
    @FragmentScope
    @Provides
    static MyCircleAdapter provideTopAdapter() {
        return new MyCircleAdapter(new ArrayList<>());
    }
}
