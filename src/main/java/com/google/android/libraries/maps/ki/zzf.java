/*
 * Runnable that tells the camera-change listener of a zzd controller about the controller's
 * current camera. It asserts the UI thread through zzc. It does nothing while the controller's zzd
 * is set or no listener zzg is registered. It reads zzq when it runs rather than when it was
 * posted, so one run may report the result of several camera updates.
 */
package com.google.android.libraries.maps.ki;

import android.util.Log;

import com.google.android.libraries.maps.jx.zzn;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzf implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzd zza;

    zzf(zzd controller) {
        this.zza = controller;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzd controller = this.zza;
        controller.zzc.zza();
        // The stop flag is checked at run time, so a notification already posted before stopping
        // is dropped.
        if (!controller.zzd) {
            if (zzn.zza(zzd.zza_5, 2)) {
                Log.v(zzd.zza_5, String.format("triggerOnCameraChangeListener(%s)", new Object[]{controller.zzq}));
            }
            if (controller.zzg != null) {
                // Exceptions from the listener are wrapped: an Error becomes jy.zzd and a
                // RuntimeException becomes jy.zzf, and both are thrown out of run() on the
                // handler's thread.
                try {
                    controller.zzg.zza(controller.zzq);
                } catch (Error error) {
                    throw new com.google.android.libraries.maps.jy.zzd(error);
                } catch (RuntimeException runtimeException) {
                    throw new com.google.android.libraries.maps.jy.zzf(runtimeException);
                }
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
