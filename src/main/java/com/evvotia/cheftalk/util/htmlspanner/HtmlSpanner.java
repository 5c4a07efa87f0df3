/*
 * Converts HTML strings into spannable text with the platform's legacy Html parser and trims the
 * trailing whitespace. fromHtml13 reuses fromHtml and then applies one size span over the whole
 * result.
 */
package com.evvotia.cheftalk.util.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Turns server HTML into styled text for a TextView.
 */
public class HtmlSpanner {

    /**
     * The HTML as spans (bold, links, line breaks, …), without the blank lines HTML parsing
     * leaves at the end. null gives empty text.
     */
    public Spannable fromHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        int end = builder.length();
        // Only the end is trimmed, so leading and inner blank lines stay. Text that is all
        // whitespace becomes empty.
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        builder.delete(end, builder.length());
        return builder;
    }

    /**
     * Same as fromHtml, with the whole text at 13sp.
     */
    public Spannable fromHtml13(String html) {
        Spannable spannable = fromHtml(html);
        // Passing true makes 13 a density-independent size. On empty text, the span covers 0 to 0.
        spannable.setSpan(new AbsoluteSizeSpan(13, true), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
