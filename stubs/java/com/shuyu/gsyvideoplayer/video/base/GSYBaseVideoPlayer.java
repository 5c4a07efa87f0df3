// Stand-in for GSYVideoPlayer (not served by any Maven registry): the base of its players. A
// FrameLayout that holds the URL, title and play state and decodes nothing. It inflates
// getLayoutId() into itself in init() and then looks up, by id name, the views it drives:
// "thumb" (cover area), "back", "fullscreen", "title" and "surface_container" (where the render
// view goes; the player itself when absent) - each optional. startPlayLogic() makes this the one
// playing player and adds a TextureView (render type TEXTURE) or SurfaceView whose callbacks reach
// onSurfaceAvailable / onSurfaceUpdated; no frame is ever drawn, so the cover stays.
// startWindowFullscreen() puts a copy of the same class (made through its public
// (Context, Boolean) constructor, filled by cloneParams) over the activity's content;
// GSYVideoManager.backFromWindowFull() takes it away again.
// mCurrentState: -1 not set up, 0 normal, 2 playing, 5 paused, 7 error (no URL).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * Keeps a player's URL, title and play state, adds and removes a render view, and hands the state
 * between the inline player and its full-screen copy. Unlike the library's player, it prepares,
 * starts and pauses no decoder, so each state change is only a field update and the render view
 * never shows a frame.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private static final int STATE_NONE = -1;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_ERROR = 7;

    protected int mCurrentState = STATE_NONE;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation;
    protected View mThumbImageViewLayout;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTextureViewContainer;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean looping;
    private String playTag = "";
    private int playPosition;
    private GSYVideoProgressListener progressListener;

    /** The full-screen copy while it is shown. */
    private GSYBaseVideoPlayer fullPlayer;
    /** In a full-screen copy: the player it was opened from. */
    private GSYBaseVideoPlayer smallPlayer;
    private View renderView;
    private Surface textureSurface;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = find("thumb");
        }
        if (mBackButton == null) {
            mBackButton = find("back");
        }
        if (mFullscreenButton == null) {
            mFullscreenButton = find("fullscreen");
        }
        if (mTitleTextView == null && find("title") instanceof TextView) {
            mTitleTextView = (TextView) find("title");
        }
        if (mTextureViewContainer == null) {
            View container = find("surface_container");
            mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    exitFullscreen();
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    exitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    /** Used by GSYVideoOptionBuilder.build. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        mCurrentState = STATE_NORMAL;
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Never called back: nothing plays, so there is no progress. */
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The full-screen copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            mCurrentState = STATE_ERROR;
            setViewShowState(mThumbImageViewLayout, VISIBLE);
            return;
        }
        GSYVideoManager.setCurrentPlayer(this);
        addRenderView();
        // The state goes straight to playing here. The library's player first enters a preparing
        // state and reaches playing only after its decoder reports that the media is prepared.
        mCurrentState = STATE_PLAYING;
    }

    /** Used by GSYVideoManager.onPause. */
    public void onVideoPause() {
        // Only the state changes here. The library's onVideoPause also pauses the decoder and
        // keeps the current position to resume from.
        if (mCurrentState == STATE_PLAYING) {
            mCurrentState = STATE_PAUSE;
        }
    }

    /** Used by GSYVideoManager.onResume. */
    public void onVideoResume() {
        // Only the state flips back to playing here; the library's onVideoResume restarts the
        // decoder from the kept position.
        if (mCurrentState == STATE_PAUSE) {
            mCurrentState = STATE_PLAYING;
        }
    }

    /** Used by GSYVideoManager: stops playing and shows the cover again. */
    public void release() {
        removeRenderView();
        if (mCurrentState != STATE_NONE) {
            mCurrentState = STATE_NORMAL;
        }
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    /** The render surface exists; a decoder would draw into it (there is none). */
    public void onSurfaceAvailable(Surface surface) {
    }

    /** A frame reached the render surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return this;
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context, Boolean) constructor", e);
        }
        full.setId(View.generateViewId());
        cloneParams(this, full);
        full.smallPlayer = this;
        fullPlayer = full;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only statusBar is honoured here and actionBar goes unused, whereas the library also
        // hides the activity's support action bar when actionBar is true.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int state = mCurrentState;
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            GSYVideoManager.setCurrentPlayer(full);
            full.addRenderView();
            full.mCurrentState = state;
        }
        return full;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.url = from.url;
        to.title = from.title;
        to.cacheWithPlay = from.cacheWithPlay;
        to.looping = from.looping;
        to.playTag = from.playTag;
        to.playPosition = from.playPosition;
        to.progressListener = from.progressListener;
        to.mCurrentState = from.mCurrentState;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.title);
        }
    }

    /** Used by GSYVideoManager.backFromWindowFull. */
    public static boolean backFromFull(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).mIfCurrentIsFullscreen) {
                ((GSYBaseVideoPlayer) child).exitFullscreen();
                return true;
            }
        }
        return false;
    }

    /** Called on the full-screen copy: removes it and hands its state back to the inline player. */
    private void exitFullscreen() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYBaseVideoPlayer small = smallPlayer;
        if (small == null) {
            release();
            return;
        }
        small.fullPlayer = null;
        int state = mCurrentState;
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            GSYVideoManager.setCurrentPlayer(small);
            small.addRenderView();
        } else {
            release();
        }
        small.mCurrentState = state;
    }

    private void addRenderView() {
        removeRenderView();
        if (GSYVideoType.getRenderType() == GSYVideoType.TEXTURE) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    textureSurface = new Surface(texture);
                    onSurfaceAvailable(textureSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    if (textureSurface != null) {
                        textureSurface.release();
                        textureSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                    if (textureSurface != null) {
                        onSurfaceUpdated(textureSurface);
                    }
                }
            });
            renderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    onSurfaceAvailable(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
            renderView = surfaceView;
        }
        mTextureViewContainer.addView(renderView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeRenderView() {
        if (renderView != null && renderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        renderView = null;
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
