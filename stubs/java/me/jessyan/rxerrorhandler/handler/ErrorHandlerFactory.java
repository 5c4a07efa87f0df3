// Stands in for RxErrorHandler's ErrorHandlerFactory. The app configures no error listener of its own
// (its subscribers show their own toasts), so a handled error is logged.
package me.jessyan.rxerrorhandler.handler;

import android.util.Log;

public class ErrorHandlerFactory {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        // Logs only; the library's factory passes the error to its ResponseErrorListener.
        Log.w(TAG, "request failed", throwable);
    }
}
