/*
 * Static helpers shared by screens: a process-wide tap debounce, a full-visibility check for
 * views, and a background fetch of region data that is cached in ZPreference. The debounce keeps
 * its last time in one static field, so it applies across all buttons rather than per view.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Rect;
import android.view.View;

import com.google.gson.Gson;
import com.evvotia.cheftalk.resp.GeoInfoData;
import com.evvotia.cheftalk.retrofit.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Util {

    /** Taps closer together than this count as one. */
    private static final long CONTINUOUS_CLICK_INTERVAL = 1000L;
    /**
     * Shared by every caller; it starts at 0, so the first tap after start passes.
     */
    private static long lastClickTime;

    /**
     * True when the previous call was less than a second ago, i.e. this tap repeats the last one.
     * The time is recorded only for taps that go through.
     */
    public static synchronized boolean isContinuousClick() {
        long now = System.currentTimeMillis();
        // Example: after a tap passes at 0 ms, taps at 500 ms and 1200 ms follow. The one at 500
        // ms is blocked and the one at 1200 ms passes, because the blocked tap did not move
        // lastClickTime.
        if (now - lastClickTime < CONTINUOUS_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the view is shown and no part of it is clipped off screen or by its parents.
     */
    public static boolean isCompletelyVisible(View view) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect rect = new Rect();
        // getLocalVisibleRect gives the unclipped part in the view's own coordinates, so any
        // clipping makes the width or height smaller than the view's.
        return view.getLocalVisibleRect(rect)
                && rect.width() == view.getWidth()
                && rect.height() == view.getHeight();
    }

    /**
     * Fetches the province/city/district tree and caches its result list as JSON under the
     * preference "GEOINFODATA", where newFindProvinceCityDistrictId and the address pickers read it.
     */
    public static void getGenInfoData() {
        APIClient.getInstance().apiInterface.getGenInfoData().enqueue(new Callback<GeoInfoData>() {
            @Override
            public void onResponse(Call<GeoInfoData> call, Response<GeoInfoData> response) {
                GeoInfoData data = response.body();
                // A failed or empty response leaves the previously cached list in place.
                if (response.isSuccessful() && data != null && data.getResult() != null && !data.getResult().isEmpty()) {
                    ZPreference.put("GEOINFODATA", new Gson().toJson(data.getResult()));
                }
            }

            @Override
            public void onFailure(Call<GeoInfoData> call, Throwable t) {
                Logger.e("getGenInfoData", "" + t.getMessage());
            }
        });
    }
}
