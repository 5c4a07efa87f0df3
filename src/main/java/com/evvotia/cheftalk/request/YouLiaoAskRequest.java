/*
 * A body with an artId string, a long commentId, text content and a list of image strings.
 * commentId stays 0 when not set, and commentImages stays null unless a list is given.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;
import java.util.List;

public class YouLiaoAskRequest extends BaseRequest {

    private String artId;
    private long commentId;
    private String content;
    private List<String> commentImages;

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentImages(List<String> commentImages) {
        this.commentImages = commentImages;
    }
}
