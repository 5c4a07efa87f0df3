/*
 * Plays one video in landscape full screen, starting at a position handed in and reporting the
 * position back when the user leaves. onCreate configures the Aliyun player view and sets its
 * source and start point. onResume and onPause start and pause playback with the activity,
 * onBackPressed returns the position, and onDestroy stops and releases the player.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;

/**
 * Full-screen player of a recipe video, opened by the full-screen button of the inline player in
 * RecipeDetailActivity and RecipeThemeDetailActivity with the video ("VIDEO_URL") and the inline
 * player's position in ms ("CONDITION"). Playback continues from that position; leaving returns
 * the current position under "CONDITION" with result code 999, where the inline player resumes.
 */
public class VideoActivity extends ZBaseActivity {

    /**
     * Distinct from RESULT_OK, so the caller has to compare against this code to read the
     * position.
     */
    public static final int RESULT_POSITION = 999;

    private AliyunVodPlayerView mAliyunVodPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sensor landscape lets the device turn between the two landscape directions but never to
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_video);
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.mControlView.mTitlebarText.setVisibility(View.GONE);
        // Both the title bar's back button and the screen-mode button leave full screen.
        mAliyunVodPlayerView.mControlView.mTitlebarBackBtn.setOnClickListener(v -> onBackPressed());
        mAliyunVodPlayerView.mControlView.mScreenModeBtn.setOnClickListener(v -> onBackPressed());
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        // Loops the video and starts it as soon as the source is ready.
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> Logger.d(errorInfo.getCode() + errorInfo.getMsg()));

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(StringUtil.subVideoUrl(getIntent().getStringExtra("VIDEO_URL")));
        mAliyunVodPlayerView.setLocalSource(urlSource);
        // The seek comes after the source is set. With no CONDITION extra it seeks to 0, the
        // start.
        mAliyunVodPlayerView.seekTo(getIntent().getIntExtra("CONDITION", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAliyunVodPlayerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAliyunVodPlayerView.pause();
    }

    /**
     * Hands the play position back to the inline player.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Read from the control view at the moment of leaving, for example 42000 after 42 s of
        // play, and sent back under the same key it arrived with.
        data.putExtra("CONDITION", mAliyunVodPlayerView.mControlView.getVideoPosition());
        setResult(RESULT_POSITION, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping before destroying releases the player after the activity's own teardown has
        // run.
        mAliyunVodPlayerView.onStop();
        mAliyunVodPlayerView.onDestroy();
    }
}
