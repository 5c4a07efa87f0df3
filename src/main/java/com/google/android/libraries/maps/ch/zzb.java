/*
 * Loads the bytes for one tile request from cache.zzb. The cache.zzc set lets only one load of a
 * request run at a time. A hit frees the request's slot and delivers the bytes; a miss reports
 * through the no-argument callback.
 */
package com.google.android.libraries.maps.ch;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class zzb implements java.lang.Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final com.google.android.libraries.maps.ch.zzc zza;
    private final com.google.android.libraries.maps.cf.zzbl zzb;
    private final com.google.android.libraries.maps.ch.zza zzc;
    
    public zzb(final com.google.android.libraries.maps.ch.zzc cache, final com.google.android.libraries.maps.cf.zzbl request, final com.google.android.libraries.maps.ch.zza callback) {
        super();
        this.zza = cache;
        this.zzb = request;
        this.zzc = callback;
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        final com.google.android.libraries.maps.ch.zzc cache = this.zza;
        final com.google.android.libraries.maps.cf.zzbl request = this.zzb;
        final com.google.android.libraries.maps.ch.zza callback = this.zzc;
        // If add returns false the request is already present, and this run returns without
        // calling the callback at all.
        if (cache.zzc.add(request)) {
            // The lookup key is the request's zzb, zzc and zza fields, in that order.
            final byte[] bytes = cache.zzb.zza(request.zzb, request.zzc, request.zza);
            if (bytes != null) {
                cache.zzc.remove(request);
                callback.zza(bytes);
            }
            else {
                // On a miss this run leaves the request in cache.zzc, so a later run for an equal
                // request finds add false and does nothing.
                callback.zza();
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
