/*
 * Assigns a bitmap decoded from the mini_failed_img mipmap to a WebviewActivity's failedImg field.
 * Every constructor ends in the Context one, which decodes the bitmap through
 * NBSBitmapFactoryInstrumentation. unbind does nothing, so the bitmap stays on the activity.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;

@NBSInstrumented
public class WebviewActivity_ViewBinding implements Unbinder {

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target);
  }

  @Deprecated
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    // Only the view's context is used, and the view itself is not kept.
    this(target, source.getContext());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, Context context) {
    target.failedImg = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
        R.mipmap.mini_failed_img);
  }

  @Override
  public void unbind() {
  }
}
