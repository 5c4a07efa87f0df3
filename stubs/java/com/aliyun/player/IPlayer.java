// Stand-in for the Aliyun player SDK (not served by any Maven registry): the player's option
// and listener types used by AliyunVodPlayerView.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

public interface IPlayer {
    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
