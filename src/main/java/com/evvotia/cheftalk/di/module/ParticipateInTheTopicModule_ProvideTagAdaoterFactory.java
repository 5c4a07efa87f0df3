/*
 * Supplies a TopicTagAdapter to Dagger by taking the current topic list from an injected provider
 * and passing it to the module's static provideTagAdaoter method. The instance get() path and the
 * static helper share that one call, and the helper turns a null result from the module into an
 * exception instead of passing it on.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ParticipateInTheTopicModule#provideTagAdaoter(List)} which can
 * provide instances of {@link TopicTagAdapter}
 */
public final class ParticipateInTheTopicModule_ProvideTagAdaoterFactory
    implements Factory<TopicTagAdapter> {
  private final Provider<List<TopicSelectBean>> mDatasProvider;

  public ParticipateInTheTopicModule_ProvideTagAdaoterFactory(
      Provider<List<TopicSelectBean>> mDatasProvider) {
    this.mDatasProvider = mDatasProvider;
  }

  @Override
  public TopicTagAdapter get() {
    // The list is read from the provider on every get(), so the adapter wraps whatever instance
    // that provider hands out at that moment.
    return provideTagAdaoter(mDatasProvider.get());
  }

  public static ParticipateInTheTopicModule_ProvideTagAdaoterFactory create(
      Provider<List<TopicSelectBean>> mDatasProvider) {
    return new ParticipateInTheTopicModule_ProvideTagAdaoterFactory(mDatasProvider);
  }

  public static TopicTagAdapter provideTagAdaoter(List<TopicSelectBean> mDatas) {
    return Preconditions.checkNotNull(
        ParticipateInTheTopicModule.provideTagAdaoter(mDatas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
