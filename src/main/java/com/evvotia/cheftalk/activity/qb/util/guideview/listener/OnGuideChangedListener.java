/*
 * Notified with the guide's controller after it is shown and after it is removed.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.listener;

import com.evvotia.cheftalk.activity.qb.util.guideview.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);
    
    void onRemoved(Controller controller);
}
