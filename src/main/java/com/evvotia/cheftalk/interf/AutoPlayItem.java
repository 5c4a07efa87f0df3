/*
 * Lets a list item start and stop its own playback and expose the view used for visibility checks.
 */
package com.evvotia.cheftalk.interf;

import android.view.View;

public interface AutoPlayItem {
    /**
     * 设置播放
     */
    void setActive();

    /**
     * 停止播放
     */
    void deactivate();

    /**
     * 播放器上一级view，主要是检测是否在view可视范围
     * 如果是外层，view为宫格的item view，如果是内层，view为视频控件view
     *
     * @return
     */
    View getAutoplayView();
}
