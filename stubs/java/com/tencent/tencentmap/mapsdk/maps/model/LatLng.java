// Stand-in for the Tencent map SDK's LatLng (see maps/SupportMapFragment).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
