/*
 * A single eagerly created instance, reached through getInstance, carries the mutable tencent
 * field. setFileProper is static and reads the stored user id each time it runs.
 */
package com.evvotia.cheftalk.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.tauth.Tencent;

/**
 * Holds SDK handles the app shares and ties the logged-in user to analytics.
 */
public class InitUtils {

    private static final InitUtils INSTANCE = new InitUtils();

    /**
     * The QQ SDK instance used for QQ and Qzone sharing. Set by the QQ set-up in
     * Application.initSdk; null until then.
     */
    public Tencent tencent;

    public static InitUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Called after a user is saved at login: analytics events from now on belong to this user id.
     */
    public static void setFileProper() {
        String userId = ZPreference.getUserId();
        // Without a stored user id, the analytics login is skipped.
        if (!StringUtil.isEmpty(userId)) {
            SensorsDataAPI.sharedInstance().login(userId);
        }
    }
}
