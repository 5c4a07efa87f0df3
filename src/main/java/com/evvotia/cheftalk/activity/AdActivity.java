/*
 * Shows one ad image with a countdown on the skip label, then hands over to MainActivity exactly
 * once. onCreate reads the ShowAdBo extra, leaves at once when it or its image is missing, binds
 * the tap and skip handlers and starts the timer. The timer's end, the skip label, the back key
 * and a tap all end in toMain, whose left flag turns every call after the first into a no-op. A
 * tap also fires the click report without waiting for its reply.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.login.ShowAdBo;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

/**
 * The start ad shown once a day after login (MergeThirdlyBean.isToAdPage, extra "AdImage": the
 * ShowAdBo). The image stays for showTime seconds (3 when unset) with a skip button counting down,
 * then MainActivity opens. Tapping the image records the click (ad/start/click), opens MainActivity
 * and follows the ad's link on top of it.
 */
public class AdActivity extends ZBaseActivity {

    private static final int DEFAULT_SECONDS = 3;

    private ShowAdBo showAdBo;
    private TextView skipTv;
    private CountDownTimer timer;
    /**
     * Set by the first toMain call; onClickAd and later toMain calls return on it, so neither
     * MainActivity nor the ad link opens twice.
     */
    private boolean left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        showAdBo = (ShowAdBo) getIntent().getSerializableExtra("AdImage");
        // The timer is still null here, so toMain skips the cancel and just starts MainActivity.
        if (showAdBo == null || StringUtil.isEmpty(showAdBo.getImage())) {
            toMain();
            return;
        }
        ImageView imageView = findViewById(R.id.ad_image);
        skipTv = findViewById(R.id.skip_tv);
        ZR.setImageView(imageView, showAdBo.getImage());
        imageView.setOnClickListener(this::onClickAd);
        skipTv.setOnClickListener(v -> toMain());

        int seconds = DEFAULT_SECONDS;
        String showTime = showAdBo.getShowTime();
        // Accepts only one to three digits above zero: "15" gives 15 s, while null, "0", "-5",
        // "abc" or "1000" keep 3 s; the length limit also keeps parseInt within int range.
        if (showTime != null && showTime.matches("\\d{1,3}") && Integer.parseInt(showTime) > 0) {
            seconds = Integer.parseInt(showTime);
        }
        skipTv.setText("跳过 " + seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so a 3 s ad shows 3, 2, 1.
                skipTv.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                toMain();
            }
        };
        timer.start();
    }

    /**
     * Records the click, then opens MainActivity and the ad's link above it. An ad without a link
     * only opens MainActivity.
     */
    private void onClickAd(View view) {
        if (left) {
            return;
        }
        showAdBo.initSingData();
        // The reply is ignored, and the call is queued before toMain finishes this activity.
        APIClient.getInstance().apiInterface.adStart(showAdBo).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody respBody) {
            }
        });
        toMain();
        // A nonzero link type or a nonblank link is enough to jump; type 0 with an empty link
        // opens MainActivity only.
        if (showAdBo.getLinkType() != 0 || !StringUtil.isEmpty(showAdBo.getLink())) {
            JumpUtil.judgeJump(view, showAdBo.getLinkType(), showAdBo.getLink(), showAdBo.getMinProgramId());
        }
    }

    /**
     * Leaves for MainActivity once, whichever of the timer, skip, back or the image comes first.
     */
    private void toMain() {
        if (left) {
            return;
        }
        left = true;
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back leads to MainActivity rather than just closing the ad.
        toMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a destroy that did not pass through toMain, so a running timer cannot reach
        // onFinish and start MainActivity afterwards.
        if (timer != null) {
            timer.cancel();
        }
    }
}
