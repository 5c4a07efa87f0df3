// Stand-in for the Aliyun short-video demo recorder screen (never published to a Maven
// registry). Recording needs a camera and the native recorder engine, neither of which is here:
// startRecord opens nothing and leaves the caller's screen as it is.
package com.aliyun.svideo.recorder.activity;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public final class AlivcSvideoRecordActivity {
    private AlivcSvideoRecordActivity() {
    }

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        Log.i("AlivcSvideoRecord", "no recorder engine: recording not started");
    }
}
