/*
 * A reply shown under a comment: its author's avatar and nickname plus the text, exposed
 * read-only.
 */
package com.evvotia.cheftalk.resp;

public class ChildComment {

    private String avatar;
    private String nickname;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
