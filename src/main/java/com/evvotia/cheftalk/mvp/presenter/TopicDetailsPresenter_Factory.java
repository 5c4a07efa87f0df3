/*
 * Builds TopicDetailsPresenter instances for dependency injection. The constructor keeps five
 * providers. Each get() constructs a new presenter from the model and view providers, then fills
 * its three injected fields through the static setters of TopicDetailsPresenter_MembersInjector.
 * Those fields are therefore set only after the presenter's constructor has returned.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicDetailsPresenter_Factory implements Factory<TopicDetailsPresenter> {
  private final Provider<TopicDetailsContract.Model> modelProvider;

  private final Provider<TopicDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TopicDetailsPresenter_Factory(Provider<TopicDetailsContract.Model> modelProvider,
      Provider<TopicDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public TopicDetailsPresenter get() {
    // Constructor arguments are resolved first and field injection comes second. Each provider's
    // get() is called once per presenter built.
    TopicDetailsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    TopicDetailsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TopicDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TopicDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers in a new factory. The static newInstance builds a presenter
   * without any field injection, so mErrorHandler, mApplication and mAppManager stay null unless
   * the caller sets them.
   */
  public static TopicDetailsPresenter_Factory create(
      Provider<TopicDetailsContract.Model> modelProvider,
      Provider<TopicDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TopicDetailsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  public static TopicDetailsPresenter newInstance(TopicDetailsContract.Model model,
      TopicDetailsContract.View rootView) {
    return new TopicDetailsPresenter(model, rootView);
  }
}
