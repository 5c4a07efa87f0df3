// Stand-in for the Aliyun short-video SDK (not served by any Maven registry): makes VOD upload
// clients.
package com.aliyun.svideosdk.editor.impl;

public final class AliyunComposeFactory {
    private AliyunComposeFactory() {
    }

    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
