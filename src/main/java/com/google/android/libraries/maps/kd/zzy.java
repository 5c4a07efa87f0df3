/*
 * Runnable that renders the scene's zza object into a captured bitmap and then hands that bitmap
 * on. It first passes the bitmap back to the scene with `false`, then to the zzat listener. The
 * bitmap, scene and listener are fixed at construction, and run performs the whole sequence once
 * per call.
 */
package com.google.android.libraries.maps.kd;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.libraries.maps.hs.zzat;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzy implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzz zza;
    private final Bitmap zzb;
    private final zzat zzc;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzz scene = this.zza;
        Bitmap bitmap = this.zzb;
        zzat listener = this.zzc;
        // The Canvas draws directly into the bitmap's pixels, so the bitmap must be mutable or the
        // Canvas constructor throws.
        Canvas canvas = new Canvas(bitmap);
        scene.zza.draw(canvas);
        // Drawing comes first, so both the scene and the listener receive the bitmap already
        // filled in.
        scene.zza(bitmap, false);
        listener.zza(bitmap);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    zzy(zzz scene, Bitmap bitmap, zzat listener) {
        this.zza = scene;
        this.zzb = bitmap;
        this.zzc = listener;
    }
}
