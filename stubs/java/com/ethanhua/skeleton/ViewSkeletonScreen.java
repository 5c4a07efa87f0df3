/* Stand-in for the skeleton library's ViewSkeletonScreen, written from this app's calls; not the library's code. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Covers a view with a placeholder layout: while shown, the view is hidden and the placeholder
 * takes its place (same size) in its parent; hide puts the view back.
 */
public class ViewSkeletonScreen {

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;

        Builder(View view) {
            this.view = view;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** The placeholder layout. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layoutRes, shimmer);
            screen.show();
            return screen;
        }
    }

    private final View target;
    private final int layoutRes;
    private final boolean shimmer;
    private View skeleton;
    private int targetVisibility;

    ViewSkeletonScreen(View target, int layoutRes, boolean shimmer) {
        this.target = target;
        this.layoutRes = layoutRes;
        this.shimmer = shimmer;
    }

    public void show() {
        if (skeleton != null || layoutRes == 0 || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        skeleton = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewGroup.LayoutParams copy = lp instanceof ViewGroup.MarginLayoutParams
                ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new ViewGroup.LayoutParams(lp);
        targetVisibility = target.getVisibility();
        // In a LinearLayout an invisible view still takes its room, so it gives way entirely.
        target.setVisibility(parent instanceof LinearLayout ? View.GONE : View.INVISIBLE);
        // The hidden view stays in the parent and the placeholder is added just after it, while
        // the library's ViewReplacer removes the view and puts the placeholder at its index.
        parent.addView(skeleton, parent.indexOfChild(target) + 1, copy);
        if (shimmer) {
            Skeleton.shimmer(skeleton);
        }
    }

    public void hide() {
        if (skeleton == null) {
            return;
        }
        skeleton.clearAnimation();
        if (skeleton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        skeleton = null;
        target.setVisibility(targetVisibility);
    }
}
