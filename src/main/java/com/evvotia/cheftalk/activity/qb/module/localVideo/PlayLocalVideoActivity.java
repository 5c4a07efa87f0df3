/*
 * Plays one video full screen in a LocalCoverVideo view, looping it and taking its address from
 * the VIDEO_URL intent extra. onCreate configures the view through GSYVideoOptionBuilder and then
 * starts playback. onPause, onResume and onDestroy forward to the shared GSYVideoManager, so
 * playback pauses, resumes and is released along with the activity. The other overrides only
 * report lifecycle and touch events to the NBS instrumentation around the superclass calls.
 */
package com.evvotia.cheftalk.activity.qb.module.localVideo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ZBaseActivity;

@NBSInstrumented
public class PlayLocalVideoActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the trace. The
        // finally block closes the creation trace even when setup throws, and any exception is
        // rethrown unchecked.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qb_activity_play_local_video);
        try{
            LocalCoverVideo video = findViewById(R.id.video);
            String url = getIntent().getStringExtra("VIDEO_URL");
            if (url == null) {
                url = "";
            }
            if (!url.startsWith("http")) {
                url = "file://" + url;
            }
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // build(video) applies these options to the view, so they must be set before
            // startPlayLogic. Looping is on, caching while playing is off and touch gestures on
            // the player are disabled.
            gsyVideoOption.setIsTouchWiget(false).setUrl(url).setVideoTitle("").setLooping(true).setCacheWithPlay(false).setRotateViewAuto(true).setLockLand(true).setPlayTag("${position}_index").setShowFullAnimation(false).setNeedLockFull(true).setPlayPosition(0).build(video);
            video.startPlayLogic();
        }
        catch(Exception e){throw new RuntimeException(e);}finally{NBSAppInstrumentation.activityCreateEndIns();}
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The render type is set on the static GSYVideoType before the manager resumes playback.
        GSYVideoType.setRenderType(1);
        GSYVideoManager.onResume(false);
        NBSAppInstrumentation.activityResumeEndIns();;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static call on the shared manager, made after the activity's own
        // teardown.
        GSYVideoManager.releaseAllVideos();
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
