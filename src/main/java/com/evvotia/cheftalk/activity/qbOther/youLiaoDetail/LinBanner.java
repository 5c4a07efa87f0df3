/*
 * Extends Banner without adding state or behaviour. Each constructor forwards to Banner's
 * constructor with the same parameters, and the two-argument one is what layout inflation calls.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.content.Context;
import android.util.AttributeSet;

import com.qfxl.view.banner.Banner;

/**
 * The "popular dishes" banner of the product detail: a Banner filled through autoReady like the
 * header banner, declared in layouts by this name.
 */
public class LinBanner extends Banner {

    public LinBanner(Context context) {
        super(context);
    }

    public LinBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
