/*
 * Mutable upload state of one picked image; fields start at null, 0 and false. The boolean
 * accessors read and write the same public fields that callers may also set directly, so both ways
 * always see one value.
 */
package com.evvotia.cheftalk.bean;

import android.net.Uri;

/**
 * An image picked for upload: the local uri, the uploaded url and the upload state. loading and
 * fail are public because the Kotlin screens set them as fields.
 */
public class ImageString {

    private Uri imageUri;
    private String imageUrl;
    /**
     * Progress as its setter's caller reports it; nothing here limits the range.
     */
    private int progres;
    public boolean loading;
    public boolean fail;

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProgres() {
        return progres;
    }

    public void setProgres(int progres) {
        this.progres = progres;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }
}
