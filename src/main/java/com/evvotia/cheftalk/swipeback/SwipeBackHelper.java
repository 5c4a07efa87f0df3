package com.evvotia.cheftalk.swipeback;

/**
 * Swipe-back support. An activity takes part by implementing {@link SlideBackManager}; the screen
 * under it comes from {@link SlideActivityCallback} (ActivityLifecycleHelper).
 */
public class SwipeBackHelper {

    /**
     * What an activity tells the swipe-back gesture.
     */
    public interface SlideBackManager {
        /**
         * Whether this activity may be the screen shown under another one while sliding.
         */
        boolean canBeSlideBack();

        /**
         * Whether this activity can be closed by sliding.
         */
        boolean supportSlideBack();
    }
}
