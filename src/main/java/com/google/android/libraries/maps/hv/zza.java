package com.google.android.libraries.maps.hv;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Provider of device stats snapshots, which are handed to the registered
 * callbacks.
 *
 * @param <T> snapshot type - an object representing a consistent collection of
 * device stats
 */
public abstract class zza<T> {

  /**
   * Callback to be notified when there is a new snapshot available.
   *
   * @param <T> snapshot type
   */
  public interface zza_2<T> {
    void zza(T snapshot);
  }

  public static final String zza_5;

  static {
    // Log tag used when a snapshot cannot be taken.
    zza_5 = "zza";
  }

  /**
   * A HashSet, so a callback added twice is notified once and order is unspecified.
   */
  public final Set<zza_2<T>> zzb_4;

  public zza() {
    new zzb();
    zzb_4 = new HashSet<>();
  }

  public zza(byte unused) {
    this();
    Executors.newSingleThreadScheduledExecutor();
  }

  public abstract T zza();

  @NBSInstrumented
  final class zzb implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override
    public void run() {
      NBSRunnableInstrumentation.preRunMethod(this);
      // Snapshot and callbacks run under the provider's lock; a callback changing zzb_4 during the
      // loop makes the iterator throw ConcurrentModificationException.
      synchronized (zza.this) {
        // No snapshot is taken while nobody is registered.
        if (!zza.this.zzb_4.isEmpty()) {
          T snapshot = null;
          try {
            snapshot = zza.this.zza();
          } catch (Exception e) {
            Log.e(zza.zza_5, "Having problems getting the latest device stats snapshot", e);
          }
          // A failed or null snapshot notifies no callback.
          if (snapshot != null) {
            for (zza_2<T> listener : zza.this.zzb_4) {
              listener.zza(snapshot);
            }
          }
        }
      }
      NBSRunnableInstrumentation.sufRunMethod(this);
    }
  }
}
