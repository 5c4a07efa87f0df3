/*
 * Robolectric shadow for Toast whose makeText accepts null text: it passes an empty string to
 * ShadowToast instead, so a toast created first and given its text later is still made and
 * recorded.
 */
package com.evvotia.cheftalk;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Toast.makeText as a device takes it: the text may be null and set afterwards (ZToast makes its
 * toast with null text, then calls setText). Robolectric's own shadow reads the text at once and
 * would drop every ZToast message.
 */
@Implements(Toast.class)
public class NullTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
