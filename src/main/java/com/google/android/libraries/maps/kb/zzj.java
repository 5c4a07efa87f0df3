/*
 * Runs queued gesture messages on the looper of the Handler it is given, and passes each to the
 * listeners held by the zzg it was built with, using the event stored in zzp. Message 1 reports a
 * show-press. Message 2 reports a long press after dropping any pending message 3 and setting zzm.
 * Message 3 reports a confirmed single tap, and any other `what` value throws.
 */
package com.google.android.libraries.maps.kb;

import android.os.Handler;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzj extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzg zza;

    /**
     * Only the looper of the passed Handler is used, so handleMessage runs on that handler's
     * thread.
     */
    zzj(zzg detector, Handler looper) {
        super(looper.getLooper());
        this.zza = detector;
    }

    @Override
    public final void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        int i = msg.what;
        // Every return path closes the instrumentation bracket opened above with sufRunMethod.
        if (i == 1) {
            zza.zzj.onShowPress(zza.zzp);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        if (i != 2) {
            if (i == 3) {
                // The tap is passed on only when a zzk listener exists and zzl is false; otherwise
                // message 3 is consumed without a callback.
                if (zza.zzk != null && !zza.zzl) {
                    zza.zzk.onSingleTapConfirmed(zza.zzp);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            String valueOf = String.valueOf(msg);
            throw new IllegalStateException(new StringBuilder(String.valueOf(valueOf).length()+16).append("Unknown message ").append(valueOf).toString());
        }
        zzg tapDetector = zza;
        // Removing queued message 3 from zzi first means no single-tap confirmation is delivered
        // after a long press has been reported.
        tapDetector.zzi.removeMessages(3);
        tapDetector.zzm = true;
        tapDetector.zzj.onLongPress(tapDetector.zzp);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
