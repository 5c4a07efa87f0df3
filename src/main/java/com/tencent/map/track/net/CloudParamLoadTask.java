/*
 * Restores cached cloud parameters by reading the saved string from the SharedPreferences file
 * named by CloudParamManager.prefsName and passing it to config.cloudParam.apply. An empty or
 * missing value skips the apply step. If apply throws, the stored content is replaced with an
 * empty string, so the next load does nothing.
 */
package com.tencent.map.track.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class CloudParamLoadTask implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private CloudParamManager config;

    CloudParamLoadTask(CloudParamManager config) {
        this.config = config;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        String prefsName = CloudParamManager.prefsName(config);
        SharedPreferences prefs = AppGlobals.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String content = prefs.getString("halley_cloud_param_content", "");
        if (!TextUtils.isEmpty(content)) {
            try {
                config.cloudParam.apply(content);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                CloudParamManager.saveContent(config, "");
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
