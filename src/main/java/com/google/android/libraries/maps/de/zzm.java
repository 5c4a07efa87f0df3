/*
 * A Runnable that removes one zzbl item from the zzi collection of owner.zza_5 while holding that
 * object's zzj lock.
 */
package com.google.android.libraries.maps.de;

import com.google.android.libraries.maps.cf.zzbl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzm implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzn zza;
    private final zzbl zzb;

    zzm(zzn owner, zzbl item) {
        this.zza = owner;
        this.zzb = item;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzn owner = this.zza;
        zzbl item = this.zzb;

        // The lock is zzj, not zzi itself, so any other code that touches zzi has to hold zzj as
        // well for this removal to stay consistent with it.
        synchronized (owner.zza_5.zzj) {
            owner.zza_5.zzi.remove(item);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
