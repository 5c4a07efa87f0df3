/*
 * A comment body. artId and parentid are string ids, commentType is an int, and groupid is a long
 * that defaults to 0. content, title, urlPath and author are strings. Every field is write-only
 * and stays at its default until set.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class RecipeCommenRequest extends BaseRequest {

    private String artId;
    private String parentid;
    private int commentType;
    private long groupid;
    private String content;
    private String title;
    private String urlPath;
    private String author;

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
