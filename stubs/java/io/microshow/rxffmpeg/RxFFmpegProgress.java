// Stand-in for the RxFFmpeg library (not served by any Maven registry): one event of a running
// ffmpeg command, as delivered to RxFFmpegSubscriber.
package io.microshow.rxffmpeg;

public final class RxFFmpegProgress {
    static final int STATE_PROGRESS = 0;
    static final int STATE_FINISH = 1;
    static final int STATE_CANCEL = 2;

    final int state;
    /** Percent done, 0..100, or -1 while the input's duration is unknown. */
    final int progress;
    /** Position reached in the output, in milliseconds. */
    final long progressTime;

    RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
