/*
 * A WebView with one extra method that scrolls to the end of the loaded content; construction is
 * passed straight to WebView.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can jump to the end of its page (e.g. the rules text whose last part matters).
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls so the bottom of the loaded content meets the bottom of the view; content shorter
     * than the view stays at the top.
     */
    public void scrollToBottom() {
        // getContentHeight is not in the view's pixels, so it is scaled by density first. Example:
        // 1000 at density 2 is 2000 px, and a view 800 px high scrolls to 1200; content of 300
        // gives 600 - 800, and the max keeps it at 0.
        int contentHeight = (int) (getContentHeight() * getResources().getDisplayMetrics().density);
        scrollTo(0, Math.max(0, contentHeight - getHeight()));
    }
}
