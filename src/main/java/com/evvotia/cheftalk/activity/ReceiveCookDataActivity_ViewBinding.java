/*
 * Connects ReceiveCookDataActivity's fields and click handler to its layout: the constructor looks
 * up the two required views, casts them into the activity's fields, attaches debounced listeners
 * that both call onViewClicked inside NBS click hooks, and loads the receive_cook drawable. unbind
 * reverses the view wiring once and throws if called again.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;

public class ReceiveCookDataActivity_ViewBinding implements Unbinder {
  private ReceiveCookDataActivity target;

  private View viewImgQrcode;

  private View viewLinBc;

  public ReceiveCookDataActivity_ViewBinding(ReceiveCookDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveCookDataActivity_ViewBinding(final ReceiveCookDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgQrcode, "field 'imgQrcode' and method 'onViewClicked'");
    target.imgQrcode = Utils.castView(view, R.id.imgQrcode, "field 'imgQrcode'", ImageView.class);
    viewImgQrcode = view;
    // Rapid repeat clicks are dropped by the debouncing base class before doClick runs, so a
    // double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

          NBSActionInstrumentation.onClickEventEnter(v);
          target.onViewClicked(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.linBc, "field 'linBc' and method 'onViewClicked'");
    target.linBc = Utils.castView(view, R.id.linBc, "field 'linBc'", LinearLayout.class);
    viewLinBc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

          NBSActionInstrumentation.onClickEventEnter(v);
          target.onViewClicked(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.qrCook = ContextCompat.getDrawable(source.getContext(), R.mipmap.receive_cook);
  }

  @Override
  public void unbind() {
    ReceiveCookDataActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
    target.linBc = null;

    // Removing the listeners stops the views holding references back to the activity through the
    // anonymous classes.
    viewImgQrcode.setOnClickListener(null);
    viewImgQrcode = null;
    viewLinBc.setOnClickListener(null);
    viewLinBc = null;
  }
}
