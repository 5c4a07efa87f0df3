/*
 * Timer that shows and then hides a one-time publish guide. All instances share the static
 * counters. Each one-second tick raises showCount. When showCount reaches 30, a show event is
 * posted and hideCount starts counting. When hideCount reaches 6, a hide event is posted, a
 * preference records that the guide is done, and the timer stops.
 */
package com.evvotia.cheftalk.activity.qb.util.publishCountDown;

import android.os.CountDownTimer;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;

import org.greenrobot.eventbus.EventBus;

public class PublishCountDownUtil extends CountDownTimer {
    private static PublishCountDownUtil time;
    private static String source;
    
    public PublishCountDownUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    
    /**
     * Tick count at which the show event fires; showCount passes it only once, so the event is
     * posted only once.
     */
    private int showTipTime = 30;
    static int showCount;
    static int hideCount;
    
    @Override
    public void onTick(long millisUntilFinished) {
        Logger.i("PublishCountDownUtil;showCount = " + showCount + ";hideCount=" + hideCount);
        if (showCount == showTipTime) {
            EventBus.getDefault().post(new MainPublishEventMsg(true, source));
            hideCount++;
        }
        int value;
        showCount++;
        // Trace: on the show tick hideCount goes 0 to 1 here and then to 2, so the next four ticks
        // take it to 6, about four seconds after the show.
        if (hideCount > 0) {
            value = hideCount + 1;
            hideCount = value;
            if (value == 6) {
                Logger.i("mainActivity 发帖引导 倒计时 触发显示发帖引导隐藏");
                ZPreference.put(CONST.IntentKey.KEY_14, 1);
                EventBus.getDefault().post(new MainPublishEventMsg(false, source));
                stop();
            }
        }
    }
    
    @Override
    public void onFinish() {
    }
    
    public static void startTick(String tSource) {
        // Once the hide step has run, later calls drop the timer and never restart it.
        if (hideCount >= 6) {
            
            time = null;
            return;
        }
        // The source is replaced only before the show phase, so the hide event carries the same
        // source as the show event.
        if (hideCount <= 0) {
            source = tSource;
        }
        if (time == null) {
            // A timer is created only while the preference is still unset (-1); once it has been
            // stored as 1, no timer is started.
            int i = ZPreference.pref.getInt(CONST.IntentKey.KEY_14, -1);
            if (i == -1) {
                
                // Integer.MAX_VALUE ms is about 24.8 days, so the timer runs until stop() cancels
                // it.
                time = new PublishCountDownUtil(Integer.MAX_VALUE, 1000);
                time.start();
                
            }
        } else {
            
            // Restarting the timer resets its duration, but the static counters keep their
            // progress.
            time.start();
        }
    }
    
    public static void stop() {
        if (time != null) {
            time.onFinish();
            time.cancel();
        }
    }
}
