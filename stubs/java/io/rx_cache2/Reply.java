// Stands in for RxCache's Reply: wraps the data a cache provider returns.
package io.rx_cache2;

public final class Reply<T> {
    /**
     * Only the data is kept; the library's Reply also reports its source.
     */
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
