// Stand-in for the Aliyun short-video demo module (never published to a Maven registry): the
// settings the importer/editor is opened with.
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AlivcEditInputParam {
    private VideoDisplayMode scaleMode;
    private VideoQuality videoQuality;
    private int resolutionMode;
    private int ratio;
    private boolean hasTailAnimation;
    private VideoCodecs videoCodec;

    public static class Builder {
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public AlivcEditInputParam build() {
            return param;
        }
    }
}
