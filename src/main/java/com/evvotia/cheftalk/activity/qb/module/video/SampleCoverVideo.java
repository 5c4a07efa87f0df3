/*
 * Adds no behaviour to StandardGSYVideoPlayer: each of its three constructors passes its arguments
 * straight to the player's matching one. The AttributeSet form is the one layout inflation uses.
 */
package com.evvotia.cheftalk.activity.qb.module.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of a full-screen video page (qb_item_page_video) and of a post's video
 * (qb_activity_post_detail_item3). It keeps the standard player's controls: cover area, title,
 * back and full-screen buttons.
 * The (Context, Boolean) constructor makes the full-screen copy.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
