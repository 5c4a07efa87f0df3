/*
 * Callback for one RPC with a failure path and a success path, each wrapped by ft.zza.zzc and
 * ft.zza.zzd in try/finally so zzd runs even when the body throws. Failure is passed whole to a
 * static method of zzc. Success stamps the metrics end time, notifies the limiter, reports the
 * elapsed time and, if a listener exists, gives it a built context and the response.
 */
package com.google.android.libraries.maps.fg;

import com.google.android.libraries.maps.go.zzam;
import com.google.android.libraries.maps.jj.zzx;
import com.google.android.libraries.maps.lv.zzcd;

final class zzn implements zzx {
    private final zzc zzf;
    private final zzcd zza_5;
    private final com.google.android.libraries.maps.ey.zzh zzb;
    private final com.google.android.libraries.maps.fi.zzp zzc_3;
    private final com.google.android.libraries.maps.iy.zzh zzd;
    private final com.google.android.libraries.maps.ey.zze zze;

    zzn(zzc networkClient, zzcd networkRpc, com.google.android.libraries.maps.ey.zzh metricsCollector,
            com.google.android.libraries.maps.fi.zzp limiter, com.google.android.libraries.maps.iy.zzh requestContext,
            com.google.android.libraries.maps.ey.zze responseListener) {
        this.zzf = networkClient;
        this.zza_5 = networkRpc;
        this.zzb = metricsCollector;
        this.zzc_3 = limiter;
        this.zzd = requestContext;
        this.zze = responseListener;
    }

    @Override
    public final void zza(Throwable th) {
        String strValueOf = String.valueOf(this.zza_5.getClass().getSimpleName());
        if (strValueOf.length() != 0) {
            "GmmNetworkImpl - Rpc onFailure ".concat(strValueOf);
        } else {
            new String("GmmNetworkImpl - Rpc onFailure ");
        }
        com.google.android.libraries.maps.ft.zza.zzc();
        try {
            // Only the context's zzj field is passed on. The metrics object goes with whatever
            // stamps it holds, since this path does not stamp an end time.
            zzc.access$4900(this.zzf, th, this.zza_5, this.zzc_3, this.zzd.zzj, this.zze, this.zzb);
        } finally {
            String strValueOf2 = String.valueOf(this.zza_5.getClass().getSimpleName());
            if (strValueOf2.length() != 0) {
                "GmmNetworkImpl - Rpc onFailure ".concat(strValueOf2);
            } else {
                new String("GmmNetworkImpl - Rpc onFailure ");
            }
            com.google.android.libraries.maps.ft.zza.zzd();
        }
    }

    @Override
    public final void zza(Object o) {
        // A result that is not a zzcd fails here with ClassCastException before zzc is called, so
        // neither zzc nor the zzd in the finally block runs.
        zzcd response = (zzcd) o;
        String strValueOf = String.valueOf(this.zza_5.getClass().getSimpleName());
        if (strValueOf.length() != 0) {
            "GmmNetworkImpl - Rpc onSuccess ".concat(strValueOf);
        } else {
            new String("GmmNetworkImpl - Rpc onSuccess ");
        }
        com.google.android.libraries.maps.ft.zza.zzc();
        try {
            // This must run before the elapsed time is computed below, because it sets zzb.zzb. It
            // also schedules follow-ups for unfinished records, using the client's zza as the
            // scheduler.
            this.zzb.zza(this.zzf.zza);
            this.zzc_3.zza();
            // Elapsed time is end minus start, for example 1250 - 1000 = 250. Without a clock both
            // stamps stay 0, and 0 is reported.
            this.zzf.zza(this.zza_5, this.zzb.zzb - this.zzb.zza, zzam.SUCCESS, this.zzd.zzj);
            com.google.android.libraries.maps.ey.zze listener = this.zze;
            if (listener != null) {
                com.google.android.libraries.maps.ey.zzi builder = new com.google.android.libraries.maps.ey.zzi<>();
                builder.zza = this.zza_5;
                com.google.android.libraries.maps.ey.zzi contextBuilder = builder.zza(this.zzd.zzj);
                contextBuilder.zzb = this.zzb;
                listener.zza(contextBuilder.zza(), response);
            }
        } finally {
            String strValueOf2 = String.valueOf(this.zza_5.getClass().getSimpleName());
            if (strValueOf2.length() != 0) {
                "GmmNetworkImpl - Rpc onSuccess ".concat(strValueOf2);
            } else {
                new String("GmmNetworkImpl - Rpc onSuccess ");
            }
            com.google.android.libraries.maps.ft.zza.zzd();
        }
    }
}
