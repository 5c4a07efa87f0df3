/*
 * Requests a single fresh location fix from the Tencent location SDK, with GPS preferred, and
 * passes longitude and latitude to a callback. Results arrive on the main looper. A failed fix
 * re-enters startLocation, counted by the retries field.
 */
package com.evvotia.cheftalk.util;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationUtil {
    private Context mContext;
    private int retries;
    public LocationUtil(Context mContext) {
        this.mContext = mContext;
    }

    public void startLocation(OnLocationListener listener){
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentLocationManager mTencentLocationManager = TencentLocationManager.getInstance(mContext);
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setGpsFirst(true);
        mTencentLocationManager.requestSingleFreshLocation(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                if (i == TencentLocation.ERROR_OK) {
                    // Detaching the listener ensures this request delivers no further callbacks
                    // after a good fix.
                    mTencentLocationManager.removeUpdates(this);
                    listener.success(tencentLocation.getLongitude(), tencentLocation.getLatitude());
                } else {
                    // An error starts a new request, at most three times. The listener is only
                    // called once a fix succeeds.
                    mTencentLocationManager.removeUpdates(this);
                    // retries is an instance field that is never reset, so the retry budget is
                    // shared by every startLocation call on this object, not granted per call.
                    if (retries++ < 3) startLocation(listener);
                    Logger.i("定位失败 "+"onLocationChanged = "+new Gson().toJson(tencentLocation)+";i="+i+";s="+s);
                }
            }
            @Override
            public void onStatusUpdate(String s, int i, String s1) {
                Logger.i("onStatusUpdate "+";i="+i+";s="+s);
            }
        }, Looper.getMainLooper());
    }
    public interface OnLocationListener{
        /**
         * Longitude comes first, then latitude, matching the order passed on success.
         */
        void success(double log, double lat);
    }
}
