// Stand-in for GSYVideoPlayer (not served by any Maven registry): which view the players render
// into - TEXTURE (a TextureView) or any other value (a SurfaceView).
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int TEXTURE = 0;

    private static volatile int renderType = TEXTURE;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
