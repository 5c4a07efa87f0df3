// Hand-written in the shape Dagger 2 generates for CircleInterestComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; ActivityScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.di.module.CircleInterestModule_ProvideAdapterFactory;
import com.evvotia.cheftalk.di.module.CircleInterestModule_ProvideRecommendListFactory;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;
import com.evvotia.cheftalk.mvp.model.CircleInterestModel;
import com.evvotia.cheftalk.mvp.model.CircleInterestModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.CircleInterestPresenter;
import com.evvotia.cheftalk.mvp.presenter.CircleInterestPresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity;
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity_MembersInjector;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleInterestAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The suppressions cover the raw (Provider) cast of circleInterestModelProvider in initialize.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCircleInterestComponent implements CircleInterestComponent {
  // These AppComponent-backed providers cache nothing, so each get() asks AppComponent again.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Scoped: the first CircleInterestModel made is returned on every later get() from this
  // component.
  private Provider<CircleInterestModel> circleInterestModelProvider;

  // Always yields the view given to the builder.
  private Provider<CircleInterestContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Scoped like the model, so every injection through this component gets the same presenter.
  private Provider<CircleInterestPresenter> circleInterestPresenterProvider;

  // A single recommendation list per component. It is injected as the activity's mData, and the
  // same scoped provider is passed to the adapter factory.
  private Provider<List<RecommendCircleBo>> provideRecommendListProvider;

  private Provider<CircleInterestAdapter> provideAdapterProvider;

  // Only Builder.build calls this, after checking that both inputs are set.
  private DaggerCircleInterestComponent(AppComponent appComponentParam, CircleInterestContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static CircleInterestComponent.Builder builder() {
    return new Builder();
  }

  // Only wires providers; nothing is created until a get(). The order follows the inputs: the
  // model comes before the presenter and the list before the adapter. The presenter takes neither
  // the list nor the adapter, so it may come before them.
  private void initialize(final AppComponent appComponentParam,
      final CircleInterestContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.circleInterestModelProvider = DoubleCheck.provider(CircleInterestModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Six inputs, none of them from CircleInterestModule.
    this.circleInterestPresenterProvider = DoubleCheck.provider(CircleInterestPresenter_Factory.create((Provider) circleInterestModelProvider, viewProvider, rxErrorHandlerProvider, imageLoaderProvider, appManagerProvider, applicationProvider));
    this.provideRecommendListProvider = DoubleCheck.provider(CircleInterestModule_ProvideRecommendListFactory.create());
    this.provideAdapterProvider = DoubleCheck.provider(CircleInterestModule_ProvideAdapterFactory.create(provideRecommendListProvider));
  }

  @Override
  public void inject(CircleInterestActivity activity) {
    injectCircleInterestActivity(activity);
  }

  // The presenter goes in first through BaseActivity_MembersInjector, then mData, then mAdapter.
  // mData is the same scoped list instance whose provider the adapter factory received.
  private CircleInterestActivity injectCircleInterestActivity(CircleInterestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, circleInterestPresenterProvider.get());
    CircleInterestActivity_MembersInjector.injectMData(instance, provideRecommendListProvider.get());
    CircleInterestActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  // Each setter rejects null at once, and build() throws if either one was skipped, so a missing
  // input fails before any provider is wired.
  private static final class Builder implements CircleInterestComponent.Builder {
    private CircleInterestContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CircleInterestContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CircleInterestComponent build() {
      Preconditions.checkBuilderRequirement(view, CircleInterestContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleInterestComponent(appComponent, view);
    }
  }

  // get() forwards to AppComponent.repositoryManager() and throws a NullPointerException with the
  // given message on a null result; the other five forwarding classes behave the same way.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The Application feeds both the model factory and the presenter factory.
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
