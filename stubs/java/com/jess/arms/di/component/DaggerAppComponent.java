// Hand-written in place of what Dagger would generate for MVPArms' AppComponent (the annotation
// processor does not run in this build). Usage: DaggerAppComponent.builder().application(app).build().
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final IRepositoryManager repositoryManager;

    private DaggerAppComponent(Application application) {
        this.application = application;
        // Nulls are always serialized here, while MVPArms builds its Gson from a GsonBuilder that
        // only the app's configuration may adjust.
        this.gson = new GsonBuilder().serializeNulls().create();
        this.rxErrorHandler = new RxErrorHandler(new ErrorHandlerFactory());
        this.imageLoader = new ImageLoader();
        this.repositoryManager = new RepositoryManager(gson);
        AppManager.getAppManager().init(application);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(application);
        }
    }
}
