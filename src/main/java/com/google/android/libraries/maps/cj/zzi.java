/*
 * Groups tile requests into batches and sends each batch to a tile service. zza(zzr) records every
 * request under its key in zzg. Only the first request for a key joins the open batch zzh, which
 * is sent when the config rejects a newcomer, when it reaches the config's size limit, or when a
 * delayed zzk task fires. zza(List) converts a batch to a proto and sends it with a zzn callback.
 * On failure, zza(zzm, zzo) removes each key's waiting requests, hands the status to each of them,
 * logs it and adds the status code to zza_5.
 */
package com.google.android.libraries.maps.cj;

import com.google.android.apps.gmm.map.api.model.zzak;
import com.google.android.libraries.maps.cf.zzbl;
import com.google.android.libraries.maps.ij.zzad;
import com.google.android.libraries.maps.ij.zzae;
import com.google.android.libraries.maps.il.zzcv;
import com.google.android.libraries.maps.jj.zzaj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Batcher implementation for Tile requests.
 */
public final class zzi {
    
    private final com.google.android.libraries.maps.ey.zzg<com.google.android.libraries.maps.le.zzr, com.google.android.libraries.maps.le.zzy> zzf;
    
    /**
     * Incremented once per non-empty batch before its proto is built, so batches that fail are
     * counted too.
     */
    private final java.util.concurrent.atomic.AtomicInteger zzd;
    
    private final com.google.android.libraries.maps.cj.zzb zze;
    
    public final com.google.android.libraries.maps.jj.zzaj zzb;
    
    public final com.google.android.libraries.maps.il.zzbe<com.google.android.libraries.maps.go.zzam> zza_5;
    
    /**
     * Every request waiting on a key, duplicates included. zza(key) removes the entry so that a
     * later request for that key starts over as a first request.
     */
    private final java.util.Map<com.google.android.libraries.maps.ij.zzad<com.google.android.apps.gmm.map.api.model.zzak, com.google.android.libraries.maps.cf.zzbl>, java.util.List<com.google.android.libraries.maps.cj.zzr>> zzg;
    
    /**
     * The open batch. zza() clears this list and then replaces it rather than reusing it, because
     * a scheduled zzk still holds the old list.
     */
    private java.util.List<com.google.android.libraries.maps.cj.zzr> zzh;
    
    public final com.google.android.libraries.maps.gn.zza zzc;
    
    public zzi(final zzaj executor, final com.google.android.libraries.maps.ey.zzg<com.google.android.libraries.maps.le.zzr, com.google.android.libraries.maps.le.zzy> tileService, final com.google.android.libraries.maps.cj.zzb config, final com.google.android.libraries.maps.ex.zze observer, final com.google.android.libraries.maps.gn.zza logger) {
        super();
        this.zza_5 = new com.google.android.libraries.maps.il.zzbe<>(new java.util.concurrent.ConcurrentHashMap<>());
        this.zzd = new java.util.concurrent.atomic.AtomicInteger(0);
        this.zzg = new java.util.HashMap<com.google.android.libraries.maps.ij.zzad<com.google.android.apps.gmm.map.api.model.zzak, com.google.android.libraries.maps.cf.zzbl>, java.util.List<com.google.android.libraries.maps.cj.zzr>>();
        this.zzb = executor;
        this.zzf = tileService;
        tileService.zza().zza(observer);
        this.zze = config;
        this.zzc = logger;
        this.zzh = new java.util.ArrayList<com.google.android.libraries.maps.cj.zzr>();
    }
    
