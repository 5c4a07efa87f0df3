/*
 * Both methods are plain string replacements that leave other markup untouched, so they can be
 * chained before parsing.
 */
package com.evvotia.cheftalk.util;

/**
 * Small clean-ups applied to server HTML before it is turned into spans.
 */
public class HtmlUtils {

    /**
     * Turns the HTML space entity and plain runs of spaces into non-breaking spaces, so the
     * spacing the editor entered survives HTML parsing, which collapses whitespace. null gives "".
     */
    public static String space(String html) {
        if (html == null) {
            return "";
        }
        // Pairs are replaced left to right, so three spaces become two non-breaking spaces and one
        // plain space.
        return html.replace("&nbsp;", "\u00A0").replace("  ", "\u00A0\u00A0");
    }

    /**
     * Replaces paragraph tags by line breaks, so paragraphs do not get the extra blank lines that
     * a paragraph block adds. null gives "".
     */
    public static String replaceP(String html) {
        if (html == null) {
            return "";
        }
        // Opening tags are dropped whatever their attributes or letter case, and each closing tag
        // becomes one <br>.
        return html.replaceAll("(?i)<p[^>]*>", "").replaceAll("(?i)</p>", "<br>");
    }
}
