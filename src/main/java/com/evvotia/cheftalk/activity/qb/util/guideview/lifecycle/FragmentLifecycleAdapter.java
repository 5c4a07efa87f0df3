/*
 * No-op implementation of every lifecycle callback, so subclasses override only the stages they
 * need.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.lifecycle;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {
    @Override
    public void onStart() {
        
    }
    
    @Override
    public void onStop() {
        
    }
    
    @Override
    public void onDestroyView() {
        
    }
    
    @Override
    public void onDestroy() {
        
    }
}
