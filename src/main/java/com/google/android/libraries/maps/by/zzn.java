/*
 * Applies a fixed state change on a zzk-driven thread: each run sends 1 or 0 to every listener in
 * zzd, sets the same four fields on every zzx in zzc, and calls zzb(1, 1) on every zzx queued in
 * zzf. Callers fill the public zzc and zzd collections and the zze flag, while zzf is filled only
 * through zza, which also schedules this runnable.
 */
package com.google.android.libraries.maps.by;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class zzn implements java.lang.Runnable {
    
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    
    public final float zza;
    
    public final com.google.android.libraries.maps.bg.zzk zzb;
    
    public final java.util.Collection<com.google.android.libraries.maps.ef.zza> zzd;
    
    /**
     * Selects both the value sent to listeners and the mode written into zzt.
     */
    public boolean zze;
    
    public final java.util.Collection<com.google.android.libraries.maps.do_.zzx> zzc;
    
    /**
     * Nothing here ever clears this list, so each later run calls zzb(1, 1) on every target queued
     * so far.
     */
    private final java.util.Collection<com.google.android.libraries.maps.do_.zzx> zzf;
    
    public zzn(final float alpha, final com.google.android.libraries.maps.bg.zzk glState) {
        super();
        this.zza = alpha;
        this.zzb = glState;
        this.zzd = new java.util.ArrayList<com.google.android.libraries.maps.ef.zza>();
        this.zzf = new java.util.ArrayList<com.google.android.libraries.maps.do_.zzx>();
        this.zzc = new java.util.ArrayList<com.google.android.libraries.maps.do_.zzx>();
    }
    
    public final void zza(final com.google.android.libraries.maps.do_.zzx target) {
        // Only a negative alpha queues and schedules; with alpha 0.5 the call does nothing.
        if (this.zza < 0.0f) {
            this.zzf.add(target);
            // Passes this runnable to zzk.zzb and then calls zzk.zza.
            this.zzb.zzb((Runnable)this);
            this.zzb.zza();
        }
    }
    
    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        for (final com.google.android.libraries.maps.ef.zza listener : this.zzd) {
            float value;
            if (this.zze) {
                value = 1.0f;
            }
            else {
                value = 0.0f;
            }
            listener.zza(value);
        }
        int mode;
        // Example: with zze true, listeners get 1.0 and targets get mode 3; with zze false, they
        // get 0.0 and mode 1.
        if (this.zze) {
            mode = 3;
        }
        else {
            mode = 1;
        }
        for (final com.google.android.libraries.maps.do_.zzx target : this.zzc) {
            target.zzr = true;
            // Fields zzr, zzs and zzu get the same constants whatever zze is; only zzt varies.
            target.zzs = 519;
            target.zzt = mode;
            target.zzu = 3;
        }
        for (final com.google.android.libraries.maps.do_.zzx update : this.zzf) {
            update.zzb(1, 1);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
