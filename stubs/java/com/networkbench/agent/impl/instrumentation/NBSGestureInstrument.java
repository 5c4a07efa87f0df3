// Stand-in for the Tingyun (NetworkBench) APM touch hook: it only looks at the event and never consumes it.
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

public final class NBSGestureInstrument {
    private NBSGestureInstrument() {
    }

    /** Returns false: the event is not consumed here and goes on to the activity's own dispatch. */
    public static boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
