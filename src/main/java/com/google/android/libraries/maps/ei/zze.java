/*
 * Runnable that waits out a retry delay. Only if garbage collection cleared its marker during the
 * wait does it call the manager's zza and pass the callback's zzk and zzl to zzb_4. After that it
 * clears the manager's zzh flag.
 */
package com.google.android.libraries.maps.ei;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

@NBSInstrumented
final class zze implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zzf zza;
    private final long zzb;
    private final zzn zzc;

    zze(zzf retryManager, long delayMillis, zzn callback) {
        this.zza = retryManager;
        this.zzb = delayMillis;
        this.zzc = callback;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zzf retryManager = this.zza;
        zzn callback = this.zzc;
        // The delay is read from the manager's zzg at run time, not taken from the value passed to
        // the constructor.
        long delayMillis = retryManager.zzg.zza().intValue();
        // Marker object that nothing else holds; it is cleared only by the garbage collector.
        WeakReference<Object> reference = new WeakReference<>(new Object());
        boolean interrupted = false;
        try {
            long remainingNanos = TimeUnit.MILLISECONDS.toNanos(delayMillis);
            long end = System.nanoTime() + remainingNanos;
            // Sleeps the whole delay, remembering interrupts instead of stopping early.
            while (true) {
                try {
                    TimeUnit.NANOSECONDS.sleep(remainingNanos);
                    break;
                } catch (InterruptedException e) {
                    // Recomputes what is left of the deadline. Once the deadline has passed the
                    // value is zero or negative, and the next sleep returns at once, ending the
                    // loop.
                    remainingNanos = end - System.nanoTime();
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt status the loop swallowed, so code further up the stack
                // still sees it.
                Thread.currentThread().interrupt();
            }
        }
        if (reference.get() == null) {
            retryManager.zza();
            retryManager.zzb_4.zza(callback.zzk);
            retryManager.zzb_4.zza(callback.zzl);
        }
        retryManager.zzh.set(false);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
