/*
 * Holds a title and a content string in public fields.
 */
package com.evvotia.cheftalk.resp;

public class Innovate {
    public String title;
    public String content;
}
