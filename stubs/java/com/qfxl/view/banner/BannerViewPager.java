/* Stand-in for the pager inside qfxl Banner (Banner.getViewPager()), written from this app's calls; not the library's code. */
package com.qfxl.view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of a {@link Banner}. While looping it moves one page forward every few seconds;
 * a touch holds the loop until the finger lifts.
 */
public class BannerViewPager extends ViewPager {

    static final long LOOP_INTERVAL_MS = 3000;

    private boolean looping;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!looping || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                if (adapter instanceof BannerDefaultAdapter) {
                    BannerDefaultAdapter banner = (BannerDefaultAdapter) adapter;
                    setCurrentItem(banner.getStartPosition() + banner.getRealPosition(next), false);
                } else {
                    setCurrentItem(0, false);
                }
            } else {
                setCurrentItem(next, true);
            }
            postDelayed(this, LOOP_INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    /** Starts paging forward on its own, if there is more than one page. */
    public void startLoop() {
        looping = true;
        removeCallbacks(nextPage);
        postDelayed(nextPage, LOOP_INTERVAL_MS);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    /** The index, in the banner's item list, of the page shown. */
    public int getCurrentRealItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BannerDefaultAdapter) {
            return ((BannerDefaultAdapter) adapter).getRealPosition(getCurrentItem());
        }
        return getCurrentItem();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        holdLoop(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        holdLoop(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void holdLoop(MotionEvent ev) {
        if (!looping) {
            return;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, LOOP_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, LOOP_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
