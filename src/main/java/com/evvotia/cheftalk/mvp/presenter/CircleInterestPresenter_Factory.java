/*
 * Creates CircleInterestPresenter instances in two steps. First, the model and view providers feed
 * the constructor. Then the error handler, image loader, app manager and application providers are
 * read and written into fields through the matching injector's static setters. Every get call
 * queries all six providers once and builds a new presenter. create is the static entry point for
 * wiring code, and newInstance is the bare constructor call without field injection.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger generates (the annotation processor does not run in this
 * build): builds a CircleInterestPresenter through its constructor, then sets its injected fields.
 */
public final class CircleInterestPresenter_Factory implements Factory<CircleInterestPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get is called.
   */
  private final Provider<CircleInterestContract.Model> modelProvider;

  private final Provider<CircleInterestContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleInterestPresenter_Factory(Provider<CircleInterestContract.Model> modelProvider,
      Provider<CircleInterestContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CircleInterestPresenter get() {
    // Construction must come first because field injection needs an existing object; the four
    // setters after it are independent of each other.
    CircleInterestPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CircleInterestPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CircleInterestPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CircleInterestPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CircleInterestPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; gives wiring code a static method to call.
   */
  public static CircleInterestPresenter_Factory create(
      Provider<CircleInterestContract.Model> modelProvider,
      Provider<CircleInterestContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    return new CircleInterestPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mImageLoaderProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Leaves the four injected fields unset; a caller using it alone must inject them itself, as get
   * does.
   */
  public static CircleInterestPresenter newInstance(CircleInterestContract.Model model,
      CircleInterestContract.View rootView) {
    return new CircleInterestPresenter(model, rootView);
  }
}
