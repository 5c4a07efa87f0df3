// Stand-in for the Tencent map SDK's MyLocationStyle (see maps/SupportMapFragment): how the
// my-location dot follows the fixes.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {

    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
