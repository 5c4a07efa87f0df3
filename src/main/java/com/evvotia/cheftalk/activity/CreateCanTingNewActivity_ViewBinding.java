/*
 * Fills the seven form fields of CreateCanTingNewActivity with views looked up by id under a root
 * view, and nulls them again in unbind. The short constructor uses the window's decor view, so it
 * must be called after the activity's layout is set. Each binding may be unbound once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.cheftalk.R;

public class CreateCanTingNewActivity_ViewBinding implements Unbinder {
  private CreateCanTingNewActivity target;

  public CreateCanTingNewActivity_ViewBinding(CreateCanTingNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and any missing id or mismatched class throws IllegalStateException
   * naming the field. cantingPhoneTv is a TextInputEditText bound from can_ting_phone_et despite
   * its suffix, and moreRecyclerView comes from the generic recycler_view id.
   */
  public CreateCanTingNewActivity_ViewBinding(CreateCanTingNewActivity target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextInputEditText.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.cantingPhoneTv = Utils.findRequiredViewAsType(source, R.id.can_ting_phone_et, "field 'cantingPhoneTv'", TextInputEditText.class);
    target.can_ting_detail_address_et = Utils.findRequiredViewAsType(source, R.id.can_ting_detail_address_et, "field 'can_ting_detail_address_et'", TextInputEditText.class);
    target.cantingTypeTv = Utils.findRequiredViewAsType(source, R.id.can_ting_type_tv, "field 'cantingTypeTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorTv'", TextView.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateCanTingNewActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.address_tv = null;
    target.cantingPhoneTv = null;
    target.can_ting_detail_address_et = null;
    target.cantingTypeTv = null;
    target.errorTv = null;
    target.moreRecyclerView = null;
  }
}
