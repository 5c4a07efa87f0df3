/*
 * Lazily builds one process-wide client that wraps an HttpEngine and a thread pool. doRequest runs
 * a request synchronously with retries and maps the outcome to a NetworkResponse, using code -1
 * for every failure. sendAsync queues doRequest on the pool and reports the result to a callback.
 * parseCharset takes the body charset from the Content-Type header.
 */
package com.tencent.map.track.net;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络客户端（带线程池）
 */
public class NetworkClient implements NetworkService {

    private volatile static NetworkService instance;

    private HttpEngine httpEngine;

    private ExecutorService executor;

    private NetworkClient(Context context) {
        HttpConfig config = new HttpConfig(
                context,
                100,
                "test_uuid",
                PackageUtil.convert(context.getPackageName())
        );
        httpEngine = HttpEngineFactory.create(config);
        initExecutor();
    }

    /**
     * Double-checked locking on the volatile field creates the client once. The context is used
     * only on the first call; later callers get the existing instance whatever context they pass.
     */
    public static NetworkService getInstance(Context context) {
        if (null == instance) {
            synchronized (NetworkClient.class) {
                if (null == instance) {
                    instance = new NetworkClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化网络线程池<br></br>
     * <li/>核心线程数：CPU 少于 3 时为 <code>1</code>，否则为 <code>CPU - 2</code><br></br>
     * <li/>最大线程数：<code>CPU</code><br></br>
     * <li/>线程活动时长：<code>10</code> 分钟
     */
    private void initExecutor() {
        // Example: 8 processors give 6 core and 8 maximum threads; 2 processors give 1 and 2.
        // Because the deque has no bound, work beyond the busy core threads waits in the queue.
        int maxSize = Runtime.getRuntime().availableProcessors();
        int defSize = maxSize < 3 ? 1 : maxSize - 2;
        executor = new ThreadPoolExecutor(
                defSize,
                maxSize,
                10,
                TimeUnit.MINUTES,
                new LinkedBlockingDeque<Runnable>(),
                new NetThreadFactory()
        );
    }

    public NetworkResponse doRequest(final NetworkRequest request) {
        if (null != httpEngine) {
            HttpRequest httpRequest = httpEngine.newRequest(request.url, request.method);
            // Redirects are followed only when mode is 0. The single timeout value applies to both
            // connecting and reading.
            httpRequest.setFollowRedirects(request.mode == 0);
            httpRequest.setUseCaches(false);
            httpRequest.setConnectTimeout(request.timeout);
            httpRequest.setReadTimeout(request.timeout);
            httpRequest.setHeader("User-Agent", "Dalvik/1.6.0 (Linux; U; Android 4.4; Nexus 5 Build/KRT16M)");
            if (null != request.headers && !request.headers.isEmpty()) {
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    if (null != entry) {
                        httpRequest.setHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            HttpResponse httpResponse = null;
            // Tries up to retries times and stops at the first attempt with error code 0 and
            // status 200. With retries 3 and results 500 then 200, the loop ends on the second try
            // and 200 is returned; three 500s return the last 500. With retries 0 or less, nothing
            // is sent and the response stays null.
            for (int i = 0; i < request.retries; i++) {
                httpResponse = httpEngine.execute(httpRequest);
                if (httpResponse.getErrorCode() == 0 && httpResponse.getStatusCode() == 200) {
                    break;
                }
            }
            // A transport error on the final attempt, a null response or a null engine each yield
            // code -1, an empty body and UTF-8.
            if (null != httpResponse && httpResponse.getErrorCode() == 0) {
                return new NetworkResponse(
                        httpResponse.getStatusCode(),
                        httpResponse.getBody(),
                        parseCharset(httpResponse.getHeader("Content-Type"))
                );
            }
        }
        return new NetworkResponse(-1, new byte[0], "UTF-8");
    }

    @Override
    public void sendAsync(final NetworkRequest request, final NetworkCallback callback) {
        // If the pool is missing or shut down, onFailure runs immediately on the caller's thread
        // and nothing is queued.
        if (null == executor || executor.isShutdown()) {
            if (null != callback) {
                callback.onFailure(request, "网络线程池未初始化或已关闭");
            }
        } else {
            executor.execute(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    NetworkResponse response = doRequest(request);
                    if (null != callback) {
                        // Any non-negative code counts as success, including non-200 statuses.
                        // Only the -1 from doRequest reaches onFailure, with the same message as
                        // the pool check.
                        if (response.code < 0) {
                            callback.onFailure(request, "网络线程池未初始化或已关闭");
                        } else {
                            callback.onSuccess(request, response);
                        }
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    /**
     * For "text/html; charset=GBK", the second piece trims to "charset=GBK", the match is at index
     * 0, and "GBK" after the eight-character prefix is returned. The first piece containing
     * charset wins. A null header or a header without charset gives UTF-8, and quotes around a
     * value are kept.
     */
    private static String parseCharset(String contentType) {
        String charset = "UTF-8";
        if (null != contentType) {
            String[] params = contentType.split(";");
            for (String param : params) {
                param = param.trim();
                int index = param.indexOf("charset=");
                if (-1 != index) {
                    index += "charset=".length();
                    charset = param.substring(index);
                    break;
                }
            }
        }
        return charset;
    }

    private static class NetThreadFactory implements ThreadFactory {

        private final ThreadGroup group;
        private final AtomicInteger threadCounter = new AtomicInteger(1);
        private final String namePrefix;

        NetThreadFactory() {
            SecurityManager sm = System.getSecurityManager();
            group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "pool-tencent-track-net-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // New threads inherit daemon status and priority from the creating thread, so these
            // checks force every pool thread to be non-daemon at normal priority. Names run
            // pool-tencent-track-net-thread-1, -2 and so on.
            Thread t = new Thread(group, r, namePrefix + threadCounter.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
