/*
 * Runnable that, when run, forwards the zza value of a zze.zzc to the enclosing zze's zzm_2.
 */
package com.google.android.libraries.maps.cq;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzr implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final zze.zzc zza;

  zzr(zze.zzc source) {
    zza = source;
  }

  @Override
  public final void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    zze.zzc source = this.zza;
    // zzm_2 can still be null because zzi assigns it only when its load returns a value; the call
    // is then skipped.
    if (source.this$0.zzm_2 != null) {
      source.this$0.zzm_2.zza(source.zza);
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
