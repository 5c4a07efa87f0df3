/*
 * Drives Street View panorama transitions and camera animations, with every public entry point
 * asserting the UI thread through zzc. Setters install a transition (zzk) or a camera animation
 * (zzr) and call run(), which ticks both and re-posts itself every 16 ms while either is still
 * active. Each tick publishes its state (zzl, zzm, zzn_2, zzo_2, zzp_2, zzs) under this object's
 * lock and asks the frame requestor for a frame. Camera updates are clamped by the zze clamper,
 * which uses the view size and the current pano's limits. Listener callbacks are posted through
 * zzw and zzx, and while zzd is true ticking and new animations stop.
 */
package com.google.android.libraries.maps.ki;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.libraries.maps.hs.zzam;
import com.google.android.libraries.maps.hs.zzan;
import com.google.android.libraries.maps.jx.zzag;
import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.jx.zzp;
import com.google.android.libraries.maps.jx.zzu;
import com.google.android.libraries.maps.ka.zzeg;
import com.google.android.libraries.maps.ka.zzej;
import com.google.android.libraries.maps.model.StreetViewPanoramaCamera;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class zzd implements Runnable {
    /**
     * Callback taking a panorama; zzh holds the instance that setTransition notifies with the
     * kl.zzb.zza_5 constant when a transition is installed.
     */
    public interface zza {
        void zza(com.google.android.libraries.maps.kl.zzb panorama);
    }

    public static final String zza_5 = "zzd";
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Handler that runs both the 16 ms re-posts of run() and the zzw/zzx listener runnables.
     */
    public final Handler zzb_4;
    public final zzu zzc;
    private final zzag zzt;
    private final zze zzv;
    public zzam zze;
    public zzej zzf_2;
    private final com.google.android.libraries.maps.ko.zzb zzu_2;
    private final com.google.android.libraries.maps.nf.zza<com.google.android.libraries.maps.kl.zzf> zzy;
    public zzan zzg;
    public zza zzh;
    public com.google.android.libraries.maps.kl.zzb zzj;
    public com.google.android.libraries.maps.kl.zzg zzk;
    /**
     * While true, run(), goToPano, animateCamera and setCameraAnimation do nothing, and goToPano
     * returns a transition it does not install.
     */
    public boolean zzd;
    /**
     * Camera as seen on the UI thread; zzs is the copy published under the lock.
     */
    public StreetViewPanoramaCamera zzq;
    public zzc zzr;
    private final Runnable zzw;
    private final Runnable zzx;
    /**
     * Cached raycaster that zzb() rebuilds when the view size changes and re-aims when the camera
     * changes.
     */
    public com.google.android.libraries.maps.kl.zzf zzi;
    /**
     * Transition progress from zzk.zza(seconds), written only under the lock.
     */
    public Double zzl;
    public com.google.android.libraries.maps.kl.zzb zzm;
    public com.google.android.libraries.maps.kl.zzb zzn_2;
    public com.google.android.libraries.maps.kl.zza zzo_2;
    public com.google.android.libraries.maps.kl.zzg zzp_2;
    public StreetViewPanoramaCamera zzs;

    /**
     * Defaults to a main-looper handler, the zzu.zza checker, the jx.zza.zza clock and a fresh
     * clamper.
     */
    public zzd(zzag iViewSize, com.google.android.libraries.maps.ko.zzb frameRequestor) {
        this(iViewSize, frameRequestor, new Handler(Looper.getMainLooper()), zzu.zza, com.google.android.libraries.maps.jx.zza.zza, new zze());
    }

    private zzd(zzag iViewSize, com.google.android.libraries.maps.ko.zzb frameRequestor, Handler handler, zzu threadChecker, com.google.android.libraries.maps.jx.zza clock, zze cameraClamper) {
        this.zzt = zzo.zzb(iViewSize, "viewSize");
        this.zzu_2 = zzo.zzb(frameRequestor, "frameRequestor");
        this.zzb_4 = zzo.zzb(handler, "uiThreadHandler");
        this.zzc = zzo.zzb(threadChecker, "uiThreadChecker");
        com.google.android.libraries.maps.jx.zza checkedClock = zzo.zzb(clock, "clock");
        this.zzv = zzo.zzb(cameraClamper, "cameraClamper");
        this.zzw = new zzg(this);
        this.zzx = new zzf(this);
        this.zzy = new zzh(this);
        this.zzd = false;
        this.zze = null;
        this.zzf_2 = null;
        this.zzg = null;
        this.zzh = null;
        this.zzj = com.google.android.libraries.maps.kl.zzb.zza_5;
        this.zzk = null;
        this.zzq = zzeg.zza_5;
        this.zzr = null;
        this.zzi = null;
        // These fields are also written under the lock by the tick methods, so they are
        // initialised under it as well.
        synchronized (this) {
            this.zzl = null;
            this.zzm = com.google.android.libraries.maps.kl.zzb.zza_5;
            this.zzn_2 = com.google.android.libraries.maps.kl.zzb.zza_5;
            this.zzo_2 = null;
            this.zzp_2 = null;
            this.zzs = null;
        }
    }

    public final com.google.android.libraries.maps.kl.zzb zza() {
        this.zzc.zza();
        return this.zzj;
    }

    /**
     * Returns null and clears the cache when the view has no size yet, so callers must handle null
     * before layout.
     */
    public final com.google.android.libraries.maps.kl.zzf zzb() {
        this.zzc.zza();
        int width = this.zzt.getWidth();
        int height = this.zzt.getHeight();
        if (width == 0 || height == 0) {
            if (zzn.zza(zza_5, 3)) {
                Log.d(zza_5, "refreshRaycaster() called before the View has completed layout.");
            }
            this.zzi = null;
            return null;
        }
        if (this.zzi == null) {
            if (zzn.zza(zza_5, 4)) {
                Log.i(zza_5, String.format("refreshRaycaster() creating initial raycaster: [%s x %s] => %s", new Object[]{Integer.valueOf(width), Integer.valueOf(height), this.zzq}));
            }
            this.zzi = new com.google.android.libraries.maps.kl.zzf(this.zzq, width, height);
            return this.zzi;
        }
        int cachedWidth = this.zzi.zzh;
        // Same size: the cached raycaster is reused. Its camera is rebuilt from zzg, zze and zzf_2
        // and compared with zzq, and only if they differ is a re-aimed copy derived through
        // zzi.zza(zzq).
        if (width == cachedWidth) {
            int cachedHeight = this.zzi.zzi;
            if (height == cachedHeight) {
                if (!zzp.zza(new StreetViewPanoramaCamera(this.zzi.zzg, this.zzi.zze, this.zzi.zzf_2), this.zzq)) {
                    if (zzn.zza(zza_5, 2)) {
                        Log.v(zza_5, String.format("refreshRaycaster() [%s] => %s", new Object[]{this.zzq, this.zzi}));
                    }
                    this.zzi = this.zzi.zza(this.zzq);
                }
                return this.zzi;
            }
        }
        if (zzn.zza(zza_5, 4)) {
            String str = zza_5;
            String valueOf = String.valueOf(this.zzi);
            Log.i(str, new StringBuilder(String.valueOf(valueOf).length() + 46).append("refreshRaycaster() RESIZING: [").append(width).append(" x ").append(height).append("] => ").append(valueOf).toString());
        }
        // A size change, for example 1080x1920 to 1920x1080, always builds a new raycaster rather
        // than adapting the old one.
        this.zzi = new com.google.android.libraries.maps.kl.zzf(this.zzq, width, height);
        return this.zzi;
    }

    public final void zza(com.google.android.libraries.maps.kl.zzg transition) {
        this.zzc.zza();
        if (zzn.zza(zza_5, 4)) {
            Log.i(zza_5, String.format("setTransition(%s)", new Object[]{transition}));
        }
        zzo.zzb(transition, "transition");
        // zzh is notified only when it is set and the new transition's zza() is false; this
        // happens before zzk is replaced.
        if (!(this.zzh == null || transition.zza())) {
            this.zzh.zza(com.google.android.libraries.maps.kl.zzb.zza_5);
        }
        this.zzk = transition;
        // A transition that carries a camera zzd replaces the current animation with a one-second
        // kj.zza; the second argument is in seconds, as in the durationMs / 1000 call below.
        if (transition.zzd != null) {
            this.zzr = new com.google.android.libraries.maps.kj.zza(transition.zzd, 1.0d, transition.zzb_4);
        }
        // Ticking at once means the transition starts this frame instead of waiting for a posted
        // run().
        run();
    }

    public final com.google.android.libraries.maps.kl.zzg zza(String panoId, StreetViewPanoramaCamera camera, boolean eased) {
        this.zzc.zza();
        if (zzn.zza(zza_5, 4)) {
            Log.i(zza_5, String.format("goToPano(%s,%s,%s)", new Object[]{panoId, camera, Boolean.valueOf(eased)}));
        }
        zzo.zzb(panoId, "destinationPanoId");
        // When stopped, a transition to the zza_5 constant is returned but never installed.
        if (this.zzd) {
            return new com.google.android.libraries.maps.kl.zzg(com.google.android.libraries.maps.kl.zzb.zza_5);
        }
        com.google.android.libraries.maps.kl.zzg transition;
        this.zzc.zza();
        if (zzn.zza(zza_5, 4)) {
            Log.i(zza_5, String.format("makeTransition(%s, %s, %s)", new Object[]{panoId, camera, Boolean.valueOf(eased)}));
        }
        zzo.zzb(panoId, "destinationPanoId");
        // If the current pano's zza() is true, no links are searched and the transition is built
        // from the id alone.
        if (this.zzj.zza()) {
            transition = new com.google.android.libraries.maps.kl.zzg(this.zzj, panoId, camera, eased);
        } else {
            com.google.android.libraries.maps.km.zza links = this.zzj.zzh();
            com.google.android.libraries.maps.km.zzc bestLink = null;
            // Use a direct link to the destination pano when the current pano has one
            if (panoId != null && links.zza()) {
                for (com.google.android.libraries.maps.km.zzc panoLink : links.zzf) {
                    if (panoLink != null && zzp.zza(panoLink.zze, panoId)) {
                        bestLink = panoLink;
                        break;
                    }
                }
            }
            // With no matching link, the transition falls back to the bare pano id.
            if (bestLink == null) {
                transition = new com.google.android.libraries.maps.kl.zzg(this.zzj, panoId, camera, eased);
            } else {
                transition = new com.google.android.libraries.maps.kl.zzg(this.zzj, bestLink, camera, eased);
            }
        }
        // Installing goes through setTransition, so a pending zzh callback and any carried camera
        // animation are also applied.
        zza(transition);
        return transition;
    }

    public final void zza(StreetViewPanoramaCamera camera, long durationMs) {
        this.zzc.zza();
        if (zzn.zza(zza_5, 4)) {
            Log.i(zza_5, String.format("animateCamera(%s,%s,%s)", new Object[]{camera, Long.valueOf(durationMs), Boolean.valueOf(false)}));
        }
        zzo.zzb(camera, "camera");
        if (!this.zzd) {
            // A zero duration becomes an immediate kj.zzd; otherwise milliseconds become seconds,
            // e.g. 500 ms gives a 0.5 s kj.zza.
            zza(durationMs == 0 ? new com.google.android.libraries.maps.kj.zzd(camera) : new com.google.android.libraries.maps.kj.zza(camera, ((double) durationMs) / 1000.0d, false));
        }
    }

    public final void zza(zzc animation) {
        this.zzc.zza();
        if (zzn.zza(zza_5, 4)) {
            Log.i(zza_5, String.format("setCameraAnimation(%s)", new Object[]{animation}));
        }
        zzo.zzb(animation, "animation");
        if (!this.zzd) {
            this.zzr = animation;
            run();
        }
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        this.zzc.zza();
        if (zzn.zza(zza_5, 2)) {
            Log.v(zza_5, "run()");
        }
        if (!this.zzd) {
            // Dropping any queued run() first leaves at most one pending tick, even when setters
            // call run() repeatedly.
            this.zzb_4.removeCallbacks(this);
            // With nothing active, one last frame is requested and the loop stops.
            if (this.zzk == null && this.zzr == null) {
                this.zzu_2.zza("SCENE_MANAGER_EXTRA_LAST_FRAME");
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Both ticks are evaluated into locals so both always advance; an inline `a || b`
            // would skip the animation whenever the transition is ticking.
            boolean transitionTicking = zza(com.google.android.libraries.maps.jx.zza.zza());
            boolean animationTicking = zzb(com.google.android.libraries.maps.jx.zza.zza());
            if (transitionTicking || animationTicking) {
                this.zzb_4.postDelayed(this, 16);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * Returns true only while the transition itself is still advancing. Finished or blocked states
     * return false, so they do not reschedule run() by themselves.
     */
    private final boolean zza(long msSinceTransitionStart) {
        this.zzc.zza();
        if (this.zzk == null) {
            return false;
        }
        if (zzn.zza(zza_5, 2)) {
            Log.v(zza_5, String.format("tickPanoramaTransition(%s) => %s", new Object[]{Long.valueOf(msSinceTransitionStart), this.zzk}));
        }
        com.google.android.libraries.maps.kl.zzb nextPano = this.zzk.zzb();
        boolean isRendererReady = false;
        synchronized (this) {
            // The clock value is scaled to seconds, e.g. 2500 gives 2.5.
            this.zzl = this.zzk.zza(((double) msSinceTransitionStart) * 0.001d);
            if (this.zzk.zze() && nextPano != null && this.zzk.zzc()) {
                isRendererReady = true;
            }
            // When ready, only the next pano is published. Otherwise the transition's start pano,
            // the next pano, its zzc and the transition itself are published together.
            if (isRendererReady) {
                this.zzm = nextPano;
                this.zzn_2 = null;
                this.zzo_2 = null;
                this.zzp_2 = null;
            } else {
                this.zzm = this.zzk.zza_5;
                this.zzn_2 = nextPano;
                this.zzo_2 = this.zzk.zzc;
                this.zzp_2 = this.zzk;
            }
        }
        if (!this.zzk.zze()) {
            if (zzn.zza(zza_5, 2)) {
                Log.v(zza_5, String.format("Transition still ticking: %s", new Object[]{this.zzk}));
            }
            this.zzu_2.zza("PANO_TRANSITION_ADVANCE");
            return true;
        } else if (nextPano == null) {
            if (zzn.zza(zza_5, 2)) {
                Log.v(zza_5, String.format("Transition blocked on the network: %s", new Object[]{this.zzk}));
            }
            return false;
        } else if (isRendererReady) {
            if (zzn.zza(zza_5, 4)) {
                Log.i(zza_5, String.format("Transition finished: %s", new Object[]{this.zzk}));
            }
            this.zzk = null;
            // zzk is cleared before zzj moves to the new pano, so the next run() sees no
            // transition.
            this.zzj = nextPano;
            // Update the camera limits for the new pano
            zze cameraClamper = this.zzv;
            zzo.zzb(nextPano, "pano");
            // For a pano whose zza() is true, clamping is turned off and the zoom limit becomes
            // unbounded. Otherwise the limits are recomputed only when clamping was off or the
            // pano id zzb_4 changed.
            if (nextPano.zza()) {
                cameraClamper.zzb = false;
                cameraClamper.zzl = Integer.MAX_VALUE;
            } else if (!cameraClamper.zzb || !zzp.zza(cameraClamper.zzc, nextPano.zzb_4)) {
                cameraClamper.zzb = true;
                cameraClamper.zzc = nextPano.zzb_4;
                zzo.zzc(!nextPano.zza(), "NULL_TARGET");
                cameraClamper.zzd = nextPano.zzk;
                zzo.zzc(!nextPano.zza(), "NULL_TARGET");
                cameraClamper.zze = nextPano.zzl;
                cameraClamper.zzf_2 = nextPano.zzc();
                cameraClamper.zzg = nextPano.zzf();
                cameraClamper.zza();
            }
            // Posting zzw with no delay runs its callback after this tick returns, not inside it.
            this.zzb_4.postDelayed(this.zzw, 0);
            this.zzu_2.zza("PANO_TRANSITION_COMPLETED");
            return false;
        } else {
            if (zzn.zza(zza_5, 2)) {
                Log.v(zza_5, String.format("Transition blocked on the renderer: %s", new Object[]{this.zzk}));
            }
            this.zzu_2.zza("PANO_TRANSITION_BLOCKED_ON_RENDERER");
            return false;
        }
    }

    private final boolean zzb(long msSinceAnimationStart) {
        this.zzc.zza();
        if (this.zzr == null) {
            return false;
        }
        StreetViewPanoramaCamera update;
        if (zzn.zza(zza_5, 2)) {
            Log.v(zza_5, String.format("tickCameraAnimation(%s) => %s", new Object[]{Long.valueOf(msSinceAnimationStart), this.zzr}));
        }
        int width = this.zzt.getWidth();
        int height = this.zzt.getHeight();
        // Returning true keeps run() polling every 16 ms until the view has been laid out.
        if (width == 0 || height == 0) {
            if (zzn.zza(zza_5, 3)) {
                Log.d(zza_5, "Animation delayed while View is not yet ready.");
            }
            return true;
        }
        zze cameraClamper = this.zzv;
        if (width != 0 && height != 0) {
            // The zzk span factor is recomputed only when the size differs from the one last
            // cached.
            if (!(cameraClamper.zzh && cameraClamper.zzi == width && cameraClamper.zzj == height)) {
                cameraClamper.zzh = true;
                cameraClamper.zzi = width;
                cameraClamper.zzj = height;
                cameraClamper.zzk = com.google.android.libraries.maps.ko.zzf.zza(false, width, height, cameraClamper.zza);
                cameraClamper.zza();
            }
        } else {
            cameraClamper.zzh = false;
            cameraClamper.zzl = Integer.MAX_VALUE;
        }
        // The pano's zoom limit zzl reaches the animation only when both the pano limits (zzb) and
        // the size (zzh) are known; otherwise no limit is passed.
        update = this.zzr.zza(this.zzq, this.zzy, (cameraClamper.zzb && cameraClamper.zzh) ? cameraClamper.zzl : Integer.MAX_VALUE, ((double) msSinceAnimationStart) * 0.001d);
        if (update != null && cameraClamper.zzb && cameraClamper.zzh) {
            // Keep zoom and tilt within the pano's limits
            float zoom = com.google.android.libraries.maps.ko.zzf.zza(update.zoom, 0.0f, cameraClamper.zzl);
            float tilt = update.tilt;
            // A limit of exactly 90 or -90 leaves that side unclamped.
            boolean clampTop = cameraClamper.zze < 90.0f;
            boolean clampBottom = cameraClamper.zzd > -90.0f;
            if (clampTop || clampBottom) {
                // halfSpan = 2^-zoom * 0.5 * zzk; e.g. zzk 90 at zoom 1 gives 22.5.
                float halfSpan = (float) ((Math.pow(2.0d, (double) (-zoom)) * 0.5d) * cameraClamper.zzk);
                // A tilt range narrower than the view centres the tilt: limits -30..10 with
                // halfSpan 22.5 give -10. Otherwise each edge is clamped: top 30 with tilt 20
                // gives 7.5.
                if (cameraClamper.zze - cameraClamper.zzd <= 2.0f * halfSpan) {
                    tilt = (cameraClamper.zzd + cameraClamper.zze) / 2.0f;
                } else if (clampTop && tilt + halfSpan > cameraClamper.zze) {
                    tilt = cameraClamper.zze - halfSpan;
                } else if (clampBottom && tilt - halfSpan < cameraClamper.zzd) {
                    tilt = cameraClamper.zzd + halfSpan;
                }
            }
            // A new camera is built only if clamping changed zoom or tilt; bearing is always kept.
            if (!(tilt == update.tilt && zoom == update.zoom)) {
                update = new StreetViewPanoramaCamera(zoom, tilt, update.bearing);
            }
        }
        if (zzn.zza(zza_5, 2)) {
            Log.v(zza_5, String.format("Camera update: %s => %s", new Object[]{this.zzq, update}));
        }
        // A null or unchanged camera publishes nothing and posts no listener call.
        if (!(update == null || zzp.zza(update, this.zzq))) {
            this.zzq = update;
            synchronized (this) {
                this.zzs = update;
            }
            this.zzu_2.zza("CAMERA_ANIMATION_ADVANCE");
            // zzx reads zzq when it runs, so several quick updates may produce one notification
            // showing the latest camera.
            this.zzb_4.postDelayed(this.zzx, 0);
        }
        // A finished animation is dropped even if this tick produced no camera change.
        if (this.zzr.zza()) {
            if (zzn.zza(zza_5, 4)) {
                Log.i(zza_5, String.format("Camera animation finished: %s", new Object[]{this.zzr}));
            }
            this.zzr = null;
            return false;
        }
        return true;
    }
}
