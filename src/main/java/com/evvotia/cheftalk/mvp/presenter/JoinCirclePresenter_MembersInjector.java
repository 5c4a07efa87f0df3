/*
 * Sets the six injectable fields of an existing JoinCirclePresenter from Dagger Providers.
 * injectMembers takes one value from each provider in a fixed order and hands it to a static
 * setter that writes the presenter's field directly. JoinCirclePresenter_Factory calls these same
 * static setters after building a presenter, so both ways of getting a presenter fill the fields
 * through one code path.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinCirclePresenter_MembersInjector implements MembersInjector<JoinCirclePresenter> {
  // The providers are kept for the injector's whole life and queried again on each injectMembers
  // call, so one injector can fill many presenters.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<JoinCircleAdapter> mAdapterProvider;

  private final Provider<List<Circle>> mDataListProvider;

  public JoinCirclePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<JoinCircleAdapter> mAdapterProvider,
      Provider<List<Circle>> mDataListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataListProvider = mDataListProvider;
  }

  public static MembersInjector<JoinCirclePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<JoinCircleAdapter> mAdapterProvider,
      Provider<List<Circle>> mDataListProvider) {
    return new JoinCirclePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mDataListProvider);
  }

  // Calls get() once per field. If a provider throws, the fields set before it keep their new
  // values and the rest stay as they were.
  @Override
  public void injectMembers(JoinCirclePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMDataList(instance, mDataListProvider.get());
  }

  // The setters are public and static so the factory can call them without creating an injector.
  // Each one overwrites its field with no null check.
  public static void injectMErrorHandler(JoinCirclePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(JoinCirclePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(JoinCirclePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(JoinCirclePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(JoinCirclePresenter instance, JoinCircleAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  // The list is assigned by reference. The presenter changes the same List object the provider
  // returned, with no copy made.
  public static void injectMDataList(JoinCirclePresenter instance, List<Circle> mDataList) {
    instance.mDataList = mDataList;
  }
}
