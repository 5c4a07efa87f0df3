/*
 * Builds a fully wired JoinCirclePresenter for Dagger. get() first calls the constructor with the
 * model and view taken from their providers. It then sets the six field dependencies through the
 * static setters of JoinCirclePresenter_MembersInjector and returns the presenter. get() caches
 * nothing, so every call builds and fills a new presenter from fresh provider lookups.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinCirclePresenter_Factory implements Factory<JoinCirclePresenter> {
  // The model and view providers feed the constructor. The other six feed fields that are assigned
  // after construction.
  private final Provider<JoinCircleContract.Model> modelProvider;

  private final Provider<JoinCircleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<JoinCircleAdapter> mAdapterProvider;

  private final Provider<List<Circle>> mDataListProvider;

  // Stores all eight providers as given and does not call them. Nothing is resolved until get()
  // runs.
  public JoinCirclePresenter_Factory(
      Provider<JoinCircleContract.Model> modelProvider,
      Provider<JoinCircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<JoinCircleAdapter> mAdapterProvider,
      Provider<List<Circle>> mDataListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataListProvider = mDataListProvider;
  }

  @Override
  public JoinCirclePresenter get() {
    // The constructor runs before any field is set, so JoinCirclePresenter's constructor cannot
    // use the injected fields. They stay null until the lines below assign them.
    JoinCirclePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    JoinCirclePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    JoinCirclePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    JoinCirclePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    JoinCirclePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mAdapter and mDataList come from separate providers. This factory does not itself link the
    // list to the adapter.
    JoinCirclePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    JoinCirclePresenter_MembersInjector.injectMDataList(instance, mDataListProvider.get());
    return instance;
  }

  // Same as the constructor. The argument order must match, with model and view first and then the
  // six field providers.
  public static JoinCirclePresenter_Factory create(
      Provider<JoinCircleContract.Model> modelProvider,
      Provider<JoinCircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<JoinCircleAdapter> mAdapterProvider,
      Provider<List<Circle>> mDataListProvider) {
    return new JoinCirclePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mDataListProvider);
  }

  // Only calls the constructor. A presenter made this way has all injected fields null until the
  // caller sets them through the members injector.
  public static JoinCirclePresenter newInstance(JoinCircleContract.Model model,
      JoinCircleContract.View rootView) {
    return new JoinCirclePresenter(model, rootView);
  }
}
