/*
 * Each run calls uploader.flush(false, true) unconditionally, wrapped in the instrumentation
 * calls. Unlike ScheduledFlushTask, it never inspects the pending queue first.
 */
package com.tencent.map.track.net;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class ForcedFlushTask implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private Uploader uploader;

    ForcedFlushTask(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        uploader.flush(false, true);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
