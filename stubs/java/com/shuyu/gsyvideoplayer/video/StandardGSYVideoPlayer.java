// Stand-in for GSYVideoPlayer (not served by any Maven registry): the standard player. With no
// layout of its own (getLayoutId() 0) it builds the standard controls in code: a render area, a
// cover (thumb) area, a title, a back and a full-screen button. Subclasses name their layout.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        if (getLayoutId() == 0) {
            FrameLayout surface = new FrameLayout(context);
            addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mTextureViewContainer = surface;

            FrameLayout thumb = new FrameLayout(context);
            addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mThumbImageViewLayout = thumb;

            LinearLayout top = new LinearLayout(context);
            ImageView back = new ImageView(context);
            back.setImageResource(android.R.drawable.ic_media_previous);
            top.addView(back);
            TextView title = new TextView(context);
            top.addView(title);
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            mBackButton = back;
            mTitleTextView = title;

            ImageView fullscreen = new ImageView(context);
            fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
            addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            mFullscreenButton = fullscreen;
        }
        super.init(context);
    }
}
