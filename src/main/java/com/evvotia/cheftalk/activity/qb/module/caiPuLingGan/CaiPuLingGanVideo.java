/*
 * Extends GSYVideoPlayer's standard player with its own layout, a cover image, a back button shown
 * only in fullscreen, and a fullscreen button. Going fullscreen makes the base player build a
 * second instance, and cloneParams copies fields into it. The startWindowFullscreen override then
 * loads the stored cover URL into that copy. The thumbnail layer can only be made visible through
 * setViewShowState, and the surface callbacks hide it directly.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;

@NBSInstrumented
public class CaiPuLingGanVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;

    /**
     * Kept so that the fullscreen copy, which has its own ImageView, can load the same cover.
     */
    String mCoverOriginUrl;

    ImageView back;

    ImageView full;

    public CaiPuLingGanVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CaiPuLingGanVideo(Context context) {
        super(context);
    }

    public CaiPuLingGanVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qb_cai_pu_ling_gan_video;
    }

    @Override
    protected void init(Context context) {

        // The views looked up below belong to the layout that the base init sets up, so this call
        // must come first.
        super.init(context);
        mCoverImage = this.findViewById(R.id.thumbImage);
        back = this.findViewById(R.id.back);
        full = this.findViewById(R.id.fullscreen);
        // Enters fullscreen with both the action-bar and status-bar flags set to true; the other
        // calls only report the click to the analytics libraries.
        full.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            startWindowFullscreen(context, true, true);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Back button visibility is decided once here, from whether the current player is in
        // fullscreen.
        if (getCurrentPlayer().isIfCurrentIsFullscreen()) {
            back.setVisibility(VISIBLE);
        } else {
            back.setVisibility(GONE);
        }

        // The thumbnail is shown only for the three listed player states; in any other state it is
        // left as it is.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0
                || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    public void loadCoverImage(String url) {

        this.mCoverOriginUrl = url;
        // If the cover view is missing, only the URL is stored.
        if (mCoverImage != null) {
            DataBindingAttributeKt.setImageUri(mCoverImage,url);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // 切换至 正常 与 全屏
        GSYBaseVideoPlayer baseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);

        // This cast assumes the base player builds the fullscreen copy as this class.
        CaiPuLingGanVideo video = (CaiPuLingGanVideo) baseVideoPlayer;

        // 设置封面
        if (mCoverOriginUrl != null) {
            video.loadCoverImage(mCoverOriginUrl);
        }

        return baseVideoPlayer;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);

        CaiPuLingGanVideo sf = (CaiPuLingGanVideo) from;
        CaiPuLingGanVideo st = (CaiPuLingGanVideo) to;

        st.mShowFullAnimation = sf.mShowFullAnimation;
        // The copy reuses the source's back view reference instead of keeping its own.
        st.back = sf.back;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);

        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // Visibility is set directly here because setViewShowState would drop any request that
            // does not show the thumbnail.
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {

        // 缩略图只允许在这里被设为可见，其他状态不处理
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        }

        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);

        // With TEXTURE rendering the thumbnail is not hidden here; that is left to
        // onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE &&
                mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }
}
