/*
 * Finds the four views that ShowProductActivity marks with @BindView and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ShowProductActivity_ViewBinding implements Unbinder {
  private ShowProductActivity target;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run, as
   * onCreate ensures.
   */
  public ShowProductActivity_ViewBinding(ShowProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowProductActivity_ViewBinding(ShowProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or has another type, and the description
    // names the field in that error.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.service_description_et, "field 'contentEt'", EditText.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowProductActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.contentEt = null;
    target.publishButton = null;
    target.countTv = null;
  }
}
