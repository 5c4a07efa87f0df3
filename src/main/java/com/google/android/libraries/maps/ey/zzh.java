/*
 * Tracks an operation's start and end times from an optional clock, plus a list of per-request
 * records. zzb adds records. zza(zzaj) stamps the end and schedules a zzk follow-up for each
 * record whose zzz future is unfinished. zzc snapshots the newest record. The list is touched only
 * under the instance lock.
 */
package com.google.android.libraries.maps.ey;

import com.google.android.libraries.maps.jj.zzaj;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class zzh {
    /**
     * Start and end stamps; both stay 0 without a clock. A caller taking zzb - zza, for example
     * 1250 - 1000 = 250, must have stamped both first.
     */
    public long zza;
    public long zzb;
    private final List<zzm> zzd = new ArrayList<>();
    private final com.google.android.libraries.maps.hj.zza zzc;

    public zzh(com.google.android.libraries.maps.hj.zza clock) {
        this.zzc = clock;
    }

    public final void zza() {
        com.google.android.libraries.maps.hj.zza clock = this.zzc;
        if (clock != null) {
            this.zza = clock.zze();
        }
    }

    public final void zza(zzaj scheduler) {
        com.google.android.libraries.maps.hj.zza clock = this.zzc;
        if (clock != null) {
            this.zzb = clock.zze();
        }
        if (scheduler != null) {
            synchronized (this) {
                for (zzm requestRecord : this.zzd) {
                    if (!requestRecord.zzz.isDone()) {
                        // Each pending record gets its zzk run after zzm.zza milliseconds, and the
                        // scheduled future and the scheduler are passed to fv.zzn.zza.
                        com.google.android.libraries.maps.fv.zzn.zza(scheduler.zza(new zzk(requestRecord), zzm.zza,
                                TimeUnit.MILLISECONDS), scheduler);
                    }
                }
            }
        }
    }

    public final zzm zzb() {
        synchronized (this) {
            zzm requestRecord = new zzm();
            this.zzd.add(requestRecord);
            return requestRecord;
        }
    }

    public final zzl zzc() {
        synchronized (this) {
            if (!this.zzd.isEmpty()) {
                List<zzm> list = this.zzd;
                zzm requestRecord = list.get(list.size() - 1);
                // Built from the last-added record only, reading its atomic fields' current
                // values, and the result of zzx on it is returned.
                return new zza(requestRecord.zzb, requestRecord.zzc, requestRecord.zzd, requestRecord.zze, requestRecord.zzf, requestRecord.zzg, requestRecord.zzh, requestRecord.zzi, requestRecord.zzj, requestRecord.zzk, requestRecord.zzl_3, requestRecord.zzm, requestRecord.zzp, requestRecord.zzq, requestRecord.zzn, requestRecord.zzo, requestRecord.zzr, requestRecord.zzs, requestRecord.zzt.get(), requestRecord.zzu.get(), requestRecord.zzv.get(), requestRecord.zzw.get(), requestRecord.zzx, requestRecord.zzy).zzx();
            }
            return null;
        }
    }
}
