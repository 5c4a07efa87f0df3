/*
 * Drives timing and metric calls for one map variant through the gn.zza reporter and the ft.zza
 * trace, with every public method reading or writing its flags under the object's lock. The
 * variant chosen at construction selects the event each zzq table yields and the zzk and zzl
 * timers. Clearing zze with zza() turns off the timing blocks of zzb, zzc, zzd and zzi; zzf
 * switches zzg and zzh from calling zza to calling zzd on their timers; zzi does its work only
 * once.
 */
package com.google.android.libraries.maps.da;

import com.google.android.apps.gmm.map.api.model.zzak;
import com.google.android.libraries.maps.go.zzaa;
import com.google.android.libraries.maps.go.zzag;
import com.google.android.libraries.maps.go.zzx;
import com.google.android.libraries.maps.go.zzz;
import com.google.android.libraries.maps.ij.zzae;
import com.google.android.libraries.maps.il.zzdd;

public final class zzd {
  /**
   * Set by zza(zzak) for any type; zzc is set only for BASE.
   */
  private boolean zza_5 = false;

  /**
   * Same pattern as zza_5 and zzc, but set by zzb(zzak), with zzd set only for BASE.
   */
  private boolean zzb_4 = false;

  private boolean zzc = false;

  private boolean zzd = false;

  /**
   * Starts true; once zza() clears it, nothing in this class sets it true again.
   */
  private boolean zze = true;

  /**
   * zzf_2, zzg and zzh control zza(long): zzg holds the last stamp, zzf_2 records that a change
   * was reported, and zzh marks that zzi has run.
   */
  private boolean zzf_2 = false;

  private long zzg = 0L;

  private boolean zzh = false;

  /**
   * Set by zzf; zzg and zzh then call zzd on their timer instead of zza.
   */
  private boolean zzm_2 = false;

  private final com.google.android.libraries.maps.gn.zza zzj;

  private final com.google.android.libraries.maps.gq.zza zzi;

  private final zzz zzk;

  private final zzz zzl;

  public zzd(com.google.android.libraries.maps.gn.zza reporter, com.google.android.libraries.maps.gq.zza variant) {
    this(reporter, variant, (byte) 0);
  }

  private zzd(com.google.android.libraries.maps.gn.zza reporter, com.google.android.libraries.maps.gq.zza variant,
      byte unused) {
    this.zzj = reporter;
    this.zzi = variant;
    // zzk and zzl are the timers the reporter returns for this variant's entries in the zzq.zzf
    // and zzq.zzg tables.
    this.zzk = (zzz) reporter.zza(zzae.zza(com.google.android.libraries.maps.go.zzq.zzf.get(variant)));
    this.zzl = (zzz) reporter.zza(zzae.zza(com.google.android.libraries.maps.go.zzq.zzg.get(variant)));
    zzz timer = (zzz) reporter.zza(zzag.zza_5);
  }

  public final synchronized void zza(zzak type) {
    if (type == zzak.BASE)
      this.zzc = true;
    this.zza_5 = true;
  }

  public final synchronized void zzb(zzak type) {
    if (type == zzak.BASE)
      this.zzd = true;
    this.zzb_4 = true;
  }

  public final synchronized void zza() {
    this.zze = false;
  }

  public final synchronized void zzb() {
    com.google.android.libraries.maps.ft.zza.zze();
    com.google.android.libraries.maps.ft.zza.zza();
    if (this.zze) {
      zzj();
      zza(com.google.android.libraries.maps.go.zzq.zza_5);
      ((zzz) this.zzj.zza(com.google.android.libraries.maps.go.zzb.zza_5)).zzc();
    }
  }

  public final synchronized void zzc() {
    if (this.zze) {
      zzj();
      zza(com.google.android.libraries.maps.go.zzq.zzb);
      com.google.android.libraries.maps.ft.zza.zzb();
      com.google.android.libraries.maps.ft.zza.zza();
    }
    // These two trace calls run even when zze is false.
    com.google.android.libraries.maps.ft.zza.zze();
    com.google.android.libraries.maps.ft.zza.zza();
  }

  public final synchronized void zzd() {
    if (this.zze) {
      zza(com.google.android.libraries.maps.go.zzq.zzc);
      com.google.android.libraries.maps.ft.zza.zzb();
      com.google.android.libraries.maps.ft.zza.zza();
      for (com.google.android.libraries.maps.go.zzo layer : com.google.android.libraries.maps.go.zzo.values()) {
        zza(layer);
        com.google.android.libraries.maps.gm.zzh histogram =
            (com.google.android.libraries.maps.gm.zzh) this.zzj.zza(com.google.android.libraries.maps.go.zzm.zzbk);
        int code = layer.zza;
      }
    }
    // The zzq.zzh entry is handled whether or not zze is set.
    zza(com.google.android.libraries.maps.go.zzq.zzh);
  }

  public final synchronized void zze() {
    com.google.android.libraries.maps.ft.zza.zza();
    com.google.android.libraries.maps.gm.zzf counter = (com.google.android.libraries.maps.gm.zzf) this.zzj
        .zza((zzaa) zzae.zza(com.google.android.libraries.maps.go.zzq.zzd.get(this.zzi)));
    // Runs without checking zze: both zzq.zzb and zzq.zzc are passed to zzb(zzdd).
    zzb(com.google.android.libraries.maps.go.zzq.zzb);
    zzb(com.google.android.libraries.maps.go.zzq.zzc);
  }

