/* Stand-in for the Tencent location SDK's TencentLocationRequest, written from this app's calls; not the library's code. */
package com.tencent.map.geolocation;

/** What a location request asks for: how often, how much detail, whether GPS may be used. */
public final class TencentLocationRequest {

    /** Detail up to the administrative area (province, city, district). */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    long interval = 10_000;
    int requestLevel = REQUEST_LEVEL_ADMIN_AREA;
    boolean allowGps;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public final TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public final TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public final TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }
}
