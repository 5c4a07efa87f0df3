// Hand-written in the shape Dagger 2 generates for ParticipateInTheTopicComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; ActivityScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.di.module.ParticipateInTheTopicModule_ProvidRightListFactory;
import com.evvotia.cheftalk.di.module.ParticipateInTheTopicModule_ProvidTagListFactory;
import com.evvotia.cheftalk.di.module.ParticipateInTheTopicModule_ProvideRightAdapterFactory;
import com.evvotia.cheftalk.di.module.ParticipateInTheTopicModule_ProvideTagAdaoterFactory;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.model.ParticipateInTheTopicModel;
import com.evvotia.cheftalk.mvp.model.ParticipateInTheTopicModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.ParticipateInTheTopicPresenter;
import com.evvotia.cheftalk.mvp.presenter.ParticipateInTheTopicPresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.activity.ParticipateInTheTopicActivity;
import com.evvotia.cheftalk.mvp.ui.activity.ParticipateInTheTopicActivity_MembersInjector;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;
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
 * The suppressions cover the raw Provider cast used when the model provider is handed to the
 * presenter factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerParticipateInTheTopicComponent implements ParticipateInTheTopicComponent {
  // Each field is assigned once in initialize and never changed. The six that wrap AppComponent
  // accessors do no caching of their own, while the model, lists, adapters and presenter are
  // DoubleCheck-wrapped.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ParticipateInTheTopicModel> participateInTheTopicModelProvider;

  private Provider<ParticipateInTheTopicContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // This is the tag-side pair. This list provider feeds the tag adapter factory and is also passed
  // straight to the presenter factory.
  private Provider<List<TopicSelectBean>> providTagListProvider;

  private Provider<TopicTagAdapter> provideTagAdaoterProvider;

  // This is the right-side pair. This list provider feeds the list adapter factory and, like the
  // tag list, also goes straight to the presenter factory.
  private Provider<List<Subject>> providRightListProvider;

  private Provider<TopicListAdapter> provideRightAdapterProvider;

  private Provider<ParticipateInTheTopicPresenter> participateInTheTopicPresenterProvider;

  // Only Builder.build calls this, after both inputs are confirmed non-null.
  private DaggerParticipateInTheTopicComponent(AppComponent appComponentParam, ParticipateInTheTopicContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Each call yields a new, empty Builder, exposed only through the
  // ParticipateInTheTopicComponent.Builder interface.
  public static ParticipateInTheTopicComponent.Builder builder() {
    return new Builder();
  }

  // Runs once from the constructor. The order is required because each create call captures the
  // current field values. The tag list must be set before the tag adapter, the right list before
  // the right adapter, and all eight dependencies before the presenter; otherwise a factory would
  // keep a null provider.
  private void initialize(final AppComponent appComponentParam,
      final ParticipateInTheTopicContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The model factory gets the repository manager, Gson and Application providers. Wrapping it
    // in DoubleCheck means nothing is constructed until the first get().
    this.participateInTheTopicModelProvider = DoubleCheck.provider(ParticipateInTheTopicModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // A constant provider around the builder's view; every get() returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The two list/adapter pairs are independent of each other, so their relative order does not
    // matter; only list-before-adapter within each pair does.
    this.providTagListProvider = DoubleCheck.provider(ParticipateInTheTopicModule_ProvidTagListFactory.create());
    this.provideTagAdaoterProvider = DoubleCheck.provider(ParticipateInTheTopicModule_ProvideTagAdaoterFactory.create(providTagListProvider));
    this.providRightListProvider = DoubleCheck.provider(ParticipateInTheTopicModule_ProvidRightListFactory.create());
    this.provideRightAdapterProvider = DoubleCheck.provider(ParticipateInTheTopicModule_ProvideRightAdapterFactory.create(providRightListProvider));
    // The arguments follow the presenter factory's parameter list: model, view, error handler,
    // application, image loader, app manager, tag adapter, right adapter, tag list, right list.
    // The raw cast covers only the model provider; every other argument is passed with its
    // declared type.
    this.participateInTheTopicPresenterProvider = DoubleCheck.provider(ParticipateInTheTopicPresenter_Factory.create((Provider) participateInTheTopicModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideTagAdaoterProvider, provideRightAdapterProvider, providTagListProvider, providRightListProvider));
  }

  // The activity's presenter and its two adapters are set only through this call.
  @Override
  public void inject(ParticipateInTheTopicActivity activity) {
    injectParticipateInTheTopicActivity(activity);
  }

  // The presenter get() comes first. The tag and right adapters are then fetched from their
  // DoubleCheck providers, so the activity holds the same adapter instances whose providers the
  // presenter factory was given. The returned instance is not used by inject.
  private ParticipateInTheTopicActivity injectParticipateInTheTopicActivity(ParticipateInTheTopicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, participateInTheTopicPresenterProvider.get());
    ParticipateInTheTopicActivity_MembersInjector.injectTagAdapter(instance, provideTagAdaoterProvider.get());
    ParticipateInTheTopicActivity_MembersInjector.injectMRightAdapter(instance, provideRightAdapterProvider.get());
    return instance;
  }

  // Holds the two required inputs. Each setter throws NullPointerException on null and returns
  // this for chaining; calling a setter again overwrites the earlier value.
  private static final class Builder implements ParticipateInTheTopicComponent.Builder {
    private ParticipateInTheTopicContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ParticipateInTheTopicContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when view or appComponent is still
     * null. Otherwise a brand-new component with empty caches is created.
     */
    @Override
    public ParticipateInTheTopicComponent build() {
      Preconditions.checkBuilderRequirement(view, ParticipateInTheTopicContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerParticipateInTheTopicComponent(appComponent, view);
    }
  }

  // Bridges AppComponent.repositoryManager() to Provider. Every get() repeats the call and rejects
  // a null result with a NullPointerException carrying the message shown.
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

  // The same bridge for gson(). The nested bridges keep only the AppComponent reference, so they
  // hold no other state.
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

  // Bridge for rxErrorHandler(). This bridge, the image loader bridge and the app manager bridge
  // are consumed only by the presenter factory.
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
