// Stand-in for the zlw recorder library (not served by any Maven registry): recorder states.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, FINISH
    }
}
