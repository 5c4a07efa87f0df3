// Hand-written in the shape Dagger 2 generates for JoinCircleComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; ActivityScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import com.evvotia.cheftalk.di.module.JoinCircleModule_ProvideDataListFactory;
import com.evvotia.cheftalk.di.module.JoinCircleModule_ProvideJoinAdapterFactory;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.model.JoinCircleModel;
import com.evvotia.cheftalk.mvp.model.JoinCircleModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.JoinCirclePresenter;
import com.evvotia.cheftalk.mvp.presenter.JoinCirclePresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.activity.JoinCircleActivity;
import com.evvotia.cheftalk.mvp.ui.activity.JoinCircleActivity_MembersInjector;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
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
 * Unchecked and rawtypes warnings are suppressed because initialize passes the model provider to
 * the presenter factory through a raw Provider cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerJoinCircleComponent implements JoinCircleComponent {
  // Every provider field is set exactly once in initialize, in dependency order, and afterwards is
  // read only by the injection path. The ones that adapt AppComponent are not cached, so each
  // get() asks AppComponent again.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<JoinCircleModel> joinCircleModelProvider;

  private Provider<JoinCircleContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // This is the shared list binding. The adapter factory and the presenter factory are handed this
  // same DoubleCheck provider, so within one component both are offered one List instance.
  private Provider<List<Circle>> provideDataListProvider;

  private Provider<JoinCircleAdapter> provideJoinAdapterProvider;

  private Provider<JoinCirclePresenter> joinCirclePresenterProvider;

  // Private so that instances come only from Builder.build, which has already rejected a missing
  // view or AppComponent.
  private DaggerJoinCircleComponent(AppComponent appComponentParam, JoinCircleContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Returns a fresh Builder on each call. The Builder type is private and can only be reached
  // through the JoinCircleComponent.Builder interface.
  public static JoinCircleComponent.Builder builder() {
    return new Builder();
  }

  // Assignment order matters here. Each create call reads the provider fields as they are at that
  // moment, so a provider must be assigned before the factory that depends on it. Moving the
  // data-list assignment below the adapter assignment would hand the adapter factory a null
  // provider.
  private void initialize(final AppComponent appComponentParam,
      final JoinCircleContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Nothing is built here; DoubleCheck only defers constructing the model until the first get()
    // on this provider.
    this.joinCircleModelProvider = DoubleCheck.provider(JoinCircleModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view passed to the builder is wrapped as a constant provider, so every consumer receives
    // the exact object supplied to view().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.provideDataListProvider = DoubleCheck.provider(JoinCircleModule_ProvideDataListFactory.create());
    this.provideJoinAdapterProvider = DoubleCheck.provider(JoinCircleModule_ProvideJoinAdapterFactory.create(provideDataListProvider));
    // The raw cast passes the model provider without matching the factory's generic parameter
    // exactly. The presenter receives the list provider directly as well as through the adapter,
    // which is how the presenter and the adapter can work on one list.
    this.joinCirclePresenterProvider = DoubleCheck.provider(JoinCirclePresenter_Factory.create((Provider) joinCircleModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideJoinAdapterProvider, provideDataListProvider));
  }

  // Call this before the activity uses its presenter or adapter, since those members are filled
  // only through this call.
  @Override
  public void inject(JoinCircleActivity activity) {
    injectJoinCircleActivity(activity);
  }

  // Fills the presenter first and then the adapter. The first get() on each DoubleCheck provider
  // builds the object and later injections from the same component reuse it, so injecting a second
  // activity would share both objects.
  private JoinCircleActivity injectJoinCircleActivity(JoinCircleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, joinCirclePresenterProvider.get());
    JoinCircleActivity_MembersInjector.injectMAdapter(instance, provideJoinAdapterProvider.get());
    return instance;
  }

  // Collects the two required inputs. Each setter rejects null at once with a
  // NullPointerException, and a repeated call simply replaces the earlier value.
  private static final class Builder implements JoinCircleComponent.Builder {
    private JoinCircleContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(JoinCircleContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing type if view() or appComponent() was
     * never called. Each build returns a new component with its own cached model, presenter, list
     * and adapter.
     */
    @Override
    public JoinCircleComponent build() {
      Preconditions.checkBuilderRequirement(view, JoinCircleContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerJoinCircleComponent(appComponent, view);
    }
  }

  // Adapts one AppComponent accessor to Provider. Its get() calls the accessor on every request
  // and throws a NullPointerException with the given message if it returns null. The other nested
  // adapters below follow the same rule.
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
