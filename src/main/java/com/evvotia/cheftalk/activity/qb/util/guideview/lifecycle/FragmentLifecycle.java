/*
 * Callbacks matching the fragment lifecycle stages from start to destroy.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.lifecycle;

public interface FragmentLifecycle {
    
    void onStart();
    
    void onStop();
    
    void onDestroyView();
    
    void onDestroy();
}
