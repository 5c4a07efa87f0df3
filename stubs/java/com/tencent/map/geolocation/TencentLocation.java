/* Stand-in for the Tencent location SDK's TencentLocation (the SDK loads a dex component at run time, which a JVM host cannot), written from this app's calls; not the library's code. */
package com.tencent.map.geolocation;

/** One position fix, as the listeners get it. */
public interface TencentLocation {

    /** The error code of a good fix. */
    int ERROR_OK = 0;

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getBearing();

    long getTime();
}
