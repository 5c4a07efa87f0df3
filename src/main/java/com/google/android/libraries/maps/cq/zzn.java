/*
 * Runnable whose run does nothing but call the instrumentation entry and exit hooks; zzo submits
 * one to its owner's executor after handling a load error.
 */
package com.google.android.libraries.maps.cq;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzn implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

  @Override
  public final void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
