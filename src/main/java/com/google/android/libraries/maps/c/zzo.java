/*
 * Defers one call: when run, it passes its zzp owner to that owner's own zzb member through zza.
 */
package com.google.android.libraries.maps.c;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzo implements java.lang.Runnable {
    
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    
    private final com.google.android.libraries.maps.c.zzp zza;
    
    zzo(final zzp owner) {
        super();
        this.zza = owner;
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The owner both supplies the target and is the argument.
        this.zza.zzb.zza(this.zza);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
