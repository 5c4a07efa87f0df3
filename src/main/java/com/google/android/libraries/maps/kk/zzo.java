/*
 * Tears down a zzm once, after calling zzc.zzb(). A repeat run only logs an error, while the first
 * run sets zzd, calls zzb() and resets zze to kl.zzb.zza_5.
 */
package com.google.android.libraries.maps.kk;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class zzo implements Runnable {
    public transient NBSRunnableInspect nbsHandler= new NBSRunnableInspect() ;
    private final zzm manager;

    public zzo(zzm manager2) {
        this.manager = manager2;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzm manager2 = this.manager;
        manager2.zzc.zzb();
        // zzd marks completed teardown, so a second run returns after logging without calling
        // zzb() again.
        if (manager2.zzd) {
            if (com.google.android.libraries.maps.jx.zzn.zza(zzm.zza_5, 6)) {
                Log.e(zzm.zza_5, "onDestroy() called more than once!");
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // The flag is set before zzb() runs.
        manager2.zzd = true;
        manager2.zzb();
        manager2.zze = com.google.android.libraries.maps.kl.zzb.zza_5;
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
