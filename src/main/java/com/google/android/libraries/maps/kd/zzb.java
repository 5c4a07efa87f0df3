/*
 * Runnable that pushes the text held in zza.zzn into zza.zzd_3 through setText, using an empty
 * string when zzn is null. Because it only captures the label, it reads zzn when it runs, not when
 * it was posted.
 */
package com.google.android.libraries.maps.kd;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzb implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zza zza;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zza label = this.zza;
        // The null check means setText is never passed null.
        if (label.zzn != null) {
            label.zzd_3.setText(label.zzn);
        } else {
            label.zzd_3.setText("");
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    zzb(zza label) {
        this.zza = label;
    }
}
