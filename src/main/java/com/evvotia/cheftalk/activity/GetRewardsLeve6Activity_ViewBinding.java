/*
 * Binds the activity's views and click handlers by id, and undoes this on unbind. The constructors
 * look up each required view under the given root, assign it to the activity's fields, and send
 * clicks on tvSize, tvAddress and btnLq through debouncing listeners to onViewClicked. Those three
 * views are also kept here, so unbind can remove their listeners after clearing the activity's
 * fields.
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

public class GetRewardsLeve6Activity_ViewBinding implements Unbinder {
  private GetRewardsLeve6Activity target;

  private View viewTvSize;

  private View viewTvAddress;

  private View viewBtnLq;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public GetRewardsLeve6Activity_ViewBinding(GetRewardsLeve6Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetRewardsLeve6Activity_ViewBinding(final GetRewardsLeve6Activity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    // findRequiredView throws when the id is not found. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onViewClicked'");
    target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
    viewTvSize = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on a later main-thread
    // pass. This means a fast double tap reaches onViewClicked only once, which for btnLq means
    // only one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.editUserName, "field 'editUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLq, "field 'btnLq' and method 'onViewClicked'");
    target.btnLq = Utils.castView(view, R.id.btnLq, "field 'btnLq'", Button.class);
    viewBtnLq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    GetRewardsLeve6Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvDesc = null;
    target.editName = null;
    target.tvSize = null;
    target.editUserName = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.editNumber = null;
    target.btnLq = null;

    // Removing the listeners stops the kept views from reaching the activity through target after
    // unbinding.
    viewTvSize.setOnClickListener(null);
    viewTvSize = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnLq.setOnClickListener(null);
    viewBtnLq = null;
  }
}
