// Stand-in for the zlw recorder library (not served by any Maven registry). There is no
// microphone to read: the manager tracks start/pause/resume/stop and tells the listeners, and on
// stop it writes the recording it has - a WAV file with no samples - into the record dir and
// hands it to the result listener. Sound-size and FFT listeners are never called (no audio).
// All listener calls run on the main thread.
package com.zlw.main.recorderlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private static final int SAMPLE_RATE = 16000;
    private static final short CHANNELS = 1;
    private static final short BITS = 16;

    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String recordDir;
    private RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** The record dir starts as the app's cache dir; showLog has nothing to show here. */
    public void init(Context context, boolean showLog) {
        if (recordDir == null) {
            recordDir = context.getCacheDir().getAbsolutePath();
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    /**
     * The listener is dropped here; the library keeps it and reports the sound level while
     * recording.
     */
    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
    }

    public synchronized void start() {
        if (state == RecordState.IDLE) {
            changeState(RecordState.RECORDING);
        }
    }

    public synchronized void pause() {
        if (state == RecordState.RECORDING) {
            changeState(RecordState.PAUSE);
        }
    }

    public synchronized void resume() {
        if (state == RecordState.PAUSE) {
            changeState(RecordState.RECORDING);
        }
    }

    public synchronized void stop() {
        if (state == RecordState.IDLE) {
            return;
        }
        try {
            File file = writeRecording();
            changeState(RecordState.FINISH);
            RecordResultListener listener = resultListener;
            if (listener != null) {
                main.post(() -> listener.onResult(file));
            }
        } catch (IOException e) {
            RecordStateListener listener = stateListener;
            if (listener != null) {
                main.post(() -> listener.onError(e.toString()));
            }
        }
        changeState(RecordState.IDLE);
    }

    private void changeState(RecordState newState) {
        state = newState;
        RecordStateListener listener = stateListener;
        if (listener != null) {
            main.post(() -> listener.onStateChange(newState));
        }
    }

    /** A 16 kHz mono 16-bit WAV file holding no samples. */
    private File writeRecording() throws IOException {
        if (recordDir == null) {
            throw new IOException("no record dir: call init or changeRecordDir first");
        }
        File dir = new File(recordDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
        File file = new File(dir, name + format.getExtension());
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36).put("WAVE".getBytes("US-ASCII"));
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort(CHANNELS)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * CHANNELS * BITS / 8)
                .putShort((short) (CHANNELS * BITS / 8)).putShort(BITS);
        header.put("data".getBytes("US-ASCII")).putInt(0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
        }
        return file;
    }
}
