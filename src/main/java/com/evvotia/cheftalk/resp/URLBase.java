/*
 * Wraps a single url string, read-only and null until set.
 */
package com.evvotia.cheftalk.resp;

public class URLBase {

    private String url;

    public String getUrl() {
        return url;
    }
}
