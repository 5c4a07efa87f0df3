// Hand-written in the shape Dagger 2 generates for CircleComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; FragmentScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import com.evvotia.cheftalk.di.module.CircleModule_ProvideCircleTagAdapterFactory;
import com.evvotia.cheftalk.di.module.CircleModule_ProvideRightCircleAdapterFactory;
import com.evvotia.cheftalk.di.module.CircleModule_ProvideRightDateFactory;
import com.evvotia.cheftalk.di.module.CircleModule_ProvideTagDatasFactory;
import com.evvotia.cheftalk.di.module.CircleModule_ProvideTopAdapterFactory;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.model.CircleModel;
import com.evvotia.cheftalk.mvp.model.CircleModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.CirclePresenter;
import com.evvotia.cheftalk.mvp.presenter.CirclePresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.fragment.CircleFragment;
import com.evvotia.cheftalk.mvp.ui.fragment.CircleFragment_MembersInjector;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
 * The suppressions cover the raw (Provider) cast of circleModelProvider in initialize.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCircleComponent implements CircleComponent {
  // The six AppComponent-backed providers cache nothing: every get() calls AppComponent again, so
  // any reuse of those objects depends on AppComponent.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // DoubleCheck keeps the first CircleModel created, so every later get() on this component
  // returns that same model.
  private Provider<CircleModel> circleModelProvider;

  // InstanceFactory returns the exact view passed to the builder on every get().
  private Provider<CircleContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // One List<Circle> per component, handed both to CirclePresenter_Factory and to the
  // RightCircleAdapter factory through this scoped provider, so both receive the same list
  // instance and a change made through one is seen by the other.
  private Provider<List<Circle>> provideRightDateProvider;

  // The tag list is shared the same way between the presenter and the CircleTagAdapter factory.
  private Provider<List<CircleTagList>> provideTagDatasProvider;

  // The same MyCircleAdapter goes to the presenter and to the fragment through
  // injectMyCircleAdapter.
  private Provider<MyCircleAdapter> provideTopAdapterProvider;

  private Provider<CircleTagAdapter> provideCircleTagAdapterProvider;

  private Provider<RightCircleAdapter> provideRightCircleAdapterProvider;

  private Provider<CirclePresenter> circlePresenterProvider;

  // Reachable only through Builder.build, which has already checked that both arguments are
  // present.
  private DaggerCircleComponent(AppComponent appComponentParam, CircleContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static CircleComponent.Builder builder() {
    return new Builder();
  }

  // Only wires providers; nothing is created here because no get() is called. Each provider is
  // built after the ones it takes as arguments, so moving a line above its inputs would pass a
  // still-null field. The presenter comes last because it takes eleven of them.
  private void initialize(final AppComponent appComponentParam,
      final CircleContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.circleModelProvider = DoubleCheck.provider(CircleModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The two lists and the top adapter take no inputs; the two adapters below take the list
    // providers.
    this.provideRightDateProvider = DoubleCheck.provider(CircleModule_ProvideRightDateFactory.create());
    this.provideTagDatasProvider = DoubleCheck.provider(CircleModule_ProvideTagDatasFactory.create());
    this.provideTopAdapterProvider = DoubleCheck.provider(CircleModule_ProvideTopAdapterFactory.create());
    this.provideCircleTagAdapterProvider = DoubleCheck.provider(CircleModule_ProvideCircleTagAdapterFactory.create(provideTagDatasProvider));
    this.provideRightCircleAdapterProvider = DoubleCheck.provider(CircleModule_ProvideRightCircleAdapterFactory.create(provideRightDateProvider));
    this.circlePresenterProvider = DoubleCheck.provider(CirclePresenter_Factory.create((Provider) circleModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideRightDateProvider, provideTagDatasProvider, provideTopAdapterProvider, provideCircleTagAdapterProvider, provideRightCircleAdapterProvider));
  }

  @Override
  public void inject(CircleFragment fragment) {
    injectCircleFragment(fragment);
  }

  // The presenter goes in first through BaseFragment_MembersInjector, then the three adapters.
  // Because all four providers are scoped, injecting a second fragment with this component gives
  // it the very same presenter and adapters.
  private CircleFragment injectCircleFragment(CircleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, circlePresenterProvider.get());
    CircleFragment_MembersInjector.injectMyCircleAdapter(instance, provideTopAdapterProvider.get());
    CircleFragment_MembersInjector.injectMCircleTagAdapter(instance, provideCircleTagAdapterProvider.get());
    CircleFragment_MembersInjector.injectMRightAdapter(instance, provideRightCircleAdapterProvider.get());
    return instance;
  }

  // Each setter rejects null right away through checkNotNull. build() throws if either setter was
  // never called, so a missing view or AppComponent fails at build time and not at the first
  // injection.
  private static final class Builder implements CircleComponent.Builder {
    private CircleContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CircleContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CircleComponent build() {
      Preconditions.checkBuilderRequirement(view, CircleContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleComponent(appComponent, view);
    }
  }

  // Each get() forwards to the matching AppComponent method and throws a NullPointerException with
  // the given message if that method returns null; the five adapter classes below work the same
  // way.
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

  // The Application reaches both the model factory and the presenter factory through this
  // provider.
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
