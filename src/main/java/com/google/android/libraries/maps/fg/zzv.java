/*
 * Runnable that passes one gz.zzj result to the dispatcher's zza_5 when run, so delivery happens
 * on whichever thread executes it, not the one that built it. Instrumentation hooks run before and
 * after the call.
 */
package com.google.android.libraries.maps.fg;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzv implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzs zza;
    private final com.google.android.libraries.maps.gz.zzj zzb;

    zzv(zzs dispatcher, com.google.android.libraries.maps.gz.zzj result) {
        this.zza = dispatcher;
        this.zzb = result;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzs dispatcher = this.zza;
        com.google.android.libraries.maps.gz.zzj result = this.zzb;
        dispatcher.zza_5.zza(result);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
