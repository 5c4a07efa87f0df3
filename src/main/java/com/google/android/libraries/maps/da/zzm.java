/*
 * A Runnable that calls zzl() on the zzj given to its constructor each time it runs.
 */
package com.google.android.libraries.maps.da;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzm implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzj zza;

    zzm(zzj owner) {
        this.zza = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no finally block, so an exception from zzl() skips the sufRunMethod call.
        this.zza.zzl();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
