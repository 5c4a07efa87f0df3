/*
 * Receives the inflated guide view and its controller, so listeners can bind content.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.listener;

import android.view.View;

import com.evvotia.cheftalk.activity.qb.util.guideview.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
