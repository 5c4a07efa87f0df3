// Stand-in for the constants of the Aliyun short-video demo module as this app's build of it
// held them (never published to a Maven registry). BASE_URL_WITHOUT_API is the app's H5 base: the
// backend origin from the "cheftalk.server" system property (set by the local backend stand-in),
// with a trailing slash.
package com.aliyun.svideo.base;

public final class CONST {
    /** Intent extra holding the id of the draft a publish screen opens. */
    public static final String DRAFT_Id = "DRAFT_Id";

    public static final String BASE_URL_WITHOUT_API = System.getProperty("cheftalk.server", "https://server.example") + "/";

    private CONST() {
    }
}
