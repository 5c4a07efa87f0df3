/*
 * Fills a TopicDetailsActivity's injected fields from three providers. injectMembers first sets
 * the presenter through the base activity's injector, then the layout manager and adapter through
 * the static setters here, which write the activity's package-visible fields directly. Each
 * provider's get() is called once per injectMembers call, so whether instances are shared depends
 * on the provider's scope.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailAdapter;
import com.evvotia.cheftalk.mvp.presenter.TopicDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailsActivity_MembersInjector implements MembersInjector<TopicDetailsActivity> {
  private final Provider<TopicDetailsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecipeThemeDetailAdapter> mAdapterProvider;

  public TopicDetailsActivity_MembersInjector(
      Provider<TopicDetailsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecipeThemeDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<TopicDetailsActivity> create(
      Provider<TopicDetailsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecipeThemeDetailAdapter> mAdapterProvider) {
    return new TopicDetailsActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TopicDetailsActivity instance) {
    // The presenter is set first, through the base class setter, because mPresenter is declared on
    // BaseActivity rather than here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      TopicDetailsActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      TopicDetailsActivity instance, RecipeThemeDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
