/*
 * Fields are package-private and read directly by Controller, which keeps this Builder rather than
 * copying it; setters return this for chaining.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.core;

import android.app.Activity;

import com.evvotia.cheftalk.activity.qb.util.guideview.listener.OnGuideChangedListener;
import com.evvotia.cheftalk.activity.qb.util.guideview.listener.OnPageChangedListener;
import com.evvotia.cheftalk.activity.qb.util.guideview.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pages and settings of a guide; show() displays it.
 */
public class Builder {

    final Activity activity;
    /**
     * When unset, Controller keys the shown flag by String.valueOf(label), so all unlabelled
     * guides share the key "null".
     */
    String label;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Name under which the guide remembers that it has been shown.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * When false a guide whose label has been shown once is not shown again.
     */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /**
     * Each listener setter replaces the previous one; only one listener of each kind is kept.
     */
    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    /**
     * Pages are shown in the order they were added.
     */
    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /**
     * Each call makes a new Controller; a skipped guide returns one whose isShowing() is false.
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
