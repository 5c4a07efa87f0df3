/*
 * Resolves one request for a zzb owner, first from the owner's cache and otherwise through a
 * source chosen by owner.zzd. On a cache hit it takes the waiting listeners out of owner.zzf under
 * the owner's lock, passes the cached collection to each of them, and then hands it to
 * owner.zza(Collection). On a miss it builds a zzh callback around a zzd and sends the request to
 * the source; which call overload it uses depends on the source's type.
 */
package com.google.android.libraries.maps.by;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zze implements java.lang.Runnable {
    /**
     * Instrumentation handler; run calls preRunMethod on entry and sufRunMethod before each of its
     * three exits.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final com.google.android.libraries.maps.by.zzb zza;
    private final com.google.android.libraries.maps.cf.zzbl zzb;
    
    zze(com.google.android.libraries.maps.by.zzb owner, com.google.android.libraries.maps.cf.zzbl request) {
        super();
        this.zza = owner;
        this.zzb = request;
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        final com.google.android.libraries.maps.by.zzb owner = this.zza;
        final com.google.android.libraries.maps.cf.zzbl request = this.zzb;
        // A null result means a cache miss and sends control to the source lookup below.
        final java.util.Collection<com.google.android.libraries.maps.ca.zza> cached = owner.zza.zza(request);
        if (cached != null) {
            final java.util.List<com.google.android.libraries.maps.by.zzf> list;
            // Removing the list under the owner's monitor means only one run takes a given
            // request's listeners, so each listener is notified once even if two runs hit the
            // cache.
            synchronized (owner) {
                list = owner.zzf.remove(request);
            }
            if (list != null) {
                for (final com.google.android.libraries.maps.by.zzf listener : list) {
                    listener.zza(request, 0, cached);
                }
            }
            // The owner gets the cached collection only after every removed listener has been
            // called.
            owner.zza(cached);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        final com.google.android.libraries.maps.cl.zzi source = owner.zzd.zza(com.google.android.apps.gmm.map.api.model.zzai.zza(com.google.android.apps.gmm.map.api.model.zzak.BASE), com.google.android.libraries.maps.cf.zzbn.zza, false);
        // True only for a zzl source whose zzf() is true; that source gets the two-argument zza,
        // and any other source gets the three-argument form with false.
        final boolean direct = source instanceof com.google.android.libraries.maps.ck.zzl && ((com.google.android.libraries.maps.ck.zzl)source).zzf();
        final com.google.android.libraries.maps.by.zzd zzd = new com.google.android.libraries.maps.by.zzd(owner, direct);
        final com.google.android.libraries.maps.by.zzh zzh = new com.google.android.libraries.maps.by.zzh(zzd);
        if (direct) {
            source.zza(request, zzh);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        source.zza(request, zzh, false);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
