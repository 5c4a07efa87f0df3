/*
 * Completes a metadata request for owner zzf. Under the owner's lock it checks that zzc is false
 * and that the pending owner.zze matches this request by zzp.zza. On a match it clears the pending
 * request and takes owner.zzd. Outside the lock, that listener, if non-null, receives the
 * panorama.
 */
package com.google.android.libraries.maps.kn;

import android.util.Log;

import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.jx.zzp;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzh implements Runnable {
    public transient NBSRunnableInspect nbsHandler= new NBSRunnableInspect() ;
    private final zzf owner;
    private final com.google.android.libraries.maps.kl.zzb target;
    private final zzi request;

    zzh(zzf owner2, zzi request2, com.google.android.libraries.maps.kl.zzb panorama) {
        this.owner = owner2;
        this.request = request2;
        this.target = panorama;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzf owner2 = this.owner;
        zzi request2 = this.request;
        com.google.android.libraries.maps.kl.zzb panorama = this.target;
        owner2.zzb_4.zza();
        zzo.zzb(request2, "StreetViewMetadataProtoRequest");
        zzo.zzb(panorama, "StreetViewPanoTarget");
        zzf.zza listener = null;
        boolean matched;
        synchronized (owner2) {
            // A stale request, one that no longer matches zze, or an owner with zzc set is dropped
            // without notifying anyone.
            matched = !owner2.zzc && zzp.zza(owner2.zze, request2);
            if (matched) {
                // Clearing zze inside the lock means a second run for the same request no longer
                // matches.
                owner2.zze = null;
                listener = owner2.zzd;
            }
        }
        if (!matched) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // the listener is notified outside the lock
        if (listener != null) {
            if (zzn.zza(zzf.zza_5, 4)) {
                Log.i(zzf.zza_5, String.format("Metadata request finished [%s] => [%s]", request2, panorama));
            }
            listener.zzb(panorama);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
