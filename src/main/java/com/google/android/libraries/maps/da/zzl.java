/*
 * Recomputes a version number for the owner zzj from its source and computation, and stores it in
 * zzm_2 and sets zzk when it differs from the stored one. The whole pass runs while holding the
 * owner's monitor and is skipped when zzp is set. For a BASE owner the computed version also goes
 * to zzu_2 on every run, changed or not.
 */
package com.google.android.libraries.maps.da;

import com.google.android.apps.gmm.map.api.model.zzak;
import com.google.android.libraries.maps.bk.zzt;
import com.google.android.libraries.maps.bm.zzu;
import com.google.android.libraries.maps.cd.zzd;
import com.google.android.libraries.maps.cd.zzg;
import com.google.android.libraries.maps.ij.zzae;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class zzl implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzj zza_5;
    private final zzu zzb;
    private final zzg zzc;

    public zzl(zzj owner, zzu source, zzg computation) {
        this.zza_5 = owner;
        this.zzb = source;
        this.zzc = computation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzj owner = this.zza_5;
        zzu source = this.zzb;
        zzg computation = this.zzc;
        synchronized (owner) {
            if (!owner.zzp) {
                com.google.android.libraries.maps.ft.zza.zzc();
                zzu source2 = source.zza();
                zzae.zza(computation);
                zzt token = owner.zzD != null ? owner.zzD.zza() : null;
                // A zzd computation gets the token's value as a third argument when zzD yields a
                // token; otherwise the two-argument form is used.
                long dataVersion = (!(computation instanceof zzd) || token == null) ? computation.zza(source2, owner.zzs) : ((zzd) computation).zza(source2, owner.zzs, token.zza());
                // For example, a stored 5 and a computed 7 count as a change only if zzs is
                // non-empty.
                boolean changed = owner.zzm_2 != dataVersion && !owner.zzs.isEmpty();
                if (zzak.BASE.equals(owner.zzc)) {
                    owner.zzu_2.zza(dataVersion);
                }
                // With zzr false a change is accepted at once; with zzr true the zzg.zza check
                // must also return true.
                if (changed && (!owner.zzr || owner.zzg.zza(computation, source2.zze(), owner.zzs, null, source2.zzm().zzb(), 0, false, true))) {
                    owner.zzm_2 = dataVersion;
                    owner.zzk = true;
                }
                com.google.android.libraries.maps.ft.zza.zzd();
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
