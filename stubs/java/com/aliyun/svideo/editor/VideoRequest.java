// Stand-in for the Aliyun short-video demo module as this app's build of it held it (never
// published to a Maven registry): the body of a request for VOD upload credentials.
package com.aliyun.svideo.editor;

public class VideoRequest {
    private String title;
    private String fileName;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
