/*
 * A Runnable that removes one zzbl item from the zzh collection of owner.zza_5.
 */
package com.google.android.libraries.maps.de;

import com.google.android.libraries.maps.cf.zzbl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzo implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzp zza;
    private final zzbl zzb;

    zzo(zzp owner, zzbl item) {
        this.zza = owner;
        this.zzb = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzp owner = this.zza;
        zzbl item = this.zzb;

        // Here the collection zzh is its own lock, unlike the sibling runnable that locks zzj, so
        // other code touching zzh has to synchronize on zzh too.
        synchronized (owner.zza_5.zzh) {
            owner.zza_5.zzh.remove(item);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
