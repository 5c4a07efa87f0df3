/*
 * Collects what one guide step needs: a list of highlights, a layout resource id and a listener
 * for when that layout is inflated. Each setter returns the page, so calls can be chained from
 * newInstance. Each addHighLight wraps the view in a ViewHighLight. That wrapper measures the view
 * only when asked, so its rectangle reflects where the view sits at drawing time rather than when
 * the page was built.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.model;

import android.graphics.RectF;
import android.view.View;

import com.evvotia.cheftalk.activity.qb.util.guideview.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the views it highlights and the layout shown over the dimmed screen.
 */
public class GuidePage {

    /**
     * getHighLights returns this list itself, so entries a caller adds to it become part of the
     * page; order follows the addHighLight calls.
     */
    private final List<HighLight> highLights = new ArrayList<>();
    /**
     * Stays 0 until setLayoutRes is called.
     */
    private int layoutResId;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * Highlights view with the given shape; round is the corner radius of ROUND_RECTANGLE,
     * padding widens the cut-out on every side (both in px).
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding) {
        highLights.add(new ViewHighLight(view, shape, round, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    /**
     * Highlight over a view, placed relative to the guide layout it is drawn in.
     */
    private static class ViewHighLight implements HighLight {
        private final View view;
        private final Shape shape;
        private final int round;
        private final int padding;

        ViewHighLight(View view, Shape shape, int round, int padding) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
        }

        @Override
        public RectF getRectF(View targetView) {
            int[] viewLocation = new int[2];
            int[] targetLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            targetView.getLocationOnScreen(targetLocation);
            // The offsets make the rectangle relative to targetView. For example, view on screen
            // at (100, 300), targetView at (0, 80), size 200x50 and padding 8 give RectF(92, 212,
            // 308, 278). Before layout both sizes read 0.
            float left = viewLocation[0] - targetLocation[0];
            float top = viewLocation[1] - targetLocation[1];
            return new RectF(left - padding, top - padding,
                    left + view.getWidth() + padding, top + view.getHeight() + padding);
        }

        @Override
        public float getRadius() {
            // Half the longer side plus padding, so the circle covers the whole view: 200x50 with
            // padding 8 gives 108.
            return Math.max(view.getWidth(), view.getHeight()) / 2f + padding;
        }

        @Override
        public Shape getShape() {
            return shape;
        }

        @Override
        public HighlightOptions getOptions() {
            return null;
        }

        @Override
        public int getRound() {
            return round;
        }
    }
}
