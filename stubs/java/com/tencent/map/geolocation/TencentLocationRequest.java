// Stand-in for the Tencent location SDK's TencentLocationRequest (see TencentLocationManager):
// the interval between updates and whether GPS may be used.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10_000L;
    private boolean allowGps = true;
    private int requestLevel = REQUEST_LEVEL_GEO;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        allowGps = allow;
        return this;
    }

    /** GPS before the network fix: GPS is then allowed (the manager takes GPS whenever it is allowed and on). */
    public TencentLocationRequest setGpsFirst(boolean first) {
        if (first) allowGps = true;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGps;
    }

    /**
     * The level is only stored, and TencentLocationManager here never reads it, while in the SDK
     * it sets how much address detail a fix carries.
     */
    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
