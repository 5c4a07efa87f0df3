/*
 * Handles an incoming deep-link intent by first checking that some installed activity can resolve
 * the link, then copying the link's query parameters into a request map and firing a report call
 * whose response is ignored, and finally routing the user. With no linkType it opens
 * SplashActivity; with a linkType and a logged-in user it hands off to JumpUtil.judgeJump;
 * otherwise it opens SplashActivity carrying the full URI under CONST.IntentKey.SCHEME.
 * Separately, half a second after creation it clears the clipboard if the clip holds the fixed ufs
 * link prefix. The lifecycle overrides only wrap the framework calls with NBS tracing hooks in
 * begin/end order.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class UFSEntryActivity extends AppCompatActivity {
    /**
     * Trace handle field for the NBS instrumentation; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and pairs with activityCreateEndIns at the end of
        // the method, which runs whether the try block completes or an exception is caught.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        try {
            Logger.i("UFSEntryActivity-----=========================");
            // The Handler posts to this thread's looper, the UI thread here, so the clipboard
            // check runs 500 ms later; routing below usually calls finish() first, and the
            // runnable keeps a reference to the activity until it runs.
            new Handler().postDelayed(() -> {
                String copy = TextViewKtxKt.getCopy(this);
                if (!StringUtil.isEmpty(copy)) {
                    // Any clip containing this substring anywhere is cleared; other clipboard text
                    // is left alone, and an empty or missing clip never reaches this check.
                    if (copy.indexOf("ufs://h5.app-host.example/argument") > -1) {
                        TextViewKtxKt.clearClipboard(this);
                    }
                }
            }, 500);
            Intent intent = getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    // Routing, the report call and finish() all run only when PackageManager finds
                    // at least one activity for an ACTION_VIEW on this URI.
                    if (schemeValid(uri.toString())) {
                        String linkType = uri.getQueryParameter("linkType");
                        String link = uri.getQueryParameter("link");
                        // ZR.getDataMap() supplies the base request map; action 2, the link fields
                        // and a device id are added before the call, and query parameters absent
                        // from the URI go in as null values.
                        Map<String, Object> dataMap = ZR.getDataMap();
                        dataMap.put("action", 2);
                        dataMap.put("link", link);
                        dataMap.put("linkType", linkType);
                        dataMap.put("inviteAid", uri.getQueryParameter("inviteAid"));
                        dataMap.put("code", uri.getQueryParameter("code"));
                        dataMap.put("uuid", ZR.getIMEIDeviceId(this));
                        // The request is queued asynchronously with an empty callback, so the
                        // routing below neither waits for nor depends on its outcome.
                        APIClient.getInstance().apiInterface.pointDetail(dataMap).enqueue(new ZCallBack<RespBody>() {
                            @Override
                            public void callBack(RespBody respBody) {
                            }
                        });
                        // A new View on this activity's context, attached to no layout, is what
                        // judgeJump receives as its first argument.
                        View view = new View(this);
                        Intent resultIntent;
                        // Example: a URI with linkType= (empty) lands here and opens
                        // SplashActivity without the URI, whatever the login state.
                        if (StringUtil.isEmpty(linkType)) {
                            resultIntent = new Intent(this, SplashActivity.class);
                            startActivity(resultIntent);
                        } else {
                            if (ZPreference.isLogin()) {
                                resultIntent = null;
                                if (!StringUtil.isEmpty(linkType)) {
                                    // Integer.parseInt throws NumberFormatException for a
                                    // non-numeric linkType such as "abc"; the outer catch swallows
                                    // it, so finish() below is then skipped.
                                    JumpUtil.judgeJump(view, Integer.parseInt(linkType), link, "");
                                }
                            } else {
                                resultIntent = new Intent(this, SplashActivity.class);
                                // Only the logged-out path forwards the whole original URI string;
                                // the empty-linkType path sends none.
                                resultIntent.putExtra(CONST.IntentKey.SCHEME, uri.toString());
                                startActivity(resultIntent);
                            }
                        }
                        // Every branch that passed schemeValid ends here, so the entry activity
                        // leaves the back stack after routing.
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only printed; execution continues to the instrumentation end call.
            e.printStackTrace();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Callback for when the activity is starting.
     */
    @Override
    public void onStart() {
        // Reports the start before super.onStart, pairing with activityStopped in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Callback for when the activity is ready to interact with the user.
     */
    @Override
    public void onResume() {
        // Begin and end hooks bracket super.onResume so the hooks wrap exactly the framework call.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Callback for when an activity is being re-displayed to the user (the user has navigated back to it).
     */
    @Override
    public void onRestart() {
        // Same begin/end bracketing as onResume, around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Callback for when the activity is no longer visible to the user.
     */
    @Override
    public void onStop() {
        // Reports the stop before delegating, pairing with activityStarted in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * 检验跳转的协议
     */
    private boolean schemeValid(String sUri) {
        //1.构建packageManager对象
        PackageManager packageManager = getPackageManager();
        //2.构建intent对象，设置action、
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The full URI is matched against installed intent filters, so a link whose data fits no
        // declared filter yields a null or empty list and false.
        Uri uri = Uri.parse(sUri);
        intent.setData(uri);
        //3.调用queryIntentActivities()方法
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list == null || list.size() <= 0) {
            // 当前scheme没有被注册
            return false;
        }
        //当前scheme被注册
        return true;
    }

    /**
     * Keys go straight to default handling; none are consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to NBSGestureInstrument before normal dispatch, and the
        // framework's result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

}
