/*
 * Video player view that keeps the standard player's behaviour but swaps in a custom layout
 * resource. Its constructors pass their arguments straight to the base player.
 */
package com.evvotia.cheftalk.activity.qbOther.postDetail;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvotia.cheftalk.R;

public class PostDetailVideo extends StandardGSYVideoPlayer {
    
    /**
     * fullFlag is forwarded to the base player unchanged.
     */
    public PostDetailVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    
    public PostDetailVideo(Context context) {
        super(context);
    }
    
    public PostDetailVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    // 对应的布局
    @Override
    public int getLayoutId() {
        return R.layout.post_detail_video;
    }
}
