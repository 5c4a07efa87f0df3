/*
 * Receives the Bitmap once an image load reports it is ready.
 */
package com.evvotia.cheftalk.callback;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    public void onResourceReady(Bitmap bitmap);
}
