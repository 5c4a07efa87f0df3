/*
 * Runs a three-page welcome pager and then opens LoginActivity. Selecting the last page (index 2)
 * shows the skip and try labels and starts a three-second countdown. Four things lead to
 * onClickEnter: the countdown finishing, a tap on the try label, a tap on the last slide, or a
 * long leftward fling on the last page. onClickEnter cancels the countdown and goes on only when
 * the pager is on index 2. A scheme extra read in onCreate is passed on to the login intent, and
 * each slide's image set is chosen from the screen's height-to-width ratio.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class WelcomeActivity extends ZBaseActivity {

  public NBSTraceUnit _nbs_trace;

  @BindView(R.id.jump_tv)
  TextView jumpTv;
  @BindView(R.id.tv_tryItNow)
  TextView tvTryItNow;

  private ViewPager viewPager;
  private ImageView pointerIv1;
  private ImageView pointerIv2;
  private ImageView pointerIv3;

  private MyViewPagerAdapter myViewPagerAdapter;
  private TimeCount time;
  private String scheme;

  /**
   * The adapter uses these when the screen's height-to-width ratio is nearer 1.7787 than 2.1653.
   */
  int[] mResources = {
      R.mipmap.welcome1_1,
      R.mipmap.welcome2_1,
      R.mipmap.welcome3_1
  };

  /**
   * The adapter uses these when the ratio is nearer 2.1653, or exactly halfway between the two.
   */
  int[] mResources1 = {
      R.mipmap.welcome1,
      R.mipmap.welcome2,
      R.mipmap.welcome3
  };

  /**
   * The countdown, the fling and the try label call this with null, and the last slide calls it
   * with the clicked view. The countdown is cancelled before the page check, so even an early
   * return on index 0 or 1 stops it.
   */
  public void onClickEnter(View v) {
    time.cancel();
    if (viewPager.getCurrentItem() != 2) {
      return;
    }
    Intent intent = new Intent(this, LoginActivity.class);
    if (!StringUtil.isEmpty(scheme)) {
      intent.putExtra(CONST.IntentKey.SCHEME, scheme);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
    finish();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    Log.d("zzw", this + "on create");
    super.onCreate(savedInstanceState);
    ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);

    setContentView(R.layout.activity_welcome);

    ButterKnife.bind(this);

    // The countdown runs three seconds in total with one-second ticks. It is created here but only
    // started when index 2 is selected.
    this.time = new TimeCount(this, 3 * 1000, 1000);
    if (getIntent() != null) {
      scheme = getIntent().getStringExtra(CONST.IntentKey.SCHEME);
    }
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);

    //获取屏幕宽度
    int screenWidth = dm.widthPixels;
    // A fling must cover at least a third of the screen width, e.g. 360 px on a 1080 px wide
    // screen.
    final int flaggingWidth = screenWidth / 3;

    gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // This returns true only on index 2, when horizontal travel exceeds vertical travel and
        // start x minus end x is at least flaggingWidth, i.e. a leftward fling. For example, going
        // from x 900 to x 500 on a 1080 px screen gives 400 ≥ 360, so it enters.
        if (viewPager.getCurrentItem() == 2) {
          if ((Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY()))) {
            if ((e1.getX() - e2.getX() <= -flaggingWidth ||
                e1.getX() - e2.getX() >= flaggingWidth)
                && e1.getX() - e2.getX() >= flaggingWidth) {
              onClickEnter(null);
              return true;
            }
          }
        }
        return false;
      }
    });
    StatusbarUtil.immersive(this, getColor(R.color.color_333333), 0f);


    tvTryItNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        onClickEnter(null);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    pointerIv1 = (ImageView) findViewById(R.id.pointer1);
    pointerIv2 = (ImageView) findViewById(R.id.pointer2);
    pointerIv3 = (ImageView) findViewById(R.id.pointer3);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        switch (position) {
          case 0:
            jumpTv.setVisibility(View.GONE);
            tvTryItNow.setVisibility(View.INVISIBLE);
            pointerIv1.setImageResource(R.drawable.guide_index_selected);
            pointerIv2.setImageResource(R.drawable.guide_index_unselected);
            pointerIv3.setImageResource(R.drawable.guide_index_unselected);
            break;
          case 1:
            jumpTv.setVisibility(View.GONE);
            tvTryItNow.setVisibility(View.INVISIBLE);
            pointerIv1.setImageResource(R.drawable.guide_index_unselected);
            pointerIv2.setImageResource(R.drawable.guide_index_selected);
            pointerIv3.setImageResource(R.drawable.guide_index_unselected);
            break;
          case 2:
            jumpTv.setVisibility(View.VISIBLE);
            tvTryItNow.setVisibility(View.VISIBLE);
            // Each selection of index 2 calls startTick, which starts the three-second countdown.
            time.startTick();
            pointerIv1.setImageResource(R.drawable.guide_index_unselected);
            pointerIv2.setImageResource(R.drawable.guide_index_unselected);
            pointerIv3.setImageResource(R.drawable.guide_index_selected);
            break;
        }
        NBSActionInstrumentation.onPageSelectedExit();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    myViewPagerAdapter = new MyViewPagerAdapter(this);
    viewPager.setAdapter(myViewPagerAdapter);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    NBSGestureInstrument.dispatchTouchEvent(motionEvent);
    if (gestureDetector.onTouchEvent(motionEvent)) {
      motionEvent.setAction(MotionEvent.ACTION_CANCEL);
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  GestureDetector gestureDetector;
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  /**
   * This countdown updates the skip label on each tick and calls onClickEnter when done. It holds
   * the activity only through a WeakReference, so a pending timer does not by itself keep the
   * activity reachable, and each callback checks for null first.
   */
  static class TimeCount extends CountDownTimer {

    public boolean sticking;

    WeakReference<WelcomeActivity> activityWeakReference;

    public TimeCount(WelcomeActivity loginAndRegisterActivity, long millisInFuture,
        long countDownInterval) {
      super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
      activityWeakReference = new WeakReference<>(loginAndRegisterActivity);
    }

    @Override
    public void onFinish() {
      sticking = false;
      if (activityWeakReference.get() != null) {
        activityWeakReference.get().onClickEnter(null);
      }

    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (activityWeakReference.get() != null) {
        // Integer division shows whole seconds left, e.g. 2400 ms left shows the label text
        // followed by 2.
        activityWeakReference.get().jumpTv.setText("跳过" + millisUntilFinished / 1000);
      }
    }

    public void startTick() {
      sticking = true;
      start();
    }
  }


  /**
   * getCount and both image arrays all have three entries, so positions 0 to 2 index the arrays
   * directly.
   */
  public class MyViewPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;

    private double percent = 0;
    private double percent1 = 2.1653333333333333;
    private double percent2 = 1.7786666666666666;

    public MyViewPagerAdapter(Context ctx) {
      // The ratio is computed as a double, e.g. height 2340 over width 1080 gives about 2.1667.
      percent = (ScreenUtils.getHeight(ctx)) / Double.valueOf((ScreenUtils.getWidth(ctx)));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
      layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = layoutInflater.inflate(R.layout.welcome_slide, container, false);
      ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
      // For height 1920 and width 1080 the ratio is about 1.7778, which is 0.3875 from percent1
      // and 0.0009 from percent2, so mResources is used. For 2.1667 the distances reverse (0.0013
      // against 0.388), so mResources1 is used.
      imageView.setImageResource((Math.abs((percent - percent1)) > Math.abs((percent - percent2)))
          ? mResources[position] : mResources1[position]);
      if (position == 2) {
        // Only the last slide is clickable, and onClickEnter's page check passes when that slide
        // is current.
        view.setOnClickListener(WelcomeActivity.this::onClickEnter);
      }
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      View view = (View) object;
      container.removeView(view);
    }

    @Override
    public int getCount() {
      return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
      // instantiateItem returns the inflated view itself, so an identity comparison is enough.
      return view == obj;
    }
  }



  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Cancelling here stops pending ticks and the finish callback from running against a destroyed
    // activity.
    time.cancel();
    super.onDestroy();
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }
}
