/*
 * Factory for the module's adapter method; because that method takes no inputs, one stateless
 * factory instance is shared, and each get call builds a new adapter through the module.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailsModule_ProvideTopicDetailAdapterFactory implements Factory<RecipeThemeDetailAdapter> {
  @Override
  public RecipeThemeDetailAdapter get() {
    return provideTopicDetailAdapter();
  }

  public static TopicDetailsModule_ProvideTopicDetailAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipeThemeDetailAdapter provideTopicDetailAdapter() {
    return Preconditions.checkNotNull(TopicDetailsModule.provideTopicDetailAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the single instance is
   * created lazily and the JVM initialises it once.
   */
  private static final class InstanceHolder {
    private static final TopicDetailsModule_ProvideTopicDetailAdapterFactory INSTANCE = new TopicDetailsModule_ProvideTopicDetailAdapterFactory();
  }
}
