/*
 * Defers submission of one zzr to a zzi batcher: when run, it hands the request to the
 * synchronized zzi.zza(zzr). The request is keyed and batched on whatever thread runs this task.
 */
package com.google.android.libraries.maps.cj;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class zzl implements java.lang.Runnable {
    
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    
    private final com.google.android.libraries.maps.cj.zzr zzb;
    
    private final com.google.android.libraries.maps.cj.zzi zza;
    
    public zzl(final zzi batcher, final com.google.android.libraries.maps.cj.zzr request) {
        super();
        this.zza = batcher;
        this.zzb = request;
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        this.zza.zza(this.zzb);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
