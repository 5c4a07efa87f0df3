/*
 * Binds the same seven ids to the same field names as the CreateCanTingNewActivity binding, but
 * for the CreateCanTingctivity class. A layout change that affects one screen's ids must be
 * mirrored in both bindings. The decor-view constructor, the single-use unbind and the field
 * clearing follow the same order of calls.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.cheftalk.R;

public class CreateCanTingctivity_ViewBinding implements Unbinder {
  private CreateCanTingctivity target;

  public CreateCanTingctivity_ViewBinding(CreateCanTingctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or wrong class throws IllegalStateException, with the quoted description as the
   * field name, and the views after it are not bound.
   */
  public CreateCanTingctivity_ViewBinding(CreateCanTingctivity target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextInputEditText.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.cantingPhoneTv = Utils.findRequiredViewAsType(source, R.id.can_ting_phone_et, "field 'cantingPhoneTv'", TextInputEditText.class);
    target.can_ting_detail_address_et = Utils.findRequiredViewAsType(source, R.id.can_ting_detail_address_et, "field 'can_ting_detail_address_et'", TextInputEditText.class);
    target.cantingTypeTv = Utils.findRequiredViewAsType(source, R.id.can_ting_type_tv, "field 'cantingTypeTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorTv'", TextView.class);
    // RecyclerView is the androidx class, so the layout must use androidx.recyclerview under the
    // recycler_view id.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateCanTingctivity target = this.target;
    // Throws on a second call because target was set to null by the first.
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
