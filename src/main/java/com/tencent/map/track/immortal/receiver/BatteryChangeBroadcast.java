/*
 * Each broadcast leads to a bind through ImmortalHelper. Once that bind connects, the binder is
 * wrapped as a RemoteTrackService proxy and passed to ImmortalHelper.attach together with the
 * stored application context. onReceive sets appContext before binding because the connection
 * callback reads it.
 */
package com.tencent.map.track.immortal.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.map.track.service.RemoteTrackService;

public class BatteryChangeBroadcast extends BroadcastReceiver {

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trackService = RemoteTrackService.Stub.asInterface(service);
            ImmortalHelper.attach(appContext, trackService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            trackService = null;
        }
    };

    private RemoteTrackService trackService;
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The application context is kept instead of the context passed to this onReceive call, so
        // attach receives a context that outlives the broadcast.
        appContext = context.getApplicationContext();
        ImmortalHelper.bind(context, serviceConnection);
    }
}
