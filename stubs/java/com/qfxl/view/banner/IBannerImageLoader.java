/* Stand-in for qfxl Banner's IBannerImageLoader, written from this app's calls; not the library's code. */
package com.qfxl.view.banner;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner item into the page's ImageView. */
public interface IBannerImageLoader {

    /** Shows {@code path} (an item of the list given to Banner.autoReady) in {@code imageView}. */
    void displayImage(Context context, ImageView imageView, Object path);

    /** The ImageView of a page; null lets the banner make a centre-cropped one. */
    default ImageView createImageViewView(Context context) {
        return null;
    }
}
