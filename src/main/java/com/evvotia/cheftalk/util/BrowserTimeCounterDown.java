/*
 * Counts how many seconds a logged-in user browses each day and reports daily quest progress to
 * the server. startTick restores the per-user count from preferences, zeroes it on a new day and
 * starts a one-second timer. Each tick saves the count, sends quest 1 once from three minutes and
 * quest 2 at ten minutes, then stops. finish stops the timer and records today's day.
 */
package com.evvotia.cheftalk.util;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.request.BrowerRequest;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.view.FirstTaskDialog;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserTimeCounterDown extends CountDownTimer {

    public BrowserTimeCounterDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Seconds counted so far today; static so a replacement timer continues from the same value,
     * and mirrored in preferences under the user id key.
     */
    static int lastBrowerTimeSeconds = 0;

    @Override
    public void onTick(long millisUntilFinished) {
        lastBrowerTimeSeconds++;

        // Saved every tick so a later startTick on the same day resumes here, e.g. 250 stored
        // means 350 more ticks to reach ten minutes.
        ZPreference.put(ZPreference.getUserId(), lastBrowerTimeSeconds);

        // Covers 180 to 599 seconds; the requested flag limits quest 1 to one request until a new
        // day clears it.
        if (lastBrowerTimeSeconds >= 3*60 && lastBrowerTimeSeconds <10*60) {
            if (requested)
                return;
            requested = true;
            BrowerRequest request = new BrowerRequest();
            request.setDailyQuestId(1);
            APIClient.getInstance().apiInterface.browserTime(request).enqueue(new Callback<RespBody<PublishTopicSuccess>>() {
                @Override
                public void onResponse(Call<RespBody<PublishTopicSuccess>> call, Response<RespBody<PublishTopicSuccess>> response) {
                    if (response != null && response.body() != null && response.body().data != null) {
                        try {
                            // A first completion stores the flag and message in preferences and
                            // opens the first-task dialog on the current activity; otherwise only
                            // the message is toasted.
                            if (response.body().data.isFirst()) {
                                ZPreference.put("ISFIRST", response.body().data.isFirst());
                                ZPreference.put("TOASTMESSAGE", response.body().data.getToastMessage());
                                new FirstTaskDialog(ZActivityManager.getInstance().getCurrentActivity());
                            } else {
                                ZToast.toast(response.body().data.getToastMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RespBody<PublishTopicSuccess>> call, Throwable t) {
                }
            });
        } else if (lastBrowerTimeSeconds >=10 * 60) {
            if (requestedTen)
                return;
            requestedTen = true;
            // Recorded so startTick can tell that a later day has begun and clear both flags.
            requestedTenDay = DateTime.now().getDayOfYear();
            BrowerRequest request = new BrowerRequest();
            request.setDailyQuestId(2);
            APIClient.getInstance().apiInterface.browserTime(request).enqueue(new Callback<RespBody<PublishTopicSuccess>>() {
                @Override
                public void onResponse(Call<RespBody<PublishTopicSuccess>> call, Response<RespBody<PublishTopicSuccess>> response) {
                    try {
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getToastMessage() != null)
                                ZToast.toast(response.body().data.getToastMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RespBody<PublishTopicSuccess>> call, Throwable t) {
                }
            });
            // Marks today's browsing as done so startTick creates no new timer until the day
            // changes.
            ZPreference.put("completeBrowsing"+ZPreference.getUserId(), 1);
            cancel();
            // Called directly because a cancelled CountDownTimer does not call onFinish itself, so
            // sticking would otherwise stay true.
            onFinish();
        }
    }

    public static  boolean requested = false;
    public static  boolean requestedTen = false;
    static int requestedTenDay = 0;

    Dialog dialog;

    @Override
    public void onFinish() {
        sticking = false;
    }

    /**
     * True from the start in startTick until onFinish runs.
     */
    public boolean sticking = false;

    public static void finish() {
        if (time != null) {
            time.onFinish();
            time.cancel();
        }
        // Stores today's day of year; startTick compares it with the current day to decide whether
        // to zero the stored count.
        ZPreference.put("BROWERDAY" + ZPreference.getUserId(), DateTime.now().getDayOfYear());
    }

    static BrowserTimeCounterDown time;

    public static void startTick() {
        // Once the ten-minute quest has been sent, nothing more is counted that day.
        if (requestedTen && requestedTenDay != DateTime.now().getDayOfYear()) {
            requested = false;
            requestedTen = false;
        }
        if (requestedTen || !ZPreference.isLogin())
            return;
        if (time != null) {
            // Stops the running timer before it is replaced, so two timers never tick the shared
            // count.
            finish();
        }
        int day = DateTime.now().getDayOfYear();
        int BROWERDAY = ZPreference.pref.getInt("BROWERDAY" + ZPreference.getUserId(), 0);
        lastBrowerTimeSeconds = ZPreference.pref.getInt(ZPreference.getUserId(), 0);
        if (day != BROWERDAY) {
            lastBrowerTimeSeconds = 0;
            requested = false;
            ZPreference.put(ZPreference.getUserId(), 0);
            ZPreference.put("completeBrowsing"+ZPreference.getUserId(), 0);
        }

         if (ZPreference.pref.getInt("completeBrowsing"+ZPreference.getUserId(), 0) == 0) {
            // 600020 ms in 1000 ms steps gives about 600 ticks, enough for a count starting at
            // zero to reach ten minutes.
            time = new BrowserTimeCounterDown(600020L, 1000);
            if (time != null) {
                time.sticking = true;
                time.start();
            }
        }
    }
}
