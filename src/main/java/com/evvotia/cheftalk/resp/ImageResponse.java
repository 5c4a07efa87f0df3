/*
 * Holds what a banner or pop-up needs to show and open: a title, an image, a linkType with its
 * link or minProgramId, a position and cipherText, all read-only. Only ga has a setter, so the
 * client can flip it on the shown object.
 */
package com.evvotia.cheftalk.resp;

/**
 * A banner or pop-up ad; ga marks that its impression was already reported.
 */
public class ImageResponse {

    private String title;
    private String image;
    private int linkType;
    private String link;
    private String minProgramId;
    private String position;
    private String cipherText;
    private boolean ga;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getMinProgramId() {
        return minProgramId;
    }

    public String getPosition() {
        return position;
    }

    public String getCipherText() {
        return cipherText;
    }

    public boolean isGa() {
        return ga;
    }

    public void setGa(boolean ga) {
        this.ga = ga;
    }
}
