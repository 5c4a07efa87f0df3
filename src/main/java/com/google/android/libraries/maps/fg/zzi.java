/*
 * Runnable that calls zzb(true) on the held zzat object when run, with the instrumentation hooks
 * before and after the call. It holds no other state and returns nothing to its caller.
 */
package com.google.android.libraries.maps.fg;

import com.google.android.libraries.maps.jj.zzat;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzi implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzat zza;

    zzi(zzat toggleable) {
        this.zza = toggleable;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        this.zza.zzb(true);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
