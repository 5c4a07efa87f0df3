/*
 * Runnable that, when run, passes the owning zze's zza_5 field to
 * com.google.android.libraries.maps.c.zzb.zza and calls zza() on what it returns, between the
 * instrumentation entry and exit calls.
 */
package com.google.android.libraries.maps.cq;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzf implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final zze zza;

  zzf(zze owner) {
    zza = owner;
  }

  @Override
  public final void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    com.google.android.libraries.maps.c.zzb.zza(zza.zza_5).zza();
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
