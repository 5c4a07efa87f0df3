// Stand-in for the RxFFmpeg library (not served by any Maven registry): receives the events of
// RxFFmpegInvoke.runCommandRxJava and turns them into the four callbacks below, on the thread the
// Flowable delivers on (the main thread).
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    /** progress is 0..100, or -1 when unknown; progressTime is the output position in ms. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public final void onNext(RxFFmpegProgress event) {
        switch (event.state) {
            case RxFFmpegProgress.STATE_FINISH:
                onFinish();
                break;
            case RxFFmpegProgress.STATE_CANCEL:
                onCancel();
                break;
            default:
                onProgress(event.progress, event.progressTime);
                break;
        }
    }

    @Override
    public final void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public final void onComplete() {
    }
}
