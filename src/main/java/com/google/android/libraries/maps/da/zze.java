/*
 * Layer factory decorator that lets the wrapped cd.zzi build each layer, then returns it wrapped
 * in a by.zzm together with the stored tile source; zzc reads both public fields back when it
 * copies itself.
 */
package com.google.android.libraries.maps.da;

import com.google.android.apps.gmm.map.api.model.zzak;
import com.google.android.libraries.maps.cf.zzbx;

final class zze implements com.google.android.libraries.maps.cd.zzi {
  public final zzbx zzb;

  public final com.google.android.libraries.maps.cd.zzi zza;

  public zze(com.google.android.libraries.maps.cd.zzi delegate, zzbx tileSource) {
    this.zza = delegate;
    this.zzb = tileSource;
  }

  @Override
  public final com.google.android.libraries.maps.cd.zzg zza(zzak type, int level, boolean flag) {
    com.google.android.libraries.maps.cd.zzg layer = this.zza.zza(type, level, flag);
    return new com.google.android.libraries.maps.by.zzm(layer, this.zzb);
  }
}
