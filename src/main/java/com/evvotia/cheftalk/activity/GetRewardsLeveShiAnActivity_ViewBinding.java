/*
 * Wires GetRewardsLeveShiAnActivity's fields to views in its layout, and routes clicks on the name
 * text and the btnLq button to the activity's onViewClicked. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the activity; unbind later
 * reverses all of it. The two clickable views are also kept here so their listeners can be
 * detached. Each click is wrapped in instrumentation enter and exit calls around the activity's
 * handler.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;

public class GetRewardsLeveShiAnActivity_ViewBinding implements Unbinder {
  private GetRewardsLeveShiAnActivity target;

  private View tvNameView;

  private View btnLqView;

  public GetRewardsLeveShiAnActivity_ViewBinding(GetRewardsLeveShiAnActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public GetRewardsLeveShiAnActivity_ViewBinding(final GetRewardsLeveShiAnActivity target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // A required lookup throws IllegalStateException, naming the description string, when the id
    // is absent. A layout missing any of these ids therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    // ButterKnife's debounced listener drops a click that arrives before the previous one has been
    // dispatched. The enter and exit calls bracket the handler so the instrumentation can time the
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLq, "field 'btnLq' and method 'onViewClicked'");
    target.btnLq = Utils.castView(view, R.id.btnLq, "field 'btnLq'", Button.class);
    btnLqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // view4 needs no cast, so it is kept as a plain View.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
  }

  @Override
  public void unbind() {
    GetRewardsLeveShiAnActivity target = this.target;
    // target is nulled before the fields, so a second unbind call is rejected here instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.editNumber = null;
    target.btnLq = null;
    target.tvLevel = null;
    target.rlInfo = null;
    target.lin1 = null;
    target.tvTitle = null;
    target.view4 = null;

    // Listeners are removed through the stored view references, which stay usable even though the
    // activity fields were just nulled.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnLqView.setOnClickListener(null);
    btnLqView = null;
  }
}
