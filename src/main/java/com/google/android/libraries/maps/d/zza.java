/*
 * Callable that, while holding the owner zzb's monitor, does nothing if the owner's zzc is null;
 * otherwise it calls zzc(), and if zzb() then returns true it calls zza() and resets zzd to 0.
 * call always returns null.
 */
package com.google.android.libraries.maps.d;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;

@NBSInstrumented
final class zza implements Callable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final zzb zza;

  zza(zzb owner) {
    zza = owner;
  }

  @Override
  public final Object call() {
    NBSRunnableInstrumentation.preRunMethod(this);
    Void result = zza();
    NBSRunnableInstrumentation.sufRunMethod(this);
    return result;
  }

  private final Void zza() {
    // Locking on the owner keeps this body from interleaving with other code synchronized on the
    // same object.
    synchronized (zza) {
      if (zza.zzc == null) {
        return null;
      }
      zza.zzc();
      if (zza.zzb()) {
        zza.zza();
        zza.zzd = 0;
      }
      return null;
    }
  }
}
