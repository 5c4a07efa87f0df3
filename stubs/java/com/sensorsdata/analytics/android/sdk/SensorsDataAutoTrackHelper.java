// Stands in for the click hook of the older SensorsData SDK package (sdk.SensorsDataAutoTrackHelper);
// the served SDK keeps it in autotrack.aop, so the call is handed on there.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
