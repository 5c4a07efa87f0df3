/*
 * A LinearLayout with nothing added: its three constructors hand straight to LinearLayout, so its
 * children and layout come wholly from the XML or code that uses it.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Floating bar over a recipe theme page that holds the related-subject text and its button; the
 * page shows or hides it as a whole.
 */
public class ComplexView extends LinearLayout {

    public ComplexView(Context context) {
        super(context);
    }

    public ComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
