/*
 * Bindings for the topic-participation activity: the contract Model resolves to
 * ParticipateInTheTopicModel, and two ActivityScope lists, TopicSelectBean and Subject, each back
 * one adapter.
 */
package com.evvotia.cheftalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.model.ParticipateInTheTopicModel;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ParticipateInTheTopicModule {
    @Binds
    abstract ParticipateInTheTopicContract.Model bindParticipateInTheTopicModel(ParticipateInTheTopicModel model);

    @ActivityScope
    @Provides
    static List<TopicSelectBean> providTagList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static List<Subject> providRightList() {
        return new ArrayList<>();
    }

    /**
     * Dagger matches parameters by type, so this List<TopicSelectBean> is the scoped list from
     * providTagList, shared with any other class in the component that injects it.
     */
    @ActivityScope
    @Provides
    static TopicTagAdapter provideTagAdaoter(List<TopicSelectBean> mDatas) {
        return new TopicTagAdapter(mDatas);
    }

    @ActivityScope
    @Provides
    static TopicListAdapter provideRightAdapter(List<Subject> mDatas) {
        return new TopicListAdapter(mDatas);
    }

}
