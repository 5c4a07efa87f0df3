/*
 * Holds a video id string; it does not extend BaseRequest, so none of the base request fields come
 * with it.
 */
package com.evvotia.cheftalk.request;

public class VideoIdRequest {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public VideoIdRequest(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
