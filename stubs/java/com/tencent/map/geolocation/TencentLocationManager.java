// Stand-in for the Tencent location SDK's TencentLocationManager (the served SDK locates with
// native code and its class files are not loadable off the device). It takes its fixes from the
// system LocationManager: the last known fix at once, then each new one, delivered on the looper
// given. Without the location permission a request is refused (code 1) and nothing is delivered.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {

    /** requestLocationUpdates / requestSingleFreshLocation: started. */
    private static final int OK = 0;
    /** The app may not read the location. */
    private static final int NO_PERMISSION = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> active = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        this.system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The user's consent to the SDK's privacy terms; this stand-in sends nothing to Tencent, so it has nothing to hold back. */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return start(request, listener, looper, false);
    }

    /**
     * A single request here can be answered by the system's last known fix, however old, because
     * start posts that fix first and the relay drops the listener after one delivery; the SDK's
     * single request waits for a fresh fix.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return start(request, listener, looper, true);
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        LocationListener relay = active.remove(listener);
        if (relay != null) {
            system.removeUpdates(relay);
        }
    }

    private synchronized int start(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean once) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return NO_PERMISSION;
        }
        removeUpdates(listener);
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                synchronized (TencentLocationManager.this) {
                    if (active.get(listener) != this) {
                        return;
                    }
                    if (once) {
                        removeUpdates(listener);
                    }
                }
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusUpdate(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        active.put(listener, relay);
        String provider = request.isAllowGPS() && system.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        system.requestLocationUpdates(provider, request.getInterval(), 0f, relay, handler.getLooper());
        Location last = lastKnown();
        if (last != null) {
            handler.post(() -> relay.onLocationChanged(last));
        }
        return OK;
    }

    private Location lastKnown() {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location l = system.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** A system fix as a TencentLocation. */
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
