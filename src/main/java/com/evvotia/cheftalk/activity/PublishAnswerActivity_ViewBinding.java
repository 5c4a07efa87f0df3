/*
 * Connects PublishAnswerActivity's list, text input, publish button, counter and title fields to
 * the views with matching ids under a root view. The one-argument constructor searches the window
 * decor view, so the layout must be set first. The unbind method clears target before nulling the
 * fields, so a second call throws IllegalStateException.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class PublishAnswerActivity_ViewBinding implements Unbinder {
  private PublishAnswerActivity target;

  public PublishAnswerActivity_ViewBinding(PublishAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishAnswerActivity_ViewBinding(PublishAnswerActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the given class, makes construction throw; fields
    // after the failing one stay unset.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.service_description_et, "field 'contentEt'", EditText.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so later reads see null.
    target.moreRecyclerView = null;
    target.contentEt = null;
    target.publishButton = null;
    target.countTv = null;
    target.title_tv = null;
  }
}
