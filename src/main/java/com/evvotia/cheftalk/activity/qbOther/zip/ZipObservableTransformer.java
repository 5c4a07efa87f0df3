/*
 * Unwraps a stream of RespBody responses into a stream of their data payloads, applied through
 * compose. Subscription moves to the IO scheduler, and each response is flatMapped into a one-shot
 * inner Observable. That inner Observable emits data and completes when code is 200, or fails with
 * a CodeErrorException carrying the code and message.
 */
package com.evvotia.cheftalk.activity.qbOther.zip;

import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

// ObservableTransformer  是 Observable的转换器
public class ZipObservableTransformer<T> implements ObservableTransformer<RespBody<T>,T> {

    @Override
    public ObservableSource<T> apply(Observable<RespBody<T>> upstream) {

        // There is no observeOn here, so payloads and errors reach the caller on an IO thread
        // unless the caller adds one.
        return upstream.subscribeOn(Schedulers.io())
                .flatMap(new Function<RespBody<T>, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(RespBody<T> tRespBody) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<T>() {
                            @Override
                            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                                // Only 200 counts as success. For example, a response with code
                                // 401 never emits data, and its message travels inside the
                                // exception.
                                if (tRespBody.code == 200) {
                                    if (!emitter.isDisposed()) {
                                        // The RxJava 2 emitter does not deliver a null data
                                        // payload; it reports a NullPointerException error
                                        // instead.
                                        emitter.onNext(tRespBody.data);
                                    }
                                    // The disposal checks skip signals once the downstream has
                                    // disposed, for instance after the screen has unsubscribed.
                                    if (!emitter.isDisposed()) {
                                        emitter.onComplete();
                                    }
                                } else {
                                    if (!emitter.isDisposed()) {
                                        // An error from one inner Observable ends the whole
                                        // flatMapped stream, so later upstream responses are not
                                        // delivered.
                                        emitter.onError(new CodeErrorException(tRespBody.code, tRespBody.message));
                                    }
                                }
                            }
                        });
                    }
                });
    }
}
