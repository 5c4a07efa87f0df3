/*
 * Binds EditInfoActivity's view fields to views found in a layout tree and clears them again. The
 * constructor looks up each field's view by resource id under a source view and writes it straight
 * into the activity's fields. unbind later nulls those same fields, so the two lists must stay in
 * step: a field added to one belongs in the other. The target reference is the only state held,
 * and it shows whether the bindings are still live.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.cheftalk.R;
import com.xiasuhuei321.loadingdialog.view.LoadCircleView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set in the constructor and nulled by unbind, so a
   * non-null value means the bindings are still in place.
   */
  private EditInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * whole view hierarchy. The content view must already be set, or the required lookups below
   * fail.
   */
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. Butterknife's Utils throws IllegalStateException, quoting the
   * field description in its message, when the id is absent or the view is not of the given class.
   * A layout change that drops or retypes one of these views therefore fails at binding time
   * rather than later.
   */
  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    target.loadCircleView = Utils.findRequiredViewAsType(source, R.id.lcv_circleload, "field 'loadCircleView'", LoadCircleView.class);
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'userIconIv'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextInputEditText.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.pur_freq_tv = Utils.findRequiredViewAsType(source, R.id.pur_freq_tv, "field 'pur_freq_tv'", TextView.class);
    target.custom_number_tv = Utils.findRequiredViewAsType(source, R.id.custom_number_tv, "field 'custom_number_tv'", TextView.class);
    // findRequiredView returns a plain View with no cast, so this field and the other layout
    // fields bound the same way accept any view type.
    target.restaurantLayout = Utils.findRequiredView(source, R.id.restaurant, "field 'restaurantLayout'");
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.canting_tv = Utils.findRequiredViewAsType(source, R.id.canting_tv, "field 'canting_tv'", TextView.class);
    target.fanslayout = Utils.findRequiredView(source, R.id.fans_layout, "field 'fanslayout'");
    target.supplyLayout = Utils.findRequiredView(source, R.id.supply_layout, "field 'supplyLayout'");
    // Field and id names differ here and for mobileTv below. The id passed in the call decides
    // which view is bound, not the field name.
    target.address_person_tv = Utils.findRequiredViewAsType(source, R.id.suozaichengshi_tv, "field 'address_person_tv'", TextView.class);
    target.supplyAddressTv = Utils.findRequiredViewAsType(source, R.id.supply_address_tv, "field 'supplyAddressTv'", TextView.class);
    target.supplyTv = Utils.findRequiredViewAsType(source, R.id.supply_tv, "field 'supplyTv'", TextView.class);
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    target.marriage_tv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'marriage_tv'", TextView.class);
    target.child_tv = Utils.findRequiredViewAsType(source, R.id.child_tv, "field 'child_tv'", TextView.class);
    target.salary_tv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salary_tv'", TextView.class);
    target.pur_category_tv = Utils.findRequiredViewAsType(source, R.id.pur_category_tv, "field 'pur_category_tv'", TextView.class);
    target.flavor_brand_tv = Utils.findRequiredViewAsType(source, R.id.flavor_brand_tv, "field 'flavor_brand_tv'", TextView.class);
    target.rest_type_tv = Utils.findRequiredViewAsType(source, R.id.rest_type_tv, "field 'rest_type_tv'", TextView.class);
    target.about_tv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'about_tv'", TextView.class);
    target.frequency_tv = Utils.findRequiredViewAsType(source, R.id.frequency_tv, "field 'frequency_tv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mobileTv'", TextView.class);
    target.restaurantArea = Utils.findRequiredView(source, R.id.restaurant_arear, "field 'restaurantArea'");
    target.headImgView = Utils.findRequiredView(source, R.id.head_img_view, "field 'headImgView'");
    target.rlEditInfoActivitySelfIntroParent = Utils.findRequiredViewAsType(source, R.id.rlEditInfoActivitySelfIntroParent, "field 'rlEditInfoActivitySelfIntroParent'", RelativeLayout.class);
    target.tvEditInfoActivitySelfIntroContent = Utils.findRequiredViewAsType(source, R.id.tvEditInfoActivitySelfIntroContent, "field 'tvEditInfoActivitySelfIntroContent'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the fields can still be cleared after this.target is
    // nulled.
    EditInfoActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. Activity code that reads these fields
    // after unbind gets null.
    target.loadCircleView = null;
    target.userIconIv = null;
    target.nameEt = null;
    target.positionTv = null;
    target.pur_freq_tv = null;
    target.custom_number_tv = null;
    target.restaurantLayout = null;
    target.address_tv = null;
    target.canting_tv = null;
    target.fanslayout = null;
    target.supplyLayout = null;
    target.address_person_tv = null;
    target.supplyAddressTv = null;
    target.supplyTv = null;
    target.birthday_tv = null;
    target.marriage_tv = null;
    target.child_tv = null;
    target.salary_tv = null;
    target.pur_category_tv = null;
    target.flavor_brand_tv = null;
    target.rest_type_tv = null;
    target.about_tv = null;
    target.frequency_tv = null;
    target.mobileTv = null;
    target.restaurantArea = null;
    target.headImgView = null;
    target.rlEditInfoActivitySelfIntroParent = null;
    target.tvEditInfoActivitySelfIntroContent = null;
    target.titleView = null;
    target.tipTextView = null;
  }
}
