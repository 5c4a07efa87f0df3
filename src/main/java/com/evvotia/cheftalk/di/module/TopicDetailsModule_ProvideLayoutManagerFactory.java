/*
 * Factory that turns TopicDetailsModule.provideLayoutManager into a Provider: each get call pulls
 * the current view from the supplied view provider, passes it to the module method and checks the
 * result for null.
 */
package com.evvotia.cheftalk.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicDetailsModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<TopicDetailsContract.View> viewProvider;

  public TopicDetailsModule_ProvideLayoutManagerFactory(
      Provider<TopicDetailsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static TopicDetailsModule_ProvideLayoutManagerFactory create(
      Provider<TopicDetailsContract.View> viewProvider) {
    return new TopicDetailsModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
   * module method returns null.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(TopicDetailsContract.View view) {
    return Preconditions.checkNotNull(TopicDetailsModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
