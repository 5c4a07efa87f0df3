// Stand-in for the Aliyun short-video demo module (never published to a Maven registry): the VOD
// upload credentials the backend returns, passed on to AliyunVodCompose.uploadVideoWithVod.
package com.aliyun.svideo.editor.publish;

public class UploadVideoResponse {
    private String videoId;
    private String uploadAddress;
    private String uploadAuth;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }
}
