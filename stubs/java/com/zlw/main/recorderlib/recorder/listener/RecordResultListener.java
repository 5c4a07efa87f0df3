// Stand-in for the zlw recorder library (not served by any Maven registry).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
