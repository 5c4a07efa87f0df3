// Stand-in for the JShare SDK (not served by any Maven registry). share() sends nothing anywhere:
// it hands the share parameters back to the listener and reports onComplete on the main thread.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class JShareInterface {
    /** The action number reported to PlatActionListener for a share. */
    private static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JShareInterface() {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        HashMap<String, Object> data = params.toMap();
        data.put("platform", platformName);
        // This always calls onComplete, while the SDK also calls onError or onCancel for failed or
        // cancelled shares.
        MAIN.post(() -> listener.onComplete(platform, ACTION_SHARE, data));
    }
}
