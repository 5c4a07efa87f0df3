/* Stand-in for the Tencent location SDK's TencentLocationListener, written from this app's calls; not the library's code. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** A fix (error is TencentLocation.ERROR_OK) or a failure with its reason. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
