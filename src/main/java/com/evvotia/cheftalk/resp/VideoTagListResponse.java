/*
 * An int cateId with its name, both read-only.
 */
package com.evvotia.cheftalk.resp;

public class VideoTagListResponse {

    private int cateId;
    private String name;

    public int getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }
}
