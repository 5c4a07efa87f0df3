// Stand-in for the QQ open SDK (not served by any Maven registry). No QQ app is asked and nothing
// leaves the machine: each share hands its parameters (as a JSONObject) to the listener's
// onComplete on the main thread. onActivityResultData answers only for the share request code,
// which nothing here starts, and reports complete on RESULT_OK and cancel otherwise.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {
    private static final int REQUEST_SHARE = 10103;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The activity is never used here, whereas the QQ SDK opens QQ or its web page from it.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(params, listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(toJson(data == null ? null : data.getExtras()));
        } else {
            listener.onCancel();
        }
        return true;
    }

    private void complete(Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject response = toJson(params);
        try {
            response.put("appId", appId);
        } catch (org.json.JSONException ignored) {
            // a String value under a String key is always accepted
        }
        MAIN.post(() -> listener.onComplete(response));
    }

    private static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (org.json.JSONException ignored) {
                    // wrap() only returns values JSONObject accepts
                }
            }
        }
        return json;
    }
}
