/*
 * Chooses the flush path on each run. With nothing pending, it increments uploader.counter and
 * calls the static Uploader.flushInternal(uploader, false, true); otherwise it calls
 * uploader.flush(true, true).
 */
package com.tencent.map.track.net;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class ScheduledFlushTask implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private Uploader uploader;

    ScheduledFlushTask(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The counter moves only on the empty branch, and always before flushInternal runs.
        if (uploader.pending.size() == 0) {
            uploader.counter.incrementAndGet();
            Uploader.flushInternal(uploader, false, true);
        } else {
            uploader.flush(true, true);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