  public final synchronized void zzf() {
    this.zzm_2 = true;
    this.zzk.zzc();
    this.zzl.zzc();
  }

  public final synchronized void zzg() {
    if (this.zzm_2) {
      this.zzk.zzd();
    } else {
      this.zzk.zza();
    }
  }

  public final synchronized void zzh() {
    com.google.android.libraries.maps.ft.zza.zze();
    if (this.zzm_2) {
      this.zzl.zzd();
    } else {
      this.zzl.zza();
    }
  }

  // Records the first value and reports once when a later value differs from it.
  public final synchronized void zza(long stamp) {
    // Returns at once after zzi has run or after a change has already been reported.
    if (this.zzh || this.zzf_2)
      return;
    long previous = this.zzg;
    // Example: stamps 5, 5, 7 store 5, do nothing, then report once, store 7 and set zzf_2 so
    // later calls return early. A stamp of 0 counts as unset, so after a 0 the next stamp is taken
    // as the first.
    if (previous == 0L) {
      this.zzg = stamp;
      return;
    }
    if (previous != stamp) {
      com.google.android.libraries.maps.gn.zza reporter = this.zzj;
      new zzg();
      reporter.zza();
      this.zzg = stamp;
      this.zzf_2 = true;
    }
  }

  public final synchronized void zzi() {
    // Only the first call does anything; zzh then blocks both later zzi calls and zza(long).
    if (!this.zzh) {
      if (this.zze) {
        zza(com.google.android.libraries.maps.go.zzq.zze);
        com.google.android.libraries.maps.ft.zza.zzb();
        com.google.android.libraries.maps.ft.zza.zza();
        for (com.google.android.libraries.maps.go.zzo layer : com.google.android.libraries.maps.go.zzo.values()) {
          zza(layer);
          com.google.android.libraries.maps.gm.zzh histogram =
              (com.google.android.libraries.maps.gm.zzh) this.zzj.zza(com.google.android.libraries.maps.go.zzm.zzbj);
          int code = layer.zza;
        }
      } else {
        // With zze cleared, only the zzq.zze entry is passed to zzb(zzdd).
        zzb(com.google.android.libraries.maps.go.zzq.zze);
      }
      this.zzh = true;
    }
  }

  /**
   * Calls the reporter's zza twice, creating a zzf before the first call and a zzi before the
   * second.
   */
  private final void zzj() {
    com.google.android.libraries.maps.gn.zza reporter = this.zzj;
    new zzf();
    reporter.zza();
    reporter = this.zzj;
    new zzi();
    reporter.zza();
  }

  /**
   * Looks up this variant's event in the table, passing the result through zzae.zza, then calls
   * the trace's zzb; zzb(zzdd) below does the same but calls the trace's zza.
   */
  private final void zza(zzdd<com.google.android.libraries.maps.gq.zza, zzx> events) {
    com.google.android.libraries.maps.gn.zzb trace = com.google.android.libraries.maps.ft.zza.zza;
    zzx event = zzae.zza(events.get(this.zzi));
    trace.zzb();
  }

  private final void zzb(zzdd<com.google.android.libraries.maps.gq.zza, zzx> events) {
    com.google.android.libraries.maps.gn.zzb trace = com.google.android.libraries.maps.ft.zza.zza;
    zzx event = zzae.zza(events.get(this.zzi));
    trace.zza();
  }

  /**
   * Selects a metric by the layer's ordinal, 0 through 5, from fixed zzm or zzf entries; other
   * ordinals select none, and the result is always 0.
   */
  private final long zza(com.google.android.libraries.maps.go.zzo layer) {
    zzak.BASE.zzD.getNumber();
    switch (layer.ordinal()) {
      case 0: {
        com.google.android.libraries.maps.gm.zze metric = (com.google.android.libraries.maps.gm.zze) this.zzj
            .zza((zzaa) com.google.android.libraries.maps.go.zzm.zzbg);
        break;
      }
      case 1: {
        com.google.android.libraries.maps.gm.zze metric = (com.google.android.libraries.maps.gm.zze) this.zzj
            .zza((zzaa) com.google.android.libraries.maps.go.zzm.zzbf);
        break;
      }
      case 2: {
        com.google.android.libraries.maps.gm.zze metric = (com.google.android.libraries.maps.gm.zze) this.zzj
            .zza((zzaa) com.google.android.libraries.maps.go.zzm.zzbh);
        break;
      }
      case 3: {
        com.google.android.libraries.maps.gm.zze metric = (com.google.android.libraries.maps.gm.zze) this.zzj
            .zza((zzaa) com.google.android.libraries.maps.go.zzm.zzbe);
        break;
      }
      case 4: {
        com.google.android.libraries.maps.gm.zze metric = (com.google.android.libraries.maps.gm.zze) this.zzj
            .zza((zzaa) com.google.android.libraries.maps.go.zzm.zzbd);
        break;
      }
      case 5: {
        com.google.android.libraries.maps.gm.zze metric = (com.google.android.libraries.maps.gm.zze) this.zzj
            .zza((zzaa) com.google.android.libraries.maps.go.zzf.zzc);
        break;
      }
    }
    return 0L;
  }
}
