/*
 * A favourite-or-praise body made of artId and action strings plus author, title and urlPath.
 * Every field is write-only and stays null until it is set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RecipeFavOrPraiseRequest extends BaseRequest {

    private String artId;
    private String action;
    private String author;
    private String title;
    private String urlPath;

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
