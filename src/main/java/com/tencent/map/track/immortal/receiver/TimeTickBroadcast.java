/*
 * On every broadcast, binds through ImmortalHelper. Once connected, it wraps the binder as a
 * RemoteTrackService proxy and passes it to ImmortalHelper.attach with the stored context.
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

public class TimeTickBroadcast extends BroadcastReceiver {

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trackService = RemoteTrackService.Stub.asInterface(service);
            ImmortalHelper.attach(appContext, trackService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the proxy is cleared on disconnect; nothing here rebinds, so the next bind
            // waits for the next broadcast.
            trackService = null;
        }
    };

    private RemoteTrackService trackService;
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The context is kept exactly as onReceive received it, not converted to the application
        // context; attach later receives this same object.
        appContext = context;
        ImmortalHelper.bind(context, serviceConnection);
    }
}
