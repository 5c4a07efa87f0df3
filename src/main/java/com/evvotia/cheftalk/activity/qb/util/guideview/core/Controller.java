/*
 * A guide goes from waiting, to showing with exactly one GuideLayout on top of the content
 * FrameLayout, to removed. show() decides whether to run at all and defers the first page by a
 * post. showPage swaps the current layer for a new one, and remove() takes it down and reports
 * onRemoved once. The showing flag guards every entry point.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvotia.cheftalk.activity.qb.util.guideview.model.GuidePage;
import com.evvotia.cheftalk.activity.qb.util.guideview.model.HighLight;

/**
 * Shows the pages of a guide one after another over the activity's content. A tap on the dimmed
 * area or showNextPage() moves on; after the last page, or on remove(), the guide goes away.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";
    /**
     * ARGB: alpha 0xB2, which is 178 of 255 or about 70 percent, over black.
     */
    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final Builder builder;
    private final FrameLayout parent;
    private GuideLayout currentLayout;
    private int current = -1;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
        this.parent = builder.activity.findViewById(android.R.id.content);
    }

    public boolean isShowing() {
        return showing;
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // No pages, or a recorded label without alwaysShow, leaves showing false and the
        // Controller idle.
        if (builder.guidePages.isEmpty() || (!builder.alwaysShow && sp.getBoolean(String.valueOf(builder.label), false))) {
            return;
        }
        showing = true;
        // Waits for the next layout pass so the highlighted views have their final positions.
        parent.post(() -> {
            // remove() may have run before this post; in that case nothing is shown and the label
            // isn't recorded.
            if (!showing) {
                return;
            }
            // Recorded when the first page appears, so leaving early still counts as shown.
            sp.edit().putBoolean(String.valueOf(builder.label), true).apply();
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
            showPage(0);
        });
    }

    public void showNextPage() {
        if (!showing) {
            return;
        }
        // Example with three pages: from 0 and 1 it advances to 1 and 2; from 2 the guide is
        // removed.
        if (current < builder.guidePages.size() - 1) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (!showing) {
            return;
        }
        // Cleared first, so a later remove() or tap does nothing and onRemoved fires only once.
        showing = false;
        if (currentLayout != null) {
            parent.removeView(currentLayout);
            currentLayout = null;
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showPage(int index) {
        if (currentLayout != null) {
            parent.removeView(currentLayout);
        }
        current = index;
        GuidePage page = builder.guidePages.get(index);
        currentLayout = new GuideLayout(builder.activity, page);
        parent.addView(currentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getLayoutResId() != 0) {
            // Inflating with currentLayout as parent but without attaching lets the root's layout_
            // attributes apply.
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), currentLayout, false);
            currentLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                // The listener gets this Controller so that views on the page can call
                // showNextPage() or remove().
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    /**
     * Full-screen layer that dims everything except the page's highlights.
     */
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Activity activity, GuidePage page) {
            super(activity);
            this.page = page;
            // A FrameLayout skips onDraw by default; without this call the dimming is never drawn.
            setWillNotDraw(false);
            // Taps anywhere on the layer, highlighted holes included, are consumed here and
            // advance the guide.
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> showNextPage());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Child views, such as the inflated page view, are drawn after onDraw and so sit above
            // the dimming.
            super.onDraw(canvas);
            // CLEAR needs the offscreen layer: it erases only the dim color in the layer, and
            // restoreToCount then composites the holes over the content. Without the layer, CLEAR
            // would erase the canvas beneath as well.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(BACKGROUND_COLOR);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                // CIRCLE uses the rect only for its center and draws getRadius around it;
                // ROUND_RECTANGLE uses getRound for both corner radii; any other shape clears the
                // plain rect.
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
                // Runs while the layer is still active, so whatever the listener draws lands on
                // the dim layer.
                if (highLight.getOptions() != null && highLight.getOptions().onHighlightDrewListener != null) {
                    highLight.getOptions().onHighlightDrewListener.onHighlightDrew(canvas, rect);
                }
            }
            canvas.restoreToCount(layer);
        }
    }
}
