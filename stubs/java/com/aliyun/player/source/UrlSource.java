// Stand-in for the Aliyun player SDK (not served by any Maven registry): a video given by URL
// (or local path) and its cover picture.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;
    private String coverPath;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
