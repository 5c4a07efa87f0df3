/*
 * Supplies the empty Subject list behind TopicListAdapter: get() and the static providRightList
 * both call ParticipateInTheTopicModule.providRightList and null-check it, while create() returns
 * a single stateless instance built lazily in InstanceHolder.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.bean.Subject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ParticipateInTheTopicModule_ProvidRightListFactory implements Factory<List<Subject>> {
  @Override
  public List<Subject> get() {
    return providRightList();
  }

  public static ParticipateInTheTopicModule_ProvidRightListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Being public and static, this method lets callers get the list without a factory instance.
   */
  public static List<Subject> providRightList() {
    return Preconditions.checkNotNull(
        ParticipateInTheTopicModule.providRightList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ParticipateInTheTopicModule_ProvidRightListFactory INSTANCE = new ParticipateInTheTopicModule_ProvidRightListFactory();
  }
}
