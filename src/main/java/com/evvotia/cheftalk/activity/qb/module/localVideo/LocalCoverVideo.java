/*
 * Adds nothing to StandardGSYVideoPlayer; each constructor only forwards to the matching parent
 * constructor.
 */
package com.evvotia.cheftalk.activity.qb.module.localVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of PlayLocalVideoActivity, which plays a picked local file (file:// URL) or a remote
 * one. It keeps the standard player's controls: cover area, title, back and full-screen buttons.
 * The (Context, Boolean) constructor makes the full-screen copy.
 */
public class LocalCoverVideo extends StandardGSYVideoPlayer {

    public LocalCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LocalCoverVideo(Context context) {
        super(context);
    }

    /**
     * Used when the player is inflated from a layout XML.
     */
    public LocalCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
