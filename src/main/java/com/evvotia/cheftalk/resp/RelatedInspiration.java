/*
 * A related item's string id, title and images, all read-only; images is one string, not a list.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;

public class RelatedInspiration implements Serializable {

    private String id;
    private String title;
    private String images;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }
}
