// Stand-in for the Aliyun short-video demo module (never published to a Maven registry): the
// settings a recording session is opened with.
package com.aliyun.svideo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AlivcRecordInputParam {
    private int resolutionMode;
    private int ratioMode;
    private int maxDuration;
    private int minDuration;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;

    public static class Builder {
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        /** In milliseconds. */
        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        /** In milliseconds. */
        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
