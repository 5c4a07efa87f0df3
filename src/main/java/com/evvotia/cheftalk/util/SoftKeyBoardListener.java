/*
 * Watches global layout passes of a decor view and compares the visible window frame height with
 * the last height it recorded. The first pass only records a baseline. After that, a shrink beyond
 * THRESHOLD reports keyBoardShow and a growth beyond it reports keyBoardHide, each with the
 * difference, and then moves the baseline.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports soft keyboard open/close for a window's decor view, with the keyboard height in pixels.
 * A drop of the visible height by more than 200 px counts as the keyboard opening.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private static final int THRESHOLD = 200;

    private final View rootView;
    /**
     * Zero means no baseline yet; after the first pass it only changes when a show or hide is
     * reported.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(View decorView) {
        rootView = decorView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1800 and new height 1000 give keyBoardShow(800); a later 1800
                // gives keyBoardHide(800). A change of 200 or less is ignored and the baseline
                // stays.
                if (rootViewVisibleHeight - visibleHeight > THRESHOLD) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > THRESHOLD) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(View decorView, OnSoftKeyBoardChangeListener listener) {
        // The instance is kept alive only by the layout listener registered on the decor view;
        // each call registers another listener.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(decorView);
        softKeyBoardListener.listener = listener;
    }
}
