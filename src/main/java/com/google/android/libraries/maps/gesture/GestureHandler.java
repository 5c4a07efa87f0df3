/*
 * Handler that turns messages from the gesture controller into gesture callbacks: what 1 reports a
 * show-press, what 2 records and reports a long press, and what 3 confirms a single tap. Each case
 * reads the controller's shared state (current event, long-press flag, ignore-tap flag) when the
 * message is handled, so the controller must keep that state current before the messages arrive.
 */
package com.google.android.libraries.maps.gesture;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class GestureHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    private final GestureController owner;

    GestureHandler(GestureController gestureController, Handler handler) {
        // Borrowing the given handler's looper makes every message here run on that handler's
        // thread.
        super(handler.getLooper());
        this.nbsHandler = new NBSRunnableInspect();
        this.owner = gestureController;
    }

    @Override
    public final void handleMessage(Message message) {
        NBSRunnableInstrumentation.preRunMethod(this);
        int i = message.what;
        switch (i) {
            case 1:
                TapDetector tapDetector = this.owner.tapDetector;
                MotionEvent motionEvent = this.owner.currentEvent;
                tapDetector.onShowPress();
                break;
            case 2:
                GestureController gestureController = this.owner;
                // A queued tap confirmation is cancelled first, so a long press is not also
                // reported as a confirmed single tap through that message.
                gestureController.handler.removeMessages(3);
                gestureController.longPressed = true;
                gestureController.tapDetector.onLongPress(gestureController.currentEvent);
                break;
            case 3:
                if (this.owner.listener != null && !this.owner.ignoreTap) {
                    this.owner.listener.onSingleTapConfirmed(this.owner.currentEvent);
                }
                break;
            default:
                // Any other what value is a programming error and fails with the message in the
                // exception text.
                StringBuilder sb = new StringBuilder(16);
                sb.append("Unknown message ");
                sb.append(message);
                throw new RuntimeException(sb.toString());
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
