// Stand-in for the Aliyun player demo module (never published to a Maven registry): the control
// overlay of AliyunVodPlayerView - a title bar (back button, title) on top, a control bar with the
// screen-mode button at the bottom - and the play position it shows.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ControlView extends FrameLayout {
    public final ImageView mTitlebarBackBtn;
    public final TextView mTitlebarText;
    public final ImageView mScreenModeBtn;

    private final LinearLayout titleBar;
    private final LinearLayout controlBar;
    private int videoPosition;

    ControlView(Context context) {
        super(context);
        titleBar = new LinearLayout(context);
        mTitlebarBackBtn = new ImageView(context);
        mTitlebarBackBtn.setImageResource(android.R.drawable.ic_media_previous);
        mTitlebarText = new TextView(context);
        titleBar.addView(mTitlebarBackBtn);
        titleBar.addView(mTitlebarText);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controlBar = new LinearLayout(context);
        controlBar.setGravity(Gravity.END);
        mScreenModeBtn = new ImageView(context);
        mScreenModeBtn.setImageResource(android.R.drawable.ic_menu_crop);
        controlBar.addView(mScreenModeBtn);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setControlBarCanShow(boolean canShow) {
        controlBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    void setTitleBarCanShow(boolean canShow) {
        titleBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    /** Play position in milliseconds. */
    public int getVideoPosition() {
        return videoPosition;
    }

    void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }
}
