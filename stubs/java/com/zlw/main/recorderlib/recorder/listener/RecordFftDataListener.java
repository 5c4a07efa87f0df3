// Stand-in for the zlw recorder library (not served by any Maven registry).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
