/*
 * with only creates a Builder; nothing appears until the Builder's show() runs, and show() may
 * still skip a guide that has already been shown.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview;

import android.app.Activity;

import com.evvotia.cheftalk.activity.qb.util.guideview.core.Builder;

/**
 * Entry point of the newbie guide: a sequence of full-screen pages laid over an activity, each
 * darkening the screen except around its highlighted views.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
