// Stands in for MVPArms' application-wide component: the objects the screen components take from it
// (the checked-in Dagger factories and injectors ask for exactly these). DaggerAppComponent builds one.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVPArms' AppComponent also gives the OkHttp client, cache directory and extras.
 */
public interface AppComponent {
    Application application();

    Gson gson();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();

    ImageLoader imageLoader();

    IRepositoryManager repositoryManager();
}
