// Stand-in for the Aliyun short-video demo module (never published to a Maven registry). Only
// its flag is used: whether a publish was started from the editor flow.
package com.aliyun.svideo.editor.publish;

public final class PublishActivity {
    public static boolean clickedPublish;

    private PublishActivity() {
    }
}
