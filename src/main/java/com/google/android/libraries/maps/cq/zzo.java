/*
 * Receives the two outcomes of a load as a y.zze listener: an error, or a loaded object plus its
 * source. Both handlers post their follow-up work to the owning zze's executor zze instead of
 * running it inline, and both return true.
 */
package com.google.android.libraries.maps.cq;

import android.graphics.Bitmap;

import com.google.android.libraries.maps.go.zzaa;
import com.google.android.libraries.maps.go.zzag;
import com.google.android.libraries.maps.i.zzau;

import java.util.concurrent.Executor;

final class zzo implements com.google.android.libraries.maps.y.zze {

  private final zze zzb;
  private final com.google.android.libraries.maps.gv.zza zza;

  zzo(zze owner, com.google.android.libraries.maps.gv.zza callback) {
    zzb = owner;
    zza = callback;
  }

  @Override
  public final boolean zza(zzau error) {
    com.google.android.libraries.maps.in.zzb tracker =
        (com.google.android.libraries.maps.in.zzb) com.google.android.libraries.maps.in.zzc.zza;
    if (error != null) {
      error.getMessage();
    }
    tracker.zza();
    Executor executor = zzb.zze;
    executor.execute(new zzn());
    return true;
  }

  @Override
  public final boolean zza(Object obj, com.google.android.libraries.maps.f.zza source) {
    // The cast throws ClassCastException if the loaded object is not a Bitmap.
    Bitmap bitmap = (Bitmap) obj;
    com.google.android.libraries.maps.gm.zze metric =
        (com.google.android.libraries.maps.gm.zze) zzb.zzb.zza().zza((zzaa) zzag.zzC);
    zze.zza(source);
    // The callback gets the bitmap later, on the owner's executor, through zzq.
    zzb.zze.execute(new zzq(zza, bitmap));
    return true;
  }
}
