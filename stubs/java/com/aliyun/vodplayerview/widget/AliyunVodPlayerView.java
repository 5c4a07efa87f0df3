// Stand-in for the Aliyun player demo module and its player SDK (never published to a Maven
// registry). A FrameLayout that holds the source, shows its cover picture under the control
// overlay and keeps the play state; it decodes nothing, so the position only moves by seekTo.
// States (getPlayerState): 0 idle, 2 prepared, 3 started, 4 paused, 5 stopped, 7 error.
// A source with an empty URI, or a VidAuth source (there is no VOD service to resolve it),
// reports an error to the OnErrorListener.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_ERROR = 7;

    private static final int ERROR_EMPTY_SOURCE = 1;
    private static final int ERROR_NO_VOD_SERVICE = 2;

    public enum Theme {
        Orange
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean isVertical, AliyunScreenMode currentMode);
    }

    public ControlView mControlView;

    private final ImageView coverView;
    private UrlSource source;
    private int state = STATE_IDLE;
    private boolean autoPlay;
    private boolean circlePlay;
    private Theme theme;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private IPlayer.OnErrorListener onErrorListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private OnOrientationChangeListener orientationChangeListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView.mScreenModeBtn.setOnClickListener(v -> changeScreenMode(
                screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small, false));
    }

    /** Plays a URL or local file. */
    public void setLocalSource(UrlSource urlSource) {
        source = urlSource;
        mControlView.setVideoPosition(0);
        String cover = urlSource == null ? null : urlSource.getCoverPath();
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(coverView);
        } else {
            coverView.setImageDrawable(null);
        }
        if (urlSource == null || TextUtils.isEmpty(urlSource.getUri())) {
            fail(ERROR_EMPTY_SOURCE, "empty source");
            return;
        }
        state = STATE_PREPARED;
        if (autoPlay) {
            start();
        }
    }

    public void setVideoUrl(UrlSource urlSource) {
        setLocalSource(urlSource);
    }

    public void setAuthInfo(VidAuth vidAuth) {
        if (vidAuth != null) {
            source = null;
            fail(ERROR_NO_VOD_SERVICE, "no VOD service to resolve the video id");
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /** There is no stream to cache; the settings are accepted and unused. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    /**
     * The mode is only stored and never read here, since nothing is rendered. The player applies
     * it to the scaling of the video picture.
     */
    public void setVideoScalingMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setTitleBarCanShow(boolean canShow) {
        mControlView.setTitleBarCanShow(canShow);
    }

    /**
     * This only records the mode and tells the orientation listener. isReverse is ignored and
     * nothing is rotated or resized, whereas the demo's player view turns the activity's
     * orientation and enlarges itself for full screen.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        screenMode = mode;
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(mode == AliyunScreenMode.Small, mode);
        }
    }

    public void start() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_STOPPED) {
            state = STATE_STARTED;
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            state = STATE_PAUSED;
        }
    }

    public void onStop() {
        if (state == STATE_STARTED || state == STATE_PAUSED) {
            state = STATE_STOPPED;
        }
    }

    public void onDestroy() {
        state = STATE_IDLE;
        source = null;
        onErrorListener = null;
        onTimeExpiredErrorListener = null;
        orientationChangeListener = null;
    }

    /** Moves the play position to ms milliseconds. */
    public void seekTo(int ms) {
        if (source != null) {
            mControlView.setVideoPosition(Math.max(0, ms));
        }
    }

    public int getPlayerState() {
        return state;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Credentials never expire here (there are none), so this listener is never called. */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        onTimeExpiredErrorListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    private void fail(int code, String msg) {
        state = STATE_ERROR;
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(code, msg));
        }
    }
}
