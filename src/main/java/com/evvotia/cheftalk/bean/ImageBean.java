/*
 * Read-only rich-text node that can go into a Bundle or Intent extra as Serializable; an omitted
 * nodeType reads 0, which is neither text nor image.
 */
package com.evvotia.cheftalk.bean;

import java.io.Serializable;

/**
 * One node of a rich text: nodeType 1 text, 2 image; linkType and link say where a tap goes.
 */
public class ImageBean implements Serializable {

    private int nodeType;
    private String text;
    private String image;
    private int linkType;
    private String link;

    public int getNodeType() {
        return nodeType;
    }

    public String getText() {
        return text;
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
}
