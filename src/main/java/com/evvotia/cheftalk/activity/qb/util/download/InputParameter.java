/*
 * Immutable description of one download, built only through Builder. The three strings are fixed
 * in the Builder's constructor, and only the callback thread can be set afterwards. DownloadUtil
 * reads it when building the request and again for every listener call.
 */
package com.evvotia.cheftalk.activity.qb.util.download;

/**
 * What DownloadUtil fetches: relativeUrl resolved against baseUrl (an absolute relativeUrl wins),
 * saved to loadedFilePath; with callbackOnUiThread the listener is called on the main thread.
 */
public class InputParameter {

    private final String baseUrl;
    private final String relativeUrl;
    private final String loadedFilePath;
    private final boolean callbackOnUiThread;

    private InputParameter(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.relativeUrl = builder.relativeUrl;
        this.loadedFilePath = builder.loadedFilePath;
        this.callbackOnUiThread = builder.callbackOnUiThread;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public String getLoadedFilePath() {
        return loadedFilePath;
    }

    public boolean isCallbackOnUiThread() {
        return callbackOnUiThread;
    }

    public static class Builder {
        private final String baseUrl;
        private final String relativeUrl;
        private final String loadedFilePath;
        /**
         * Defaults to false, so unless it is set, listener calls run on DownloadUtil's worker
         * thread.
         */
        private boolean callbackOnUiThread;

        /**
         * Nothing is checked here; baseUrl is first validated when DownloadUtil hands it to
         * Retrofit.
         */
        public Builder(String baseUrl, String relativeUrl, String loadedFilePath) {
            this.baseUrl = baseUrl;
            this.relativeUrl = relativeUrl;
            this.loadedFilePath = loadedFilePath;
        }

        public Builder setCallbackOnUiThread(boolean callbackOnUiThread) {
            this.callbackOnUiThread = callbackOnUiThread;
            return this;
        }

        public InputParameter build() {
            return new InputParameter(this);
        }
    }
}
