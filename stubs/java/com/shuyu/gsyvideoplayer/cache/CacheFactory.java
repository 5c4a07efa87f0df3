// Stand-in for GSYVideoPlayer (not served by any Maven registry): which cache manager
// play-while-caching uses. The players decode nothing, so the choice is only kept.
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {
    private static volatile Class<?> cacheManager = ProxyCacheManager.class;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
