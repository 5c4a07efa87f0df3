// Stands in for MVPArms' RepositoryManager: Retrofit services on the app's backend (Gson + RxJava2, as the
// app's own APIClient) and in-memory RxCache services, one instance per interface.
package com.jess.arms.integration;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.RxCache;
import me.jessyan.progressmanager.ProgressManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    /** The backend root; a run points it elsewhere with -Dcheftalk.server=http://127.0.0.1:port. */
    static String baseUrl() {
        return System.getProperty("cheftalk.server", "https://server.example") + "/api/v22/";
    }

    private final Gson mGson;
    private final RxCache mRxCache = new RxCache();
    private final Map<Class<?>, Object> mRetrofitServices = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new ConcurrentHashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Unlike MVPArms, whose RepositoryManager gets its Retrofit instance injected, this stub
     * builds one itself on first use, with fixed 60-second timeouts and the backend root from
     * baseUrl(), then shares it among all services.
     */
    private synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS);
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(ProgressManager.getInstance().with(builder).build())
                    .build();
        }
        return mRetrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(Class<T> service) {
        return (T) mRetrofitServices.computeIfAbsent(service, c -> retrofit().create(c));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainCacheService(Class<T> cache) {
        return (T) mCacheServices.computeIfAbsent(cache, mRxCache::using);
    }
}
