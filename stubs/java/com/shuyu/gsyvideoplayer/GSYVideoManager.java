// Stand-in for GSYVideoPlayer (not served by any Maven registry): one video plays at a time; the
// manager knows that player and pauses, resumes or releases it for the screens' lifecycle.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class GSYVideoManager {
    private static GSYBaseVideoPlayer current;

    private GSYVideoManager() {
    }

    /** Used by the players: makes player the one playing, releasing the one before it. */
    public static synchronized void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static synchronized void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    /**
     * The seek argument is ignored in this stub; in GSYVideoPlayer it decides whether the resumed
     * video seeks back to the position it was paused at.
     */
    public static synchronized void onResume(boolean seek) {
        if (current != null) {
            current.onVideoResume();
        }
    }

    public static synchronized void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Closes the full-screen player shown in context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        return GSYBaseVideoPlayer.backFromFull(context);
    }
}
