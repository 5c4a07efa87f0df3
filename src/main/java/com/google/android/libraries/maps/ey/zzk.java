/*
 * Runnable that calls zza on one zzm record between the instrumentation hooks. zzh.zza(zzaj)
 * schedules one, after a zzm.zza millisecond delay, for each record whose zzz future has not
 * finished.
 */
package com.google.android.libraries.maps.ey;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzk implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzm zza;

    zzk(zzm record) {
        this.zza = record;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        this.zza.zza();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
