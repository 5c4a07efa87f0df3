// Stand-in for the push-open hooks of the older SensorsData SDK package (sdk.aop.push); the served SDK
// has no push-click tracking, so these record nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }
}
