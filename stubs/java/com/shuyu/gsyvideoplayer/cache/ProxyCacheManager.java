// Stand-in for GSYVideoPlayer's proxy cache (not served by any Maven registry). A video counts as
// cached when a file for its URL (named by the URL's MD5) lies in the cache dir
// (<app cache>/video-cache); getProxyUrl then points at that file, else it is the URL itself.
// No local proxy runs and nothing fills the cache, so the availability listener is never called.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ProxyCacheManager {
    private static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

    private volatile CacheAvailableListener cacheAvailableListener;

    public static ProxyCacheManager instance() {
        return INSTANCE;
    }

    public Proxy newProxy(Context context) {
        return new Proxy(defaultDir(context));
    }

    public void setCacheAvailableListener(CacheAvailableListener listener) {
        cacheAvailableListener = listener;
    }

    /** Deletes the cached file of url, or every cached file when url is null; dir null = default. */
    public void clearCache(Context context, File cacheDir, String url) {
        File dir = cacheDir != null ? cacheDir : defaultDir(context);
        if (url != null) {
            new File(dir, key(url)).delete();
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static File defaultDir(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }

    private static String key(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface CacheAvailableListener {
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }

    public static final class Proxy {
        private final File dir;

        Proxy(File dir) {
            this.dir = dir;
        }

        public boolean isCached(String url) {
            return new File(dir, key(url)).length() > 0;
        }

        public String getProxyUrl(String url) {
            File file = new File(dir, key(url));
            return file.length() > 0 ? Uri.fromFile(file).toString() : url;
        }

        /** No local proxy runs here, so there is nothing to stop. */
        public void shutdown() {
        }
    }
}
