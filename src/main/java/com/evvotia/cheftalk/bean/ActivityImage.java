/*
 * Two read-only image strings; with no setters or constructor, only reflection-based parsing can
 * fill them.
 */
package com.evvotia.cheftalk.bean;

public class ActivityImage {

    private String image;
    private String defaultImage;

    public String getImage() {
        return image;
    }

    public String getDefaultImage() {
        return defaultImage;
    }
}
