/*
 * Provides the TopicSelectBean list that TopicTagAdapter is built from: each get() returns
 * whatever ParticipateInTheTopicModule.providTagList creates, after a null check, and create()
 * always yields the same holder instance.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.bean.TopicSelectBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ParticipateInTheTopicModule_ProvidTagListFactory implements Factory<List<TopicSelectBean>> {
  /**
   * No caching here: two calls give two separate lists unless the component wraps this factory in
   * its scope.
   */
  @Override
  public List<TopicSelectBean> get() {
    return providTagList();
  }

  public static ParticipateInTheTopicModule_ProvidTagListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<TopicSelectBean> providTagList() {
    return Preconditions.checkNotNull(
        ParticipateInTheTopicModule.providTagList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ParticipateInTheTopicModule_ProvidTagListFactory INSTANCE = new ParticipateInTheTopicModule_ProvidTagListFactory();
  }
}
