/*
 * An ImageResponse ad that also carries a read-only text content.
 */
package com.evvotia.cheftalk.resp;

public class AdContent extends ImageResponse {

    private String content;

    public String getContent() {
        return content;
    }
}
