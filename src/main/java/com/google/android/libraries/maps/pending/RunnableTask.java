/*
 * Runnable that, when run, completes the owner's pending callback with a null value, wrapped in
 * the instrumentation agent's pre and post hooks.
 */
package com.google.android.libraries.maps.pending;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class RunnableTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final PendingOwner owner;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The callback is read from the owner when the task runs, so whichever callback the owner
        // holds at that moment receives the null completion.
        this.owner.callback.onComplete(null);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public RunnableTask(PendingOwner pendingOwner) {
        this.owner = pendingOwner;
    }
}
