// Stand-in for the Android Image Cropper library (not served by any Maven registry). No crop
// screen exists: the result of a request made under CROP_IMAGE_ACTIVITY_REQUEST_CODE is read
// from the returned intent's data uri.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2030;

    private CropImage() {
    }

    /** The result carried by data, or null when there is no intent. */
    public static ActivityResult getActivityResult(Intent data) {
        // The library reads its result from an extra of the intent; this stub builds it from the
        // intent's data uri alone.
        return data == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
