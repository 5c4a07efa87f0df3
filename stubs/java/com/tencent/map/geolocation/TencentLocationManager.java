/*
 * Stand-in for the Tencent location SDK's TencentLocationManager, written from this app's calls; not
 * the library's code. The SDK itself loads a dex component and native code at run time, which a JVM
 * host cannot; this one asks the platform's LocationManager instead (network fixes, GPS ones too when
 * the request allows them).
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {

    /** Codes requestLocationUpdates / requestSingleFreshLocation return: started, or no permission. */
    private static final int STARTED = 0;
    private static final int NO_PERMISSION = 1;

    private static TencentLocationManager instance;

    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> running = new HashMap<>();

    private TencentLocationManager(Context context) {
        system = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /** The best last fix now if there is one, else the next fix; once. */
    public final int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
                                                Looper looper) {
        Location last = lastKnown(request);
        if (last != null) {
            new Handler(looper).post(() -> listener.onLocationChanged(new Fix(last), TencentLocation.ERROR_OK, "OK"));
            return STARTED;
        }
        return start(request, listener, looper, true);
    }

    public final int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /** Every fix until removeUpdates. */
    public final int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener,
                                            Looper looper) {
        return start(request, listener, looper, false);
    }

    public final void removeUpdates(TencentLocationListener listener) {
        LocationListener platform;
        synchronized (running) {
            platform = running.remove(listener);
        }
        if (platform != null) {
            system.removeUpdates(platform);
        }
    }

    private int start(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean once) {
        removeUpdates(listener);
        LocationListener platform = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (once) {
                    removeUpdates(listener);
                }
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            }
        };
        try {
            for (String provider : providers(request)) {
                system.requestLocationUpdates(provider, request.interval, 0f, platform, looper);
            }
        } catch (SecurityException e) {
            system.removeUpdates(platform);
            return NO_PERMISSION;
        }
        synchronized (running) {
            running.put(listener, platform);
        }
        return STARTED;
    }

    private Location lastKnown(TencentLocationRequest request) {
        Location best = null;
        try {
            for (String provider : providers(request)) {
                Location l = system.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private List<String> providers(TencentLocationRequest request) {
        List<String> providers = new ArrayList<>();
        for (String p : system.getProviders(true)) {
            if (LocationManager.NETWORK_PROVIDER.equals(p) || request.allowGps && LocationManager.GPS_PROVIDER.equals(p)) {
                providers.add(p);
            }
        }
        return providers;
    }

    /** A platform fix seen as a TencentLocation. */
    private static final class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public float getBearing() {
            return location.getBearing();
        }

        @Override
        public long getTime() {
            return location.getTime();
        }
    }
}
