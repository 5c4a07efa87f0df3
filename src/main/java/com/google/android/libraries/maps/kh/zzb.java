/*
 * Runnable that tears down the renderer bound to a zza, and is guarded so the teardown runs at
 * most once. It always calls zzc.zzb() first. If zzd_3 is already set it only logs a warning.
 * Otherwise it sets zzd_3, and if a renderer zze is bound it clears zzb_4 with null, calls
 * zze.zza() and drops zze. Any Throwable is reported through ka.zzd.zza and then rethrown.
 */
package com.google.android.libraries.maps.kh;

import android.util.Log;

import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.kl.zzk;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzb implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zza zza_5;

    zzb(zza renderer) {
        this.zza_5 = renderer;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            zza renderer = this.zza_5;
            renderer.zzc.zzb();
            // zzd_3 is set before the zze check, so any later run only warns, even if the first
            // run found nothing bound.
            if (renderer.zzd_3) {
                if (zzn.zza(zza.zza_5, 5)) {
                    Log.w(zza.zza_5, "onDestroyOnRenderingThread() called more than once!");
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            renderer.zzd_3 = true;
            if (renderer.zze == null) {
                if (zzn.zza(zza.zza_5, 5)) {
                    Log.w(zza.zza_5, "onDestroyOnRenderingThread() called while no renderer is bound!");
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            if (zzn.zza(zza.zza_5, 4)) {
                Log.i(zza.zza_5, "onDestroyOnRenderingThread() dispatching");
            }
            // zzb_4 is handed null before zze.zza() runs, and zze is cleared only after zze.zza()
            // has returned.
            renderer.zzb_4.zza((zzk) null);
            renderer.zze.zza();
            renderer.zze = null;
        } catch (Throwable th) {
            // The Throwable is reported first, then rethrown. RuntimeException and Error keep
            // their type; checked throwables are wrapped, because run() cannot declare them.
            com.google.android.libraries.maps.ka.zzd.zza(th);
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            if (th instanceof Error) {
                throw (Error) th;
            }
            throw new RuntimeException(th);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
