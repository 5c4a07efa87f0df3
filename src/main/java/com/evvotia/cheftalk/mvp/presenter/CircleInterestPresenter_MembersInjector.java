/*
 * Sets the error handler, image loader, app manager and application on an existing
 * CircleInterestPresenter. injectMembers reads each provider once and calls the four static
 * setters in turn. The factory calls those setters directly with values it has already fetched, so
 * both paths write the same fields.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger generates (the annotation processor does not run in this
 * build): sets the four injected fields of a CircleInterestPresenter; the model and view go
 * through the constructor.
 */
public final class CircleInterestPresenter_MembersInjector implements MembersInjector<CircleInterestPresenter> {
  /**
   * Held as providers so each injectMembers call fetches current values.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleInterestPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, for callers that only need
   * injectMembers.
   */
  public static MembersInjector<CircleInterestPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    return new CircleInterestPresenter_MembersInjector(mErrorHandlerProvider, mImageLoaderProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CircleInterestPresenter instance) {
    // Calling injectMembers again on the same presenter overwrites all four fields with fresh
    // provider results.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * These setters assign the presenter's fields directly, so those fields must stay accessible
   * from this package.
   */
  public static void injectMErrorHandler(CircleInterestPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A null argument is stored as is; no check is made.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(CircleInterestPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CircleInterestPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(CircleInterestPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
