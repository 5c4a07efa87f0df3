/*
 * Reports recent per-key counts: it computes a cutoff the configured number of minutes before the
 * store clock's current time, asks store.zzc for the per-key counts at that cutoff, and hands each
 * key to store.zzd with a zzd wrapping its count and the clock.
 */
package com.google.android.libraries.maps.gl;

import com.google.android.libraries.maps.fv.zzal;
import com.google.android.libraries.maps.il.zzdw;
import com.google.android.libraries.maps.il.zzji;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Looks up the per-key counts for the cutoff of the configured number of
 * minutes ago and passes each one on together with its key.
 */
@NBSInstrumented
public final class zzr implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final zzl zza;

  public zzr(zzl store) {
    zza = store;
  }

  @Override
  public void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    zzl store = zza;
    zzal.UI_THREAD.zza(false);
    // With zzc_3 at 15 and the clock at 10,000,000 ms, the cutoff is 10,000,000 − 900,000 =
    // 9,100,000.
    long cutoff = store.zza.zzb() - TimeUnit.MINUTES.toMillis(store.zzb.zza().zzc_3);
    Iterator iterator = (zzji) ((zzdw) store.zzc.zza(cutoff).entrySet()).iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      String key = (String) entry.getKey();
      // Unboxing: a null count in the map would throw NullPointerException here.
      int count = (Integer) entry.getValue();
      com.google.android.libraries.maps.in.zzb instance =
          (com.google.android.libraries.maps.in.zzb) com.google.android.libraries.maps.in.zzc.zza;
      key.equals("");
      instance.zzb();
      store.zzd.zza(key, new com.google.android.libraries.maps.gi.zzd(count, store.zza));
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
