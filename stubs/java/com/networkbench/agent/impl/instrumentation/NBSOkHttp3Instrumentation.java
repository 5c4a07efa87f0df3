// Stand-in for the Tingyun (NetworkBench) APM OkHttp 3 hook: the client is built as configured, unmonitored.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public final class NBSOkHttp3Instrumentation {
    private NBSOkHttp3Instrumentation() {
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
