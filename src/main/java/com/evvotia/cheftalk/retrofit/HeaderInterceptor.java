/*
 * Rewrites each outgoing request through a copied builder, so the caller's original request object
 * stays unchanged.
 */
package com.evvotia.cheftalk.retrofit;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor of the API client: names the app and platform in User-Agent. Identity and
 * signature travel in the request bodies (ZR.getDataMap), so nothing else is added.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already present instead of adding a second one; on an
        // Android 13 device, for example, it sends ChefTalk/Android 13.
        Request request = chain.request().newBuilder()
                .header("User-Agent", "ChefTalk/Android " + Build.VERSION.RELEASE)
                .build();
        return chain.proceed(request);
    }
}
