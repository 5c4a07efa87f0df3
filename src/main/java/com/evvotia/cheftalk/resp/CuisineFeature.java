/*
 * Public-field holder for one cuisine feature: a title, a list of content lines and an innovate
 * text.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class CuisineFeature {
    public String title;
    public List<String> content;
    public String innovate;
}
