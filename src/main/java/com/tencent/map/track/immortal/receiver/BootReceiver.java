/*
 * Binds through ImmortalHelper only when the device finishes booting, the user unlocks the screen,
 * or a package-restarted broadcast arrives. On connection, the binder becomes a RemoteTrackService
 * proxy and is handed to ImmortalHelper.attach with the application context. appContext is set on
 * every broadcast, before the action check, so it is ready before any connection callback.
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

public class BootReceiver extends BroadcastReceiver {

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
        appContext = context.getApplicationContext();
        // Other actions are ignored: the analytics hook has already run and appContext is updated,
        // but no bind starts.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                || Intent.ACTION_USER_PRESENT.equals(intent.getAction())
                || Intent.ACTION_PACKAGE_RESTARTED.equals(intent.getAction())) {
            ImmortalHelper.bind(context, serviceConnection);
        }
    }
}
