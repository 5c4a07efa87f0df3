/*
 * Supplies the empty recommend list: get() and the static provideRecommendList both call
 * CircleInterestModule.provideRecommendList and null-check the result, and create() returns one
 * shared stateless instance.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CircleInterestModule_ProvideRecommendListFactory implements Factory<List<RecommendCircleBo>> {
  @Override
  public List<RecommendCircleBo> get() {
    return provideRecommendList();
  }

  public static CircleInterestModule_ProvideRecommendListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<RecommendCircleBo> provideRecommendList() {
    return Preconditions.checkNotNull(
        CircleInterestModule.provideRecommendList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, which the JVM's class
   * initialisation makes lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final CircleInterestModule_ProvideRecommendListFactory INSTANCE = new CircleInterestModule_ProvideRecommendListFactory();
  }
}
