/*
 * One process-wide instance owns an OkHttpClient, a cached thread pool and a main-thread Handler.
 * downloadFile and mockDownloadFile build a Retrofit service for the input's base URL on the
 * calling thread. Then, on a pool thread, they fetch the body, pipe it through
 * ProgressInputStream, and either write it to disk or drain it. Progress, finish and failure all
 * go through callback, which the InputParameter steers to the main thread or leaves on the worker.
 * Every request, those of getOtherService included, passes the toServer interceptor.
 */
package com.evvotia.cheftalk.activity.qb.util.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Downloads through DownloadService on a background thread, reporting progress in percent and
 * sizes in KB. getOtherService gives the same service for its other (absolute-URL) calls.
 */
public class DownloadUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile DownloadUtil instance;

    /**
     * Shared by every service built here, so all calls get these timeouts and the toServer
     * rewrite; the 60-second read timeout limits each wait for data, not the whole transfer.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(DownloadUtil::toServer)
            .build();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadService otherService;

    private DownloadUtil() {
    }

    public static DownloadUtil getInstance() {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Run against the backend stand-in (system property cheftalk.server), a request to any host
     * (the absolute URLs of APIInterface and DownloadService) goes to the stand-in, same path.
     */
    public static Response toServer(Interceptor.Chain chain) throws IOException {
        // When the property doesn't parse as an HTTP or HTTPS URL, server is null and the request
        // goes out unchanged; otherwise only scheme, host and port are replaced.
        HttpUrl server = HttpUrl.parse(System.getProperty("cheftalk.server", ""));
        Request request = chain.request();
        return chain.proceed(server == null ? request : request.newBuilder().url(request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build());
    }

    /**
     * DownloadService whose calls all name their own absolute URL, so the base URL is never used.
     */
    public synchronized DownloadService getOtherService() {
        if (otherService == null) {
            // Built once under the method's lock; the trailing slash is appended because Retrofit
            // rejects a base URL whose path doesn't end in one.
            otherService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("cheftalk.server", "https://server.example") + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(DownloadService.class);
        }
        return otherService;
    }

    /**
     * Saves the file to input's loadedFilePath, then calls onFinish with it.
     */
    public void downloadFile(InputParameter input, DownloadListener listener) {
        download(input, listener, true);
    }

    /**
     * Reads the whole file and throws the bytes away, so a caching proxy in between keeps a copy;
     * onFinish gets a File of loadedFilePath, which is not written.
     */
    public void mockDownloadFile(InputParameter input, DownloadListener listener) {
        download(input, listener, false);
    }

    private void download(InputParameter input, DownloadListener listener, boolean save) {
        // Retrofit.Builder.baseUrl throws here, on the caller's thread and before any listener
        // call, if the input's base URL is invalid or lacks a trailing slash. No converter is set
        // because the call yields a raw ResponseBody.
        DownloadService service = new Retrofit.Builder()
                .baseUrl(input.getBaseUrl())
                .client(client)
                .build()
                .create(DownloadService.class);
        executor.execute(() -> {
            try {
                retrofit2.Response<ResponseBody> response = service.downloadWithDynamicUrl(input.getRelativeUrl()).execute();
                ResponseBody body = response.body();
                // An error status or a missing body ends in onFailed with the HTTP status code
                // appended, such as 404.
                if (!response.isSuccessful() || body == null) {
                    callback(input, () -> listener.onFailed("下载失败：" + response.code()));
                    return;
                }
                // contentLength is -1 when no length is sent; progress then stays at 0 percent and
                // the total at 0 KB, since -1 / 1024 truncates to 0.
                long total = body.contentLength();
                InputStream in = new ProgressInputStream(body.byteStream(), total, input, listener);
                File file;
                if (save) {
                    file = FileUtil.writeFile(input.getLoadedFilePath(), in);
                } else {
                    try (InputStream is = in) {
                        byte[] buffer = new byte[8192];
                        // FilterInputStream.read(byte[]) forwards to read(byte[], int, int), so
                        // these reads are counted for progress too.
                        while (is.read(buffer) != -1) {
                            // the bytes only need to pass through
                        }
                    }
                    file = new File(input.getLoadedFilePath());
                }
                final File result = file;
                callback(input, () -> listener.onFinish(result));
            } catch (Exception e) {
                // With callbackOnUiThread false, the listener runs inside this try, so an
                // exception thrown by onProgress or onFinish also lands here as onFailed.
                callback(input, () -> listener.onFailed("下载失败：" + e.getMessage()));
            }
        });
    }

    private void callback(InputParameter input, Runnable runnable) {
        if (input.isCallbackOnUiThread()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Counts the bytes read and reports whenever the percentage changes.
     */
    private class ProgressInputStream extends FilterInputStream {
        private final long total;
        private final InputParameter input;
        private final DownloadListener listener;
        private long read;
        /**
         * -1 so the first counted read always reports, even at 0 percent.
         */
        private int lastProgress = -1;

        ProgressInputStream(InputStream in, long total, InputParameter input, DownloadListener listener) {
            super(in);
            this.total = total;
            this.input = input;
            this.listener = listener;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b != -1) {
                advance(1);
            }
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) {
                advance(n);
            }
            return n;
        }

        private void advance(int n) {
            read += n;
            // read * 100 is long arithmetic, so large files don't overflow. Example: a total of
            // 2,048,000 bytes with 20,480 read gives 1 percent, 20 of 2000 KB; the next report
            // waits until the integer percentage reaches 2.
            int progress = total > 0 ? (int) (read * 100 / total) : 0;
            if (progress != lastProgress) {
                lastProgress = progress;
                // Copied into finals because the posted lambda may run after read has moved on.
                final long readKb = read / 1024;
                final long totalKb = total / 1024;
                callback(input, () -> listener.onProgress(progress, readKb, totalKb));
            }
        }
    }
}
