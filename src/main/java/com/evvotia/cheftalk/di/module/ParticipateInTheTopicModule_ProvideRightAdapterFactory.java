/*
 * Builds TopicListAdapter: get() takes the Subject list from mDatasProvider and passes it to
 * provideRightAdapter, which calls ParticipateInTheTopicModule and throws NullPointerException
 * with the message below if it gets null.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ParticipateInTheTopicModule_ProvideRightAdapterFactory implements Factory<TopicListAdapter> {
  private final Provider<List<Subject>> mDatasProvider;

  public ParticipateInTheTopicModule_ProvideRightAdapterFactory(
      Provider<List<Subject>> mDatasProvider) {
    this.mDatasProvider = mDatasProvider;
  }

  @Override
  public TopicListAdapter get() {
    return provideRightAdapter(mDatasProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider, unlike the dependency-free factories
   * that reuse one instance.
   */
  public static ParticipateInTheTopicModule_ProvideRightAdapterFactory create(
      Provider<List<Subject>> mDatasProvider) {
    return new ParticipateInTheTopicModule_ProvideRightAdapterFactory(mDatasProvider);
  }

  public static TopicListAdapter provideRightAdapter(List<Subject> mDatas) {
    return Preconditions.checkNotNull(
        ParticipateInTheTopicModule.provideRightAdapter(mDatas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
