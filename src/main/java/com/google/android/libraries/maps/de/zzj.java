/*
 * A Runnable that takes the pending zzh from its owner zzg, clears that field, and passes the
 * value with true to owner.zzl.zza.
 */
package com.google.android.libraries.maps.de;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzj implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzg zza;

    zzj(zzg owner) {
        this.zza = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzg owner = this.zza;
        com.google.android.libraries.maps.dr.zzb.zzb.zza();
        zzh pending;
        // Reading and nulling zzk together under zzj hands each pending value to one run only, and
        // a later run passes null. The zza call itself runs outside the lock.
        synchronized (owner.zzj) {
            pending = owner.zzk;
            owner.zzk = null;
        }
        owner.zzl.zza(pending, true);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
