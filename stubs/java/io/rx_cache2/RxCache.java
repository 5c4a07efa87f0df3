// Stands in for RxCache: using(Class) turns a provider interface into an in-memory cache. Each provider
// method takes the source Observable, optionally a DynamicKey and an EvictProvider, and returns
// Observable<Reply<T>> or Observable<T>. Data is kept per method and key for its @LifeCache time (no
// annotation: until evicted); EvictProvider(true) drops all of that method's data first.
package io.rx_cache2;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * Cached data lives only in this object's memory and is lost when the process ends, unlike
 * RxCache, which also keeps it in files in its persistence directory.
 */
public final class RxCache {
    private static final class Entry {
        final Object data;
        final long expiresAt;

        Entry(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    /** method name -> dynamic key -> entry */
    private final Map<String, Map<String, Entry>> cache = new ConcurrentHashMap<>();

    public <T> T using(Class<T> providers) {
        Object proxy = Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return self == args[0];
                            case "hashCode":
                                return System.identityHashCode(self);
                            default:
                                return providers.getName() + " cache";
                        }
                    }
                    return provide(method, args);
                });
        return providers.cast(proxy);
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<?> source = null;
        String key = "";
        boolean evict = false;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) {
                source = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                key = String.valueOf(((DynamicKey) arg).getDynamicKey());
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable argument");
        }
        String provider = method.getDeclaringClass().getName() + "#" + method.getName();
        if (evict) {
            cache.remove(provider);
        }
        Map<String, Entry> slots = cache.computeIfAbsent(provider, p -> new ConcurrentHashMap<>());
        boolean wrap = returnsReply(method);
        Entry entry = slots.get(key);
        if (entry != null && System.currentTimeMillis() < entry.expiresAt) {
            return Observable.just(wrap ? new Reply<>(entry.data) : entry.data);
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        final String slotKey = key;
        return source.map(data -> {
            long now = System.currentTimeMillis();
            slots.put(slotKey, new Entry(data, lifeMillis == Long.MAX_VALUE ? Long.MAX_VALUE : now + lifeMillis));
            return wrap ? new Reply<>(data) : data;
        });
    }

    private static boolean returnsReply(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (inner instanceof ParameterizedType) {
                inner = ((ParameterizedType) inner).getRawType();
            }
            return inner == Reply.class;
        }
        return false;
    }
}
