// Stand-in for the Aliyun player demo module (never published to a Maven registry): the VOD id
// the demo plays by credential. The app sets none.
package com.aliyun.vodplayerview.constants;

public final class PlayParameter {
    public static String PLAY_PARAM_VID = "";

    private PlayParameter() {
    }
}
