/*
 * ButterKnife binding for GetRewardsLeveDaoJuActivity. The constructor looks up each annotated
 * view in the given root, assigns it to the activity's fields, and wires tvAddress and btnLq to
 * the activity's onViewClicked. The two clickable views are kept so that unbind can detach their
 * listeners and drop every reference to the activity.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;

public class GetRewardsLeveDaoJuActivity_ViewBinding implements Unbinder {
  private GetRewardsLeveDaoJuActivity target;

  private View tvAddressView;
  private View btnLqView;

  public GetRewardsLeveDaoJuActivity_ViewBinding(GetRewardsLeveDaoJuActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetRewardsLeveDaoJuActivity_ViewBinding(final GetRewardsLeveDaoJuActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view has a
    // different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener suppresses rapid repeat clicks, and the call to the activity is
    // wrapped in click-tracing hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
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
  }

  @Override
  public void unbind() {
    GetRewardsLeveDaoJuActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.editName = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.editNumber = null;
    target.btnLq = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnLqView.setOnClickListener(null);
    btnLqView = null;
  }
}
