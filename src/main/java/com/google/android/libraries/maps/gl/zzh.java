/*
 * Handles the outcome of a request carrying one account's batch of user events. With a status, it
 * resets a cache flagged as failed at most once, then stores each event as a userevent3_table row
 * in one transaction, flagging the cache if that throws. With a result, it posts a follow-up task
 * to the store and asks the owner to run the store's zzd at high priority.
 */
package com.google.android.libraries.maps.gl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.libraries.maps.metrics.zze;
import com.google.android.libraries.maps.metrics.zzf;
import com.google.android.libraries.maps.fv.zzal;
import com.google.android.libraries.maps.il.zzcv;
import com.google.android.libraries.maps.ml.zzgy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * Request callback that writes the batch's user events into the sqlite
 * database, or posts follow-up work to the store.
 */
@NBSInstrumented
final class zzh implements zze {
  private final zzi zzb;
  private final zzj zza_5;

  zzh(zzi owner, zzj batch) {
    zzb = owner;
    zza_5 = batch;
  }

  @Override
  public void zza(zzf request, com.google.android.libraries.maps.ey.zzo status) {
    zzi owner = zzb;
    zzj batch = zza_5;
    zzl store = owner.zza_6;
    com.google.android.libraries.maps.eg.zza account = batch.zza();
    zzcv<com.google.android.libraries.maps.gi.zzb> events = batch.zzb();
    zzal.UI_THREAD.zza(false);
    if (store.zzc.zzc) {
      zzc cache = store.zzc;
      // A cache marked as failed gets a single reset attempt.
      if (!cache.zzd.getAndSet(true)) {
        try {
          SQLiteDatabase database = cache.zza_5.zza();
          database.beginTransaction();
          try {
            zzc.zzb(database);
            database.setTransactionSuccessful();
            // Cleared only inside the committed transaction, so the check below lets this same
            // batch be written right after a good reset.
            cache.zzc = false;
          } finally {
            database.endTransaction();
          }
        } catch (Exception e) {
          com.google.android.libraries.maps.fu.zzo.zza();
        }
      }
    }
    if (!store.zzc.zzc) {
      zzc cache = store.zzc;
      if (!cache.zzc) {
        try {
          SQLiteDatabase database = cache.zza_5.zza();
          database.beginTransaction();
          try {
            int size = events.size();
            for (int i = 0; i < size; i++) {
              com.google.android.libraries.maps.gi.zzb event = events.get(i);
              // Shifts the event time from the zze clock to the zzb clock: with zzb() at
              // 1,000,000, zze() at 5,000 and event time 4,200, the event is 800 ms old and gets
              // 999,200.
              long timestamp = cache.zzb.zzb() - (cache.zzb.zze() - event.zzb());
              String accountId = zzc.zza(account);
              ContentValues values = new ContentValues();
              values.put("user_account_id", accountId);
              values.put("ue3", event.zze().b_());
              values.put("timestamp", timestamp);
              if (!(database instanceof SQLiteDatabase)) {
                database.insert("userevent3_table", null, values);
              } else {
                NBSSQLiteInstrumentation.insert((SQLiteDatabase) database, "userevent3_table", null, values);
              }
            }
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } catch (Exception e) {
          // Any exception rolls the whole batch back, since setTransactionSuccessful was not
          // reached, and flags the cache, so the next call first tries the one-time reset.
          cache.zzc = true;
          com.google.android.libraries.maps.fu.zzo.zza();
        }
      }
      com.google.android.libraries.maps.in.zzb instance =
          (com.google.android.libraries.maps.in.zzb) com.google.android.libraries.maps.in.zzc.zza;
      events.size();
      // The rows are already committed here, so this exception does not undo them.
      if (!com.google.android.libraries.maps.eg.zza.zze(account)) {
        throw new UnsupportedOperationException();
      }
      instance.zzb();
    }
  }

  @Override
  public void zza(zzf request, Object result) {
    zzgy.zzb response = (zzgy.zzb) result;
    com.google.android.libraries.maps.eg.zza account = zza_5.zza();
    // Only the posted task depends on the account check: zzn for accounts passing zzd, zzo on the
    // cache otherwise.
    if (com.google.android.libraries.maps.eg.zza.zzd(account)) {
      zzi owner = zzb;
      zzl store = owner.zza_6;
      store.zza(new zzn(store, account));
      owner.zza(owner.zza_6.zzd, zzp.HIGH);
      return;
    }
    zzi owner = zzb;
    zzl store = owner.zza_6;
    zzc cache = store.zzc;
    store.zza(new zzo(cache));
    owner.zza(owner.zza_6.zzd, zzp.HIGH);
  }
}
