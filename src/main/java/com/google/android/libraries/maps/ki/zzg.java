/*
 * Fires the panorama-finished callbacks for the controller passed in, unless the controller's zzd
 * flag is set. It derives a location (null when zzj.zza() is true) and a string (zzj.zzf_2 when
 * zzj.zze is set, otherwise empty). It then hands these to up to three optional listeners: zzh
 * receives zzj, zzf_2 receives the location and the string, and zze receives the location.
 */
package com.google.android.libraries.maps.ki;

import android.util.Log;

import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.model.StreetViewPanoramaLocation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzg implements Runnable {
    public transient NBSRunnableInspect nbsHandler= new NBSRunnableInspect() ;
    private final zzd controller;

    zzg(zzd controller2) {
        this.controller = controller2;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // This runs before the zzd check, so it happens even when no listener is notified.
        this.controller.zzc.zza();
        if (!this.controller.zzd) {
            StreetViewPanoramaLocation streetViewPanoramaLocation;
            // The same zzj.zza() test guards the NULL_TARGET checks below, so zzi() and zzf_2 are
            // read only for a non-null target.
            if (this.controller.zzj.zza()) {
                streetViewPanoramaLocation = null;
            } else {
                streetViewPanoramaLocation = this.controller.zzj.zzi();
            }
            String str;
            if (!this.controller.zzj.zza()) {
                com.google.android.libraries.maps.kl.zzb panorama = this.controller.zzj;
                zzo.zzc(!panorama.zza(), "NULL_TARGET");
                // The string comes from zzf_2 only when the target's zze flag is set, so listeners
                // get "" rather than null for a missing value.
                if (panorama.zze) {
                    com.google.android.libraries.maps.kl.zzb currentPanorama = this.controller.zzj;
                    zzo.zzc(!currentPanorama.zza(), "NULL_TARGET");
                    zzo.zzc(currentPanorama.zze, "hasCopyright");
                    str = currentPanorama.zzf_2;
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
            if (zzn.zza(zzd.zza_5, 4)) {
                Log.i(zzd.zza_5, String.format("triggerOnPanoramaFinishedListener(%s,%s)", streetViewPanoramaLocation, str));
            }
            if (this.controller.zzh != null) {
                this.controller.zzh.zza(this.controller.zzj);
            }
            if (this.controller.zzf_2 != null) {
                this.controller.zzf_2.zza(streetViewPanoramaLocation, str);
            }
            // An Error or RuntimeException from this listener is rethrown wrapped in jy.zzd or
            // jy.zzf, so the closing sufRunMethod call is skipped in that case.
            if (this.controller.zze != null) {
                try {
                    this.controller.zze.zza(streetViewPanoramaLocation);
                } catch (Error e) {
                    throw new com.google.android.libraries.maps.jy.zzd(e);
                } catch (RuntimeException e2) {
                    throw new com.google.android.libraries.maps.jy.zzf(e2);
                }
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
