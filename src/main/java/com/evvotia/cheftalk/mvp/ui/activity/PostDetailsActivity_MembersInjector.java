/*
 * Fills an already-built post details activity with a presenter and a recommendation adapter, each
 * taken from its Provider when injection runs. The presenter goes through the base activity's
 * injector, and the adapter is written straight into the activity's field.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.mvp.presenter.PostDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailsActivity_MembersInjector implements MembersInjector<PostDetailsActivity> {
  private final Provider<PostDetailsPresenter> mPresenterProvider;

  private final Provider<RecommendAdapter> recommendAdapterProvider;

  public PostDetailsActivity_MembersInjector(Provider<PostDetailsPresenter> mPresenterProvider,
      Provider<RecommendAdapter> recommendAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.recommendAdapterProvider = recommendAdapterProvider;
  }

  /**
   * Only wraps the two providers, and neither is called until injectMembers runs.
   */
  public static MembersInjector<PostDetailsActivity> create(
      Provider<PostDetailsPresenter> mPresenterProvider,
      Provider<RecommendAdapter> recommendAdapterProvider) {
    return new PostDetailsActivity_MembersInjector(mPresenterProvider, recommendAdapterProvider);
  }

  @Override
  public void injectMembers(PostDetailsActivity instance) {
    // The presenter is set before the adapter. Whether get() returns a new or a shared instance
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRecommendAdapter(instance, recommendAdapterProvider.get());
  }

  /**
   * This is static, so a caller can set the adapter alone without a provider. It relies on the
   * field being visible from this package.
   */
  public static void injectRecommendAdapter(PostDetailsActivity instance,
      RecommendAdapter recommendAdapter) {
    instance.recommendAdapter = recommendAdapter;
  }
}
