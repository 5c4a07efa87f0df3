// Stand-in for the Aliyun short-video demo module (never published to a Maven registry): holds
// the class name of the screen the video editor opens when editing is done. No editor exists
// here (see EditorMediaActivity), so the name is only kept.
package com.aliyun.svideo.base;

public final class AliyunSvideoActionConfig {
    private static final AliyunSvideoActionConfig INSTANCE = new AliyunSvideoActionConfig();

    private volatile String editFinishActivity;

    private AliyunSvideoActionConfig() {
    }

    public static AliyunSvideoActionConfig getInstance() {
        return INSTANCE;
    }

    public void registerEditFinishActivity(String className) {
        editFinishActivity = className;
    }
}
