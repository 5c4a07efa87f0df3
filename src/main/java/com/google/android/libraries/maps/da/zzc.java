/*
 * Runs a tile layer of type INDOOR on top of zzj and couples it to a by.zzm registry. The registry
 * arrives through zza(cd.zzg), feeds extra keys into each collection pass and receives the level
 * set by zza(by.zzk). Keys with no usable tile fall back to a BASE-type tile, and collected tiles
 * that carry level data are flagged by whether they match the selected level.
 */
package com.google.android.libraries.maps.da;

import com.google.android.apps.gmm.map.api.model.zzai;
import com.google.android.apps.gmm.map.api.model.zzak;
import com.google.android.apps.gmm.map.api.model.zzv;
import com.google.android.libraries.maps.bj.zzaf;
import com.google.android.libraries.maps.cf.zzad;
import com.google.android.libraries.maps.cf.zzbl;
import com.google.android.libraries.maps.cf.zzbn;
import com.google.android.libraries.maps.cf.zzbx;
import com.google.android.libraries.maps.ij.zzag;
import com.google.android.libraries.maps.lc.zzas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Executor;

public final class zzc extends zzj implements com.google.android.libraries.maps.by.zzo {
  /**
   * Null until zza(cd.zzg) runs; methods that need it return early in the meantime.
   */
  private com.google.android.libraries.maps.by.zzm zzH;

  /**
   * Selected level, guarded by zzJ; while it is null, the collection pass flags no tiles.
   */
  public com.google.android.libraries.maps.by.zzk zza;

  /**
   * Built lazily from zzg.zze_2 with its type changed to BASE; cleared on style or mode changes so
   * it is rebuilt from current values.
   */
  private volatile com.google.android.libraries.maps.dd.zzf zzI = null;

  private final Object zzJ = new Object();

  private final Collection<zzbl> zzK = new ArrayList<>();

  private final zzag<zzas> zzL = new zzb(this);

  private final zzaf zzG;

  public zzc(com.google.android.libraries.maps.ed.zzag view, com.google.android.libraries.maps.bm.zzu model,
      zzk layerConfig, com.google.android.libraries.maps.de.zzg tileStore,
      com.google.android.libraries.maps.cd.zzi layerFactory, int maxTiles, int level, zzd state,
      com.google.android.libraries.maps.fs.zzd fetcher, com.google.android.libraries.maps.dd.zzb cache,
      com.google.android.libraries.maps.cl.zzi store, Executor executor, zzbx tileSource,
      com.google.android.libraries.maps.bg.zzl clock, zzbn keyType, zzaf listeners) {
    // Wrapping layerFactory in zze makes each layer the superclass builds a by.zzm, so the cast in
    // zza(cd.zzg) holds.
    super(view, model, zzai.zza(zzak.INDOOR), keyType, layerConfig, tileStore, new zze(layerFactory, tileSource), null,
        maxTiles, true, level, level, false, true, state, fetcher, cache, store, executor, null, null, clock, null,
        null);
    this.zzG = listeners;
  }

  @Override
  public final void zzc() {
    super.zzc();
    this.zzG.zza(this.zzL);
  }

  @Override
  public final void zzd() {
    super.zzd();
    this.zzG.zzb(this.zzL);
  }

  @Override
  public final zzj zza(zzbn keyType, com.google.android.libraries.maps.cl.zzi store) {
    com.google.android.libraries.maps.de.zzg tileStore = zzg.zza(keyType, store);
    // Copies this layer's settings with a new key type and store; the casts assume zzq is the zze
    // wrapper.
    return new zzc(zzw_2, zzE, zzf_2, tileStore, ((zze) zzq).zza, zzi, zzb_4, zzu_2, zzv_2, zzz, store, zzy,
        ((zze) zzq).zzb, zzC, keyType, zzG);
  }

  @Override
  public final void zza(com.google.android.libraries.maps.by.zzk level) {
    // A level set before the registry exists is dropped, not stored for later.
    if (this.zzH == null)
      return;
    synchronized (this.zzJ) {
      this.zza = level;
      com.google.android.libraries.maps.by.zzm registry = this.zzH;
      synchronized (registry.zzc) {
        registry.zzb = level;
      }
      registry.zza = true;
    }
    // The view's zzh is called only after both locks are released.
    this.zzw_2.zzh();
  }

  @Override
  protected final void zza(com.google.android.libraries.maps.cd.zzg layer) {
    this.zzH = (com.google.android.libraries.maps.by.zzm) layer;
    super.zza(layer);
  }

  @Override
  protected final void zza(Set<zzbl> keys) {
    com.google.android.libraries.maps.by.zzm registry = this.zzH;
    if (registry == null)
      return;
    registry.zzb(keys);
  }

  @Override
  protected final com.google.android.libraries.maps.dh.zza zza(zzbl key, long time) {
    com.google.android.libraries.maps.dh.zza tile = super.zza(key, time);
    if (tile == null || !tile.zzd()) {
      // Fall back to a base-layer tile when no usable indoor tile is available.
      if (this.zzI == null) {
        // Without a zzg.zze_2, zzI stays null and the fallback fetch receives null.
        com.google.android.libraries.maps.dd.zzf current = this.zzg.zze_2;
        if (current != null) {
          this.zzI = com.google.android.libraries.maps.dd.zzf.zza(zzai.zza(zzak.BASE), current.zzb(), current.zzd(),
              current.zzc(), current.zze());
        }
      }
      tile = this.zzg.zza(key, this.zzI, time);
    }
    return tile;
  }

  @Override
  protected final boolean zza(Collection<zzbl> keys, int depth, zzv camera, long time,
      Set<com.google.android.libraries.maps.dh.zza> tiles) {
    this.zzK.clear();
    com.google.android.libraries.maps.by.zzm registry = this.zzH;
    if (registry != null)
      registry.zza(this.zzK);
    // Registry keys are appended to the caller's collection before the superclass pass sees it.
    keys.addAll(this.zzK);
    boolean result = super.zza(keys, depth, camera, time, tiles);
    synchronized (this.zzJ) {
      if (this.zza == null)
        return result;
    }
    com.google.android.libraries.maps.ca.zzd selected;
    synchronized (this.zzJ) {
      com.google.android.libraries.maps.by.zzk level = this.zza;
      // If this lookup returns null, every tile with level data is flagged false.
      selected = level.zza(level.zza);
    }
    for (com.google.android.libraries.maps.dh.zza tile : tiles) {
      com.google.android.libraries.maps.ca.zzc tileLevel = tile.zze().zzd;
      if (tileLevel != null) {
        // A tile matches when its level's zza equals the zza of the selected entry's zze_2; each
        // such tile must be a df.zzr or the cast throws.
        boolean matches = selected == null ? false : selected.zze_2.zza.equals(tileLevel.zza);
        ((com.google.android.libraries.maps.df.zzr) tile).zza(matches);
      }
    }
    return result;
  }

  @Override
  public final void zza(com.google.android.libraries.maps.do_.zze style, boolean force, zzad mode) {
    // With the same style and mode nothing changes and zzI is kept; otherwise zzI is cleared after
    // the superclass update.
    if (this.zzg.zzf_2 == style && this.zzg.zzg == mode)
      return;
    super.zza(style, force, mode);
    this.zzI = null;
  }
}
