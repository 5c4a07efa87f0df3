/*
 * Supplies raw bytes from a byte source and builds a layered bitmap for a request. Layers the
 * caller supplies are used as given, the others are decoded from the source's bytes, and the array
 * is handed to cq.zza.zza to be combined.
 */
package com.google.android.libraries.maps.ec;

import android.graphics.Bitmap;

import com.google.android.libraries.maps.cr.zzc;
import com.google.android.libraries.maps.cr.zzd;
import com.google.android.libraries.maps.ij.zzac;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class zza implements zzd {
    /**
     * Shared empty result, so zzb never returns null.
     */
    private static final byte[] zza_5 = new byte[0];
    private final com.google.android.libraries.maps.bg.zza zzb;

    public zza(com.google.android.libraries.maps.bg.zza byteSource) {
        new com.google.android.libraries.maps.cq.zza();
        this.zzb = byteSource;
    }

    @Override
    public final byte[] zzb() {
        byte[] bytes = this.zzb.zza();
        return bytes != null ? bytes : zza_5;
    }

    @Override
    public final boolean zza() {
        return this.zzb.zzb();
    }

    @Override
    public final Bitmap zza(zzc request, Bitmap[] bitmaps) {
        // There is one slot per entry of request.zzb, and bitmaps is indexed the same way, so a
        // non-null bitmaps must be at least that long. Slots whose entry zzac.zza accepts stay
        // null. Example: three entries, the middle one accepted and bitmaps null, give {decoded,
        // null, decoded}.
        Bitmap[] layers = new Bitmap[request.zzb.length];
        for (int i = 0; i < request.zzb.length; i++) {
            if (!zzac.zza(request.zzb[i])) {
                if (bitmaps != null && bitmaps[i] != null) {
                    layers[i] = bitmaps[i];
                } else {
                    // Missing layers are decoded from the source's raw bytes.
                    byte[] bytes = this.zzb.zza();
                    if (bytes == null || bytes.length == 0) {
                        return null;
                    }
                    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        return null;
                    }
                    layers[i] = bitmap;
                }
            }
        }
        return com.google.android.libraries.maps.cq.zza.zza(layers, request);
    }
}
