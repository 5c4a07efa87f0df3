/*
 * Keeps a log handle and a file path in protected fields, reports the log's id, and uploads that
 * file in the background. Every instance submits its uploads to one static single-thread executor,
 * so they run one at a time in submission order.
 */
package com.aliyun.common.log.debuglog;

import com.alivc.conan.log.AlivcLog;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <pre>
 * Alivc debug logger base class
 * </pre>
 */
public class AlivcDebugLoggerBase {

    protected AlivcLog mAlivcLog;
    protected String mFilePath;

    /**
     * Get the log id
     * @return the log id, or 0 when no log is set
     */
    public long getLogId() {
        return mAlivcLog == null ? 0 : mAlivcLog.getLogId();
    }

    /**
     * Static, so it is shared by all instances.
     */
    private static ExecutorService mSingleTaskPool = Executors.newSingleThreadExecutor();

    /**
     * Upload file
     */
    public void uploadFile() {
        mSingleTaskPool.submit(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The fields are read when the task runs, not when it is submitted.
                if (mAlivcLog != null) {
                    mAlivcLog.uploadFile(mFilePath, "");
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

}
