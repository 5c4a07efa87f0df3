// Stand-in for the Tencent map SDK's LocationSource (see SupportMapFragment): what feeds the
// map's my-location dot.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
