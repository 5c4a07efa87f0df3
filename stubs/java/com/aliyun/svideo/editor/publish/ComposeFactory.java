// Stand-in for the Aliyun short-video demo module (never published to a Maven registry): makes
// VOD upload clients.
package com.aliyun.svideo.editor.publish;

import com.aliyun.qupai.editor.impl.AliyunVodCompose;

public final class ComposeFactory {
    public static final ComposeFactory INSTANCE = new ComposeFactory();

    private ComposeFactory() {
    }

    public AliyunVodCompose getAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
