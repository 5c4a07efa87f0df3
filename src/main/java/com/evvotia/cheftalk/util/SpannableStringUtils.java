/*
 * Accumulates styled pieces into one SpannableStringBuilder. Setters only record pending style
 * state for the current piece. applyLast turns that state into spans over the piece's range and
 * then resets it, and both append and create call it. As a result, styles never carry over from
 * one piece to the next, and create must come last, because the pending piece is only written
 * then.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.evvotia.cheftalk.app.Application;

/**
 * Builds styled text piece by piece: getBuilder(first).setX()...append(next).setY()...create().
 * Each setter styles the piece most recently given to getBuilder or append.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Exclusive at both ends, so text inserted right before or after a piece does not take its
         * style.
         */
        private static final int FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private boolean isBold;
        /**
         * -1 marks no relative size; resourceId uses -1 the same way for no image.
         */
        private float proportion = -1;
        private ClickableSpan clickSpan;
        private Bitmap bitmap;
        private int resourceId = -1;

        /**
         * Null becomes "", which appends nothing and therefore gets no spans.
         */
        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            this.isBold = true;
            return this;
        }

        /** Text size relative to the view's size, e.g. 1.5f. */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /** Makes the piece clickable; the TextView needs a LinkMovementMethod for taps to reach it. */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /** Shows the bitmap in place of the piece's text. */
        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /** Shows the drawable resource in place of the piece's text. */
        public Builder setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text == null ? "" : text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            // Returns the builder itself. A second create adds nothing because text is null after
            // applyLast, but a later append and create still change this returned object.
            return mBuilder;
        }

        private void applyLast() {
            // Text is null only after create, so a repeated create does not append a stale piece.
            if (text == null) {
                return;
            }
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // An empty piece gets no spans because its range would be zero-length; its pending
            // styles are still cleared below.
            if (end > start) {
                if (hasForegroundColor) {
                    mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, FLAG);
                }
                if (isBold) {
                    mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, FLAG);
                }
                // Compared with the -1 marker exactly, so setProportion(-1) counts as unset.
                if (proportion != -1) {
                    mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, FLAG);
                }
                if (clickSpan != null) {
                    mBuilder.setSpan(clickSpan, start, end, FLAG);
                }
                // The image span covers the piece's characters, so the image is shown instead of
                // the text; a bitmap wins over a resource id when both are set.
                if (bitmap != null) {
                    mBuilder.setSpan(new ImageSpan(Application.APP.get(), bitmap), start, end, FLAG);
                } else if (resourceId != -1) {
                    mBuilder.setSpan(new ImageSpan(Application.APP.get(), resourceId), start, end, FLAG);
                }
            }
            text = null;
            hasForegroundColor = false;
            isBold = false;
            proportion = -1;
            clickSpan = null;
            bitmap = null;
            resourceId = -1;
        }
    }
}
