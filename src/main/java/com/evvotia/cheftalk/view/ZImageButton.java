/*
 * An image button that owns its click listener. The constructor installs a listener that calls
 * whatever Function0 the public field holds at click time. Click adapts a Java subclass with a
 * void click() into that Function0.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Image button (e.g. back to top) whose click runs clickListener. Java pages set it to a Click,
 * Kotlin pages to a lambda; both are a Function0.
 */
public class ZImageButton extends AppCompatImageButton {

    /**
     * It can be set, replaced or cleared at any time; while it is null, a click does nothing.
     */
    public Function0<Unit> clickListener;

    public ZImageButton(Context context) {
        this(context, null);
    }

    public ZImageButton(Context context, AttributeSet attrs) {
        // Passing imageButtonStyle keeps the image-button look when the view is inflated from XML;
        // a 0 would drop that default style.
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public ZImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is the view's only click listener. A later setOnClickListener call from outside
        // would replace it and bypass clickListener.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.invoke();
            }
        });
    }

    /**
     * Click handler written as a class with a click() method.
     */
    public abstract static class Click implements Function0<Unit> {
        public abstract void click();

        @Override
        public Unit invoke() {
            click();
            // A Function0<Unit> has to return a Unit, and Unit.INSTANCE is Kotlin's single Unit
            // value.
            return Unit.INSTANCE;
        }
    }
}
