/*
 * Runnable that, when run, builds a new event of type DEFAULT and passes it to the notifier's
 * listener, wrapped in the instrumentation agent's pre and post hooks.
 */
package com.google.android.libraries.maps.notify;

import com.google.android.libraries.maps.events.EventBuilder;
import com.google.android.libraries.maps.types.EventType;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class NotifyTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final Notifier owner;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // A fresh event is built on every run, so running the same task twice delivers two
        // separate event objects.
        this.owner.listener.onEvent(new EventBuilder().setType(EventType.DEFAULT).build());
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    NotifyTask(Notifier notifier) {
        this.owner = notifier;
    }
}
