/*
 * Holds a videoId with the uploadAddress and uploadAuth strings for the upload, all read-only.
 */
package com.evvotia.cheftalk.resp;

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
