/*
 * Holds a zzs registrar, a zzu listener and a zzk source. When run, it passes itself to the
 * source's zzb(Runnable) and then registers the listener with the registrar.
 */
package com.google.android.libraries.maps.by;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzv implements java.lang.Runnable {
    
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    
    private final com.google.android.libraries.maps.by.zzs zzc;
    
    public final com.google.android.libraries.maps.bm.zzu zzb;
    
    public final com.google.android.libraries.maps.bg.zzk zza;
    
    zzv(final zzs registrar, final com.google.android.libraries.maps.bm.zzu listener, final com.google.android.libraries.maps.bg.zzk source) {
        super();
        this.zzc = registrar;
        this.zzb = listener;
        this.zza = source;
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // zzn passes itself to this same zzk.zzb method when it queues work. Here the call happens
        // before the listener is handed to zzs.zza.
        this.zza.zzb((Runnable)this);
        this.zzc.zza(this.zzb);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
