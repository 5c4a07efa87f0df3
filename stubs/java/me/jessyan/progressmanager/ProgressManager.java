// Stands in for ProgressManager, which hooks upload/download progress listeners into OkHttp. The app
// registers no progress listener anywhere, so the interceptor added here passes every call on unchanged.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Returns the same builder, with the progress interceptor added. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // The library's interceptor wraps bodies to report progress; this one only proceeds.
        return builder.addNetworkInterceptor(chain -> chain.proceed(chain.request()));
    }
}
