// Stands in for MVPArms' RxUtils: request threading (work on io, results on the main thread) with the
// view's loading indicator shown while a request runs.
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtils {
    /** A failed request of applyRetryWhenSchedulers is tried again this often, this long apart. */
    static final int MAX_RETRIES = 2;
    static final long RETRY_DELAY_SECONDS = 1;

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return observable -> withLoading(observable.subscribeOn(Schedulers.io()), view);
    }

    /** As applySchedulers, and a failed request is retried MAX_RETRIES times before the error goes on. */
    public static <T> ObservableTransformer<T, T> applyRetryWhenSchedulers(final IView view) {
        return observable -> withLoading(observable
                .retryWhen(errors -> errors.zipWith(Observable.range(1, MAX_RETRIES + 1), (error, attempt) -> {
                    if (attempt > MAX_RETRIES) {
                        throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
                    }
                    return attempt;
                }).flatMap(attempt -> Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.io())))
                .subscribeOn(Schedulers.io()), view);
    }

    private static <T> Observable<T> withLoading(Observable<T> observable, IView view) {
        return observable
                .doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }
}
