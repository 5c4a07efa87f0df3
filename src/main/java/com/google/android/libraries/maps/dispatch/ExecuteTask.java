/*
 * Runnable that, when run, passes one request and its result object to the owning dispatcher's
 * handler, so the handling happens on whichever thread runs the task; the instrumentation agent's
 * pre and post hooks wrap the call.
 */
package com.google.android.libraries.maps.dispatch;

import com.google.android.libraries.maps.requests.RequestData;
import com.google.android.libraries.maps.results.ResultData;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class ExecuteTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final Dispatcher owner;
    private final RequestData request;
    private final ResultData result;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The handler is fetched from the dispatcher when the task runs, not when it is built, so
        // the task uses whatever handler the dispatcher returns at that moment.
        this.owner.getHandler().handle(this.request, this.result);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    ExecuteTask(Dispatcher dispatcher, RequestData request, ResultData result) {
        this.owner = dispatcher;
        this.request = request;
        this.result = result;
    }
}
