/*
 * Delayed flush that zzi schedules when a batch gets its first request. It sends the batch if it
 * still holds requests and then empties it. An earlier size or rejection flush clears the same
 * list, which turns this task into a no-op.
 */
package com.google.android.libraries.maps.cj;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzk implements java.lang.Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final com.google.android.libraries.maps.cj.zzi zza;
    private final java.util.List zzb;
    
     zzk(final com.google.android.libraries.maps.cj.zzi batcher, final java.util.List batch) {
        super();
        this.zza = batcher;
        this.zzb = batch;
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        final com.google.android.libraries.maps.cj.zzi batcher = this.zza;
        final java.util.List batch = this.zzb;
        // Locks the same monitor as zzi's synchronized zza(zzr), so a timer flush and a request
        // being added cannot interleave.
        synchronized (batcher) {
            if (!batch.isEmpty()) {
                batcher.zza(batch);
                // Clearing marks the batch as sent, so no later path sends it again.
                batch.clear();
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
