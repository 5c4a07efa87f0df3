package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.activity.qb.module.localVideo.PlayLocalVideoActivity;

/**
 * Plays the video of a product being published (PublishVideoProductActivity.onClickPlay, extra
 * "VIDEO_URL": the local file, or a draft's remote URL). That is the screen PlayLocalVideoActivity
 * already is: it takes the same extra and plays both kinds of address.
 */
public class PlayVideoActivity extends PlayLocalVideoActivity {
}
