/*
 * Builds tile request messages, splits a tile response into per-tile byte arrays, and decodes
 * those bytes into Bitmaps. A static initializer prepares two shared messages: jpegOptions, whose
 * format list holds CJPEG, and requestParams, with its zzc_3 and zzd fields set to true.
 * buildTileRequest embeds jpegOptions into each tile spec. Each message edit follows the same
 * pattern: if the builder's zzc_3 flag is set, zzb() runs and the flag is cleared, and only then
 * is the message in zzb_4 written.
 */
package com.google.android.libraries.maps.kn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.lv.zzau;
import com.google.android.libraries.maps.lv.zzbc;
import com.google.android.libraries.maps.lv.zzbg;
import com.google.android.libraries.maps.mm.zzm;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class zzk {
    private static final String TAG = "zzk";
    public static final zzk INSTANCE = new zzk();
    private static final com.google.android.libraries.maps.mm.zzc.zza jpegOptions;
    public static final zzm.zzb.zzc requestParams;

    private zzk() {
    }

    static {
        com.google.android.libraries.maps.mm.zzc.zza.zzb formatBuilder = (com.google.android.libraries.maps.mm.zzc.zza.zzb) com.google.android.libraries.maps.mm.zzc.zza.zzi.zzf();
        com.google.android.libraries.maps.mm.zzc.zza.zza_2 format = com.google.android.libraries.maps.mm.zzc.zza.zza_2.CJPEG;
        if (formatBuilder.zzc_3) {
            formatBuilder.zzb();
            formatBuilder.zzc_3 = false;
        }
        com.google.android.libraries.maps.mm.zzc.zza formatMessage = (com.google.android.libraries.maps.mm.zzc.zza) formatBuilder.zzb_4;
        format.getClass();
        zzbc formats = formatMessage.zze;
        // When zza() reports false, the list is first replaced by zzau.zza(formats) before
        // anything is appended; spec.zze and request4.zzo below follow the same rule.
        if (!formats.zza()) {
            formatMessage.zze = zzau.zza(formats);
        }
        formatMessage.zze.zzd(format.getNumber());
        jpegOptions = (com.google.android.libraries.maps.mm.zzc.zza) ((zzau) formatBuilder.zzg());
        zzm.zzb.zzc.zza paramsBuilder = (zzm.zzb.zzc.zza) zzm.zzb.zzc.zze.zzf();
        if (paramsBuilder.zzc_3) {
            paramsBuilder.zzb();
            paramsBuilder.zzc_3 = false;
        }
        zzm.zzb.zzc params = (zzm.zzb.zzc) paramsBuilder.zzb_4;
        // Each field write is paired with its own bit ORed into zza: 2 for zzc_3 and 4 for zzd.
        params.zza |= 2;
        params.zzc_3 = true;
        if (paramsBuilder.zzc_3) {
            paramsBuilder.zzb();
            paramsBuilder.zzc_3 = false;
        }
        zzm.zzb.zzc params2 = (zzm.zzb.zzc) paramsBuilder.zzb_4;
        params2.zza |= 4;
        params2.zzd = true;
        requestParams = (zzm.zzb.zzc) ((zzau) paramsBuilder.zzg());
    }

    /**
     * Returns the unbuilt request builder, so callers can still set fields. The request carries a
     * spec with exactly one tile (x, y), the given zoom, the shared jpegOptions and zzc fixed at
     * 512. It also sets zzn to 4, sets zzm_2 to true and appends SPHERICAL to the projection list.
     */
    public static zzm.zzb.zza buildTileRequest(int x, int y, int zoom) {
        zzm.zzb.zzh.zza specBuilder = (zzm.zzb.zzh.zza) zzm.zzb.zzh.zzf.zzf();
        zzm.zzb.zzh.zzb_2.zza tileBuilder = (zzm.zzb.zzh.zzb_2.zza) zzm.zzb.zzh.zzb_2.zze.zzf();
        if (tileBuilder.zzc_3) {
            tileBuilder.zzb();
            tileBuilder.zzc_3 = false;
        }
        zzm.zzb.zzh.zzb_2 tile = (zzm.zzb.zzh.zzb_2) tileBuilder.zzb_4;
        // Tile x goes with bit 1 and y with bit 2 of the tile's zza mask.
        tile.zza |= 1;
        tile.zzb_5 = x;
        if (tileBuilder.zzc_3) {
            tileBuilder.zzb();
            tileBuilder.zzc_3 = false;
        }
        zzm.zzb.zzh.zzb_2 tile2 = (zzm.zzb.zzh.zzb_2) tileBuilder.zzb_4;
        tile2.zza |= 2;
        tile2.zzc = y;
        if (specBuilder.zzc_3) {
            specBuilder.zzb();
            specBuilder.zzc_3 = false;
        }
        zzm.zzb.zzh spec = (zzm.zzb.zzh) specBuilder.zzb_4;
        // The tile is built here and added to the spec's tile list.
        zzm.zzb.zzh.zzb_2 builtTile = (zzm.zzb.zzh.zzb_2) ((zzau) tileBuilder.zzg());
        builtTile.getClass();
        zzbg<zzm.zzb.zzh.zzb_2> tiles = spec.zze;
        if (!tiles.zza()) {
            spec.zze = zzau.zza(tiles);
        }
        spec.zze.add(builtTile);
        if (specBuilder.zzc_3) {
            specBuilder.zzb();
            specBuilder.zzc_3 = false;
        }
        zzm.zzb.zzh spec2 = (zzm.zzb.zzh) specBuilder.zzb_4;
        spec2.zza |= 4;
        spec2.zzd = zoom;
        com.google.android.libraries.maps.mm.zzc.zza format = jpegOptions;
        if (specBuilder.zzc_3) {
            specBuilder.zzb();
            specBuilder.zzc_3 = false;
        }
        zzm.zzb.zzh spec3 = (zzm.zzb.zzh) specBuilder.zzb_4;
        format.getClass();
        spec3.zzb_5 = format;
        spec3.zza |= 1;
        if (specBuilder.zzc_3) {
            specBuilder.zzb();
            specBuilder.zzc_3 = false;
        }
        zzm.zzb.zzh spec4 = (zzm.zzb.zzh) specBuilder.zzb_4;
        spec4.zza |= 2;
        spec4.zzc = 512;
        zzm.zzb.zzh builtSpec = (zzm.zzb.zzh) ((zzau) specBuilder.zzg());
        zzm.zzb.zza requestBuilder = (zzm.zzb.zza) zzm.zzb.zzq.zzf();
        if (requestBuilder.zzc_3) {
            requestBuilder.zzb();
            requestBuilder.zzc_3 = false;
        }
        zzm.zzb request = (zzm.zzb) requestBuilder.zzb_4;
        builtSpec.getClass();
        // The spec is stored in request.zzi with bit 128; zzn and zzm_2 below use bits 4096 and
        // 2048.
        request.zzi = builtSpec;
        request.zza |= 128;
        if (requestBuilder.zzc_3) {
            requestBuilder.zzb();
            requestBuilder.zzc_3 = false;
        }
        zzm.zzb request2 = (zzm.zzb) requestBuilder.zzb_4;
        request2.zza |= 4096;
        request2.zzn = 4;
        if (requestBuilder.zzc_3) {
            requestBuilder.zzb();
            requestBuilder.zzc_3 = false;
        }
        zzm.zzb request3 = (zzm.zzb) requestBuilder.zzb_4;
        request3.zza |= 2048;
        request3.zzm_2 = true;
        zzm.zzb.zzd projection = zzm.zzb.zzd.SPHERICAL;
        if (requestBuilder.zzc_3) {
            requestBuilder.zzb();
            requestBuilder.zzc_3 = false;
        }
        zzm.zzb request4 = (zzm.zzb) requestBuilder.zzb_4;
        projection.getClass();
        zzbc projections = request4.zzo;
        if (!projections.zza()) {
            request4.zzo = zzau.zza(projections);
        }
        request4.zzo.zzd(projection.getNumber());
        return requestBuilder;
    }

    /**
     * Maps each tile in the response's tile set to its bytes. Keys combine the response's zzb_5
     * string, the tile's zzb_5 and zzc_3 values, and the zoom shared by the whole set. If two
     * entries yield equal keys, the later entry wins. An empty tile list gives an empty map.
     */
    public static Map<com.google.android.libraries.maps.kl.zze, byte[]> parseTileResponse(zzm.zzc response) {
        zzo.zzb(response, "responseProto");
        Map<com.google.android.libraries.maps.kl.zze, byte[]> hashMap = new HashMap<>();
        String str = response.zzb_5;
        zzm.zzc.zzf tileSet;
        // A missing tile set falls back to the default instance zzf_2, so the loop runs over its
        // list instead of failing on null.
        if (response.zze_2 == null) {
            tileSet = zzm.zzc.zzf.zzf_2;
        } else {
            tileSet = response.zze_2;
        }
        int zoom = tileSet.zzb_5;
        for (zzm.zzc.zzf.zzb next : tileSet.zze) {
            hashMap.put(new com.google.android.libraries.maps.kl.zze(str, next.zzb_5, next.zzc_3, zoom), next.zze.zzc());
        }
        return hashMap;
    }

    /**
     * Rejects null or empty input, converts some inputs first, and then decodes with the requested
     * config and dithering. The Android decoder returns null when the bytes cannot be decoded.
     */
    public static Bitmap decodeTileBitmap(byte[] jpegData, Bitmap.Config config, com.google.android.libraries.maps.kl.zze key) {
        zzo.zzb(jpegData, "jpegData");
        zzo.zzd(jpegData.length > 0, "Empty jpeg array.");
        zzo.zzb(config, "bitmapConfig");
        zzo.zzb(key, "keyForDebugging");
        // Data whose first byte is 67 is passed through ju.zzb.zza before decoding; any other data
        // is decoded as given.
        if (jpegData[0] == 67) {
            String str = TAG;
            if (zzn.zza(str, 4)) {
                Log.i(str, String.format("JPEG compressed tile received for %s", key));
            }
            jpegData = com.google.android.libraries.maps.ju.zzb.zza(jpegData);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inDither = true;
        return NBSBitmapFactoryInstrumentation.decodeByteArray(jpegData, 0, jpegData.length, options);
    }
}
