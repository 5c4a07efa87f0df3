/*
 * Forwards every broadcast to a ReceiverTriggerTask posted on the SDK's shared Handler, so the
 * work runs on that Handler's thread after onReceive has returned.
 */
package com.tencent.map.track.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

final class BroadcastTriggerReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // 交给 SDK 的 Handler 处理
        AppGlobals.getHandler().post(new ReceiverTriggerTask(this));
    }
}
