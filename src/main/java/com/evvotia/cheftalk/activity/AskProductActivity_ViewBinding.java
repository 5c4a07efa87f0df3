/*
 * Connects the ask-product activity's four view fields to views found by id in its layout, failing
 * fast if any is missing or of the wrong type, and sets them back to null on unbind.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class AskProductActivity_ViewBinding implements Unbinder {
  private AskProductActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public AskProductActivity_ViewBinding(AskProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskProductActivity_ViewBinding(AskProductActivity target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.service_description_et, "field 'contentEt'", EditText.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AskProductActivity target = this.target;
    // A second unbind on the same instance throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.contentEt = null;
    target.publishButton = null;
    target.countTv = null;
  }
}