    final synchronized void zza(final com.google.android.libraries.maps.cj.zzr request) {
        final List<zzr> existing = this.zzg.get(request.zza());
        final boolean firstForKey;
        // An empty list is treated the same as a missing key.
        if (existing != null && !existing.isEmpty()) {
            existing.add(request);
            firstForKey = false;
        }
        else {
            final List<zzr> list = new ArrayList<zzr>();
            list.add(request);
            this.zzg.put(request.zza(), list);
            firstForKey = true;
        }
        // A request whose key is already pending is only recorded, not batched again.
        if (!firstForKey) {
            return;
        }
        // If the config says the request does not fit, the current batch is sent and a fresh one
        // is started before the request is added.
        if (!this.zze.zza(this.zzh, request)) {
            this.zza(this.zzh);
            this.zza();
        }
        this.zzh.add(request);
        // Example with a limit of 4: the first request schedules a zzk flush after the config's
        // zzb milliseconds, and the fourth fills the batch and sends it at once. With a limit of 1
        // no timer is set, and the check below sends each request immediately.
        if (this.zzh.size() == 1 && this.zze.zza().zza > 1) {
            final List<zzr> batch = this.zzh;
            com.google.android.libraries.maps.fv.zzn.zza(this.zzb.zza(new com.google.android.libraries.maps.cj.zzk(this, batch), this.zze.zza().zzb, TimeUnit.MILLISECONDS), this.zzb);
        }
        if (this.zze.zza().zza == this.zzh.size()) {
            this.zza(this.zzh);
            this.zza();
        }
    }
    
    private final void zza() {
        // Clearing the shared list makes a pending zzk for this batch find it empty and skip
        // sending it twice.
        this.zzh.clear();
        this.zzh = new ArrayList<zzr>();
    }
    
    final void zza(final List<zzr> list) {
        if (list.isEmpty()) {
            return;
        }
        final com.google.android.libraries.maps.cj.zzm batch = this.zze.zza(zzcv.zza(list));
        this.zzd.incrementAndGet();
        final com.google.android.libraries.maps.le.zzr proto;
        try {
            proto = batch.zza();
        }
        catch (IllegalArgumentException ex) {
            // A batch whose proto cannot be built fails with the fixed status zzn, and nothing is
            // sent.
            final com.google.android.libraries.maps.ey.zzo status = com.google.android.libraries.maps.ey.zzo.zzn;
            this.zza(batch, status);
            com.google.android.libraries.maps.cg.zza.zza(this.zzc, zza(batch), status.zza());
            this.zza_5.add(status.zza());
            return;
        }
        try {
            // Responses go to a zzn bound to this batch and run on executor zzb.
            this.zzf.zzb().zza(proto, new com.google.android.libraries.maps.cj.zzn(this, batch), this.zzb);
        }
        catch (IllegalArgumentException ex) {
            final com.google.android.libraries.maps.ey.zzo status = com.google.android.libraries.maps.ey.zzo.zza(ex);
            this.zza(batch, status);
            com.google.android.libraries.maps.cg.zza.zza(this.zzc, zza(batch), status.zza());
            this.zza_5.add(status.zza());
        }
    }
    
    final void zza(final com.google.android.libraries.maps.cj.zzm batch, final com.google.android.libraries.maps.ey.zzo status) {
        final Iterator<zzr> iterator = batch.zzb().iterator();
        while (iterator.hasNext()) {
            // zza(key) removes the key's entry, so every request waiting on that key gets this
            // status once.
            final Iterator<zzr> waiting = this.zza(iterator.next().zza()).iterator();
            while (waiting.hasNext()) {
                waiting.next().zzd.zza(status);
            }
        }
    }
    
    static com.google.android.apps.gmm.map.api.model.zzak zza(final com.google.android.libraries.maps.cj.zzm batch) {
        final List<zzr> requests = batch.zzb();
        // The batch must be non-empty; its first request's zza value is the one reported to the
        // logger.
        com.google.android.libraries.maps.ij.zzae.zza(!requests.isEmpty(), "No tile requests found in the batch.");
        return requests.get(0).zza;
    }
    
    /**
     * Synchronized with zza(zzr), so a key cannot gain a waiter while its list is being taken.
     */
    final synchronized List<zzr> zza(final zzad<zzak, zzbl> key) {
        final List<zzr> list = this.zzg.get(key);
        zzae.zza(list);
        this.zzg.remove(key);
        return list;
    }
}
