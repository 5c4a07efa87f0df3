// Stand-in for the RxFFmpeg library (not served by any Maven registry), which bundles its own
// ffmpeg build. This one runs the system's ffmpeg program (/usr/bin/ffmpeg) with the arguments the
// app builds (a leading "ffmpeg" token is dropped), on an io thread, and delivers on the main
// thread: progress events parsed from ffmpeg's "Duration:" and "time=" output, then finish when
// it exits with 0, cancel when it was stopped by a signal, or an error naming the exit code and
// ffmpeg's last line. Cancelling the subscription kills the process.
package io.microshow.rxffmpeg;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final String TAG = "RxFFmpegInvoke";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private volatile boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** When on, the command and every line ffmpeg prints go to the log. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        if (!args.isEmpty() && "ffmpeg".equals(args.get(0))) {
            args.remove(0);
        }
        args.add(0, FFMPEG);
        return Flowable.<RxFFmpegProgress>create(emitter -> {
                    try {
                        run(args, emitter);
                    } catch (IOException | InterruptedException e) {
                        // dropped when the subscriber has already cancelled
                        emitter.tryOnError(e);
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void run(List<String> args, FlowableEmitter<RxFFmpegProgress> emitter) throws IOException, InterruptedException {
        if (debug) {
            Log.d(TAG, "run: " + String.join(" ", args));
        }
        Process process = new ProcessBuilder(args)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        emitter.setCancellable(process::destroy);
        // No answers on stdin: a prompt (e.g. overwrite?) reads end of input and ffmpeg gives up.
        process.getOutputStream().close();

        long durationMs = -1;
        String lastLine = "";
        StringBuilder line = new StringBuilder();
        try (Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                lastLine = text;
                if (debug) {
                    Log.d(TAG, text);
                }
                Matcher duration = DURATION.matcher(text);
                if (durationMs < 0 && duration.find()) {
                    durationMs = millis(duration);
                }
                Matcher time = TIME.matcher(text);
                if (time.find()) {
                    long timeMs = millis(time);
                    int percent = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : -1;
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent, timeMs));
                }
            }
            if (line.length() > 0) {
                lastLine = line.toString();
            }
        }
        int exit = process.waitFor();
        if (emitter.isCancelled()) {
            return;
        }
        if (exit == 0) {
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, Math.max(durationMs, 0)));
            emitter.onComplete();
        } else if (exit == 255 || exit > 128) {
            // 255: ffmpeg stopped on a signal it caught; above 128: killed by a signal.
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, -1, 0));
            emitter.onComplete();
        } else {
            emitter.tryOnError(new IOException("ffmpeg exit " + exit + ": " + lastLine));
        }
    }

    private static long millis(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
