// Stand-in for the JPush SDK (not served by any Maven registry). Nothing registers with a push
// server: the alias and badge number are only logged, and there is no registration id.
// The ACTION_* and EXTRA_* names are the ones a push broadcast carries, so a test can deliver a
// push to the app's receiver by sending such a broadcast itself.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** The custom JSON payload of a push. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /**
     * No alias result is ever delivered here, where the SDK reports one to a JPushMessageReceiver
     * after its server call.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias #" + sequence + ": " + alias);
    }

    public static void setBadgeNumber(Context context, int number) {
        Log.d(TAG, "setBadgeNumber: " + number);
    }

    /** Empty: the device is never registered with a push server. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.d(TAG, "notification opened: " + msgId + " (sdk " + whichPushSDK + ")");
    }
}
