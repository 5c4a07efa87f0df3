// Stand-in for the Tencent map SDK's TencentMap (see SupportMapFragment): keeps the camera
// position, moves it on animateCamera and tells the camera listener, as the map would when the
// move ends; with my-location on it takes its fixes from the LocationSource.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

public class TencentMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    /** Where a map opens before anything moves it (the SDK's default centre, Beijing). */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.908823, 116.397470);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(DEFAULT_TARGET, 10f);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** Moves the camera; the listener hears of the move now and of its end on the main looper. */
    public void animateCamera(CameraUpdate update) {
        // The camera jumps to the target at once, keeps its zoom and reports onCameraChange only
        // once, whereas the SDK's map animates the move and reports along the way.
        cameraPosition = new CameraPosition(update.target, cameraPosition.zoom);
        final CameraPosition moved = cameraPosition;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(moved);
            handler.post(() -> {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinished(moved);
                }
            });
        }
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(location -> myLocation = location);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning it on activates the location source, whose fixes become the my-location dot. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** The last fix the location source gave, or null. */
    public Location getMyLocation() {
        return myLocation;
    }
}
