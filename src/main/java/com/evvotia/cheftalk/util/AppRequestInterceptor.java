/*
 * NONE passes the request straight through. Any other level logs the method and URL, then the
 * status, URL and elapsed milliseconds, and under BODY also both bodies. printHttpLogLevel returns
 * this so it can be chained.
 */
package com.evvotia.cheftalk.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * OkHttp interceptor that logs each request and its response at the level set through
 * printHttpLogLevel. NONE logs nothing.
 */
public class AppRequestInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC,
        BODY
    }

    /**
     * volatile, so a level set on one thread is seen by the threads that run intercept.
     */
    private volatile Level level = Level.NONE;

    public AppRequestInterceptor printHttpLogLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Logger.d("http", "--> " + request.method() + " " + request.url());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // Under BODY the body's writeTo runs here into a memory buffer, and it runs again when
            // the request is actually sent.
            request.body().writeTo(buffer);
            Logger.d("http", buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Logger.d("http", "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies up to 64 KiB without consuming the response, so callers can still
            // read the full body.
            Logger.d("http", response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
