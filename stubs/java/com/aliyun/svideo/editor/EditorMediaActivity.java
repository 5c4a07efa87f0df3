// Stand-in for the Aliyun short-video demo import/editor screen (never published to a Maven
// registry). Importing and editing need the native editor engine, which is not here:
// startImport opens nothing and leaves the caller's screen as it is.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public final class EditorMediaActivity {
    private EditorMediaActivity() {
    }

    public static void startImport(Context context, AlivcEditInputParam param) {
        Log.i("EditorMediaActivity", "no editor engine: import not started");
    }
}
