/*
 * Builds one mesh per tile of a quad-tree node and a packed array with four floats per tile, for
 * panorama context.zze at level node.zzb. It then publishes both on the node under its lock, adds
 * the node to context.zzp_2 and reports a mesh-constructed event through context.zzj_2. Segment
 * counts scale with the tile's share of both the whole panorama and its level, and stereo doubles
 * them.
 */
package com.google.android.libraries.maps.kk;

import android.util.Log;

import com.google.android.libraries.maps.il.zzgu;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Map;

@NBSInstrumented
final class zzl implements Runnable {
    public transient NBSRunnableInspect nbsHandler= new NBSRunnableInspect() ;
    private final zzj context;
    private final zzg node;
    private final boolean stereo;

    zzl(zzj context2, zzg node2, boolean stereo2) {
        this.context = context2;
        this.node = node2;
        this.stereo = stereo2;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzj context2 = this.context;
        zzg node2 = this.node;
        boolean stereo2 = this.stereo;
        com.google.android.libraries.maps.kl.zzb panorama = context2.zze;
        // This start time is used only by the timing log at the end.
        long startTime = com.google.android.libraries.maps.jx.zza.zza();
        com.google.android.libraries.maps.jx.zzo.zzb(panorama, "pano");
        com.google.android.libraries.maps.jx.zzo.zzd(!panorama.zza(), "NULL_TARGET");
        if (com.google.android.libraries.maps.jx.zzn.zza(zzg.zza, 3)) {
            Log.d(zzg.zza, String.format("constructMeshesAndBoundingSpheres(%s,%s,%s)", panorama.zzb_4, Integer.valueOf(node2.zzb), Boolean.valueOf(stereo2)));
        }
        int level = node2.zzb;
        com.google.android.libraries.maps.jx.zzo.zzc(!panorama.zza(), "NULL_TARGET");
        // The level must index into panorama.zzj, which holds one size entry per level; the get()
        // below relies on this check.
        com.google.android.libraries.maps.jx.zzo.zzb(level < panorama.zzj.size(), "Illegal zoom level [%s] >= [%s]",
                Integer.valueOf(level), Integer.valueOf(panorama.zzj.size()));
        com.google.android.libraries.maps.jx.zzm levelSize = panorama.zzj.get(level);
        // Multiplier applied to both the width and height segment counts: 2 in stereo, 1
        // otherwise.
        int i = stereo2 ? 2 : 1;
        Map<com.google.android.libraries.maps.kl.zzd, zzh> map = zzgu.zza(node2.zzc.size());
        // four floats per tile
        float[] spheres = new float[(node2.zzc.size() * 4)];
        for (int i2 = 0; i2 < node2.zzc.size(); i2++) {
            com.google.android.libraries.maps.kl.zzd tile = node2.zzc.get(i2);
            float widthFraction = (float) tile.zza / panorama.zzd();
            float levelWidthFraction = (float) tile.zza / ((Integer) levelSize.zza).intValue();
            // For example, with node.zzd = 16, tile width 256, panorama.zzd() = 1024 and a level
            // width of 512, the fractions are 0.25 and 0.5. That gives ceil(16 * 0.25 * 0.5) = 2
            // segments, or 4 in stereo.
            int widthSegments = i * (int) Math.ceil(node2.zzd * widthFraction * levelWidthFraction);
            float heightFraction = (float) tile.zzb / panorama.zze();
            float levelHeightFraction = (float) tile.zzb / ((Integer) levelSize.zzb).intValue();
            zzh mesh = zzc.zza(panorama, tile, widthSegments, i * (int) Math.ceil(node2.zzd * heightFraction * levelHeightFraction), node2.zze, stereo2);
            // Writes this tile's four floats at offset i2 * 4 from the mesh's zzk data, passing
            // zze * zzf_2 as the count.
            zza.zza(mesh.zzk, mesh.zze * mesh.zzf_2, spheres, i2 * 4);
            map.put(tile, mesh);
        }
        // Both fields are assigned under the node's monitor, so code that synchronizes on the node
        // sees the new map and array together.
        synchronized (node2) {
            node2.zzi = map;
            node2.zzj = spheres;
        }
        if (com.google.android.libraries.maps.jx.zzn.zza(zzg.zza, 3)) {
            Log.d(zzg.zza, String.format("constructMeshesAndBoundingSpheres(%s,?dm=%s) took %s ms", Integer.valueOf(node2.zzb), Boolean.valueOf(stereo2), Long.valueOf(com.google.android.libraries.maps.jx.zza.zza() - startTime)));
        }
        // The node is queued and the event raised only after its meshes are published above.
        context2.zzp_2.add(node2);
        context2.zzj_2.zza("PANOSPHERE_QUAD_TREE_NODE_MESH_CONSTRUCTED");
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
