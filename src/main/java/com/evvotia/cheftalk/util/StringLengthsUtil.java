/*
 * Cuts a TextView's text at the end of a given laid-out line, using the view's current Layout.
 */
package com.evvotia.cheftalk.util;

import android.text.Layout;
import android.widget.TextView;

/**
 * Reads back what a laid-out TextView shows.
 */
public class StringLengthsUtil {

    /**
     * The text of the first maxLines lines as the TextView has laid them out, or the whole text
     * when it has fewer lines or no layout yet.
     */
    public static String getMultipleLines(TextView textView, int maxLines) {
        CharSequence text = textView.getText();
        Layout layout = textView.getLayout();
        if (text == null) {
            return "";
        }
        if (layout == null || maxLines <= 0 || layout.getLineCount() <= maxLines) {
            return text.toString();
        }
        // getLineEnd gives the offset just past line maxLines-1. Example: maxLines 2, with lines
        // ending at 12 and 25, gives the first 25 characters.
        int end = layout.getLineEnd(maxLines - 1);
        return text.subSequence(0, end).toString();
    }
}
