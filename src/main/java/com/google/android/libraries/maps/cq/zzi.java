/*
 * Runnable that runs a fixed sequence of setup steps on its owning zze and then calls countDown on
 * that owner's zzn, so the countdown always follows the other steps.
 */
package com.google.android.libraries.maps.cq;

import com.google.android.libraries.maps.fv.zzal;
import com.google.android.libraries.maps.ij.zzae;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzi implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final zze zza;

  zzi(zze owner) {
    zza = owner;
  }

  @Override
  public final void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    zze owner = zza;
    zzal.BACKGROUND_THREADPOOL.zza(true);
    // Each step runs strictly after the one before it; an exception in any of them leaves run
    // before zzn is counted down.
    owner.zzg.zza();
    owner.zzh_2.zza();
    owner.zzd.zza().zza(zzae.zza(owner.zzo_2), "ResourceManager");
    owner.zzj.zza();
    com.google.android.libraries.maps.cl.zzc loaded = owner.zzk.zza().zza(owner.zzc_3);
    // A null result keeps whatever zzm_2 already held, so an empty load never clears an existing
    // value.
    if (loaded != null) {
      owner.zzm_2 = loaded;
    }
    // Signals that initialization has finished.
    owner.zzn.countDown();
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
