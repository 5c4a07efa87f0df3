package com.google.android.libraries.maps.ho;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Hands the target to the owner's handler, with the target's flag set for
 * the duration of the call, unless the owner's flag is set.
 */
@NBSInstrumented
final class zzj implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

  private final zzk zza;
  private final zza zzb;

  zzj(zzk owner, zza target) {
    zza = owner;
    zzb = target;
  }

  @Override
  public void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    zzk owner = zza;
    zza target = zzb;
    // When owner.zzb is set the target is neither flagged nor handed over.
    if (!owner.zzb) {
      target.zza(true);
      try {
        owner.zza.zza(target);
      } finally {
        target.zza(false);
      }
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
