/*
 * Android Handler bound to the given Looper, so messages and runnables posted to it run on that
 * looper's thread.
 */
package com.google.android.libraries.maps.hd;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public class zzd extends Handler {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

  public zzd(Looper looper) {
    super(looper);
  }
}
