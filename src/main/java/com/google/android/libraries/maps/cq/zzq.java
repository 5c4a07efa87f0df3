/*
 * Runnable that hands one Bitmap to a gv.zza callback when run, so the delivery happens on
 * whichever executor it is submitted to; zzo uses it to deliver loaded bitmaps on its owner's
 * executor.
 */
package com.google.android.libraries.maps.cq;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzq implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final com.google.android.libraries.maps.gv.zza zza;
  private final Bitmap zzb;

  zzq(com.google.android.libraries.maps.gv.zza callback, Bitmap bitmap) {
    zza = callback;
    zzb = bitmap;
  }

  @Override
  public final void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    zza.zza(zzb);
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
