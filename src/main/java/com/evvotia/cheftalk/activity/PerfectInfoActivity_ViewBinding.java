/*
 * Connects the view fields of a PerfectInfoActivity to the views with matching ids under a root
 * view, and releases them again. The one-argument constructor takes the window's decor view as the
 * root and passes it to the two-argument constructor. That constructor looks up each id and casts
 * the view to the field's type. The unbind method then nulls the same fields. Construction needs
 * the activity's layout to be in place already, and unbind may run only once per binding.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.cheftalk.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  /**
   * The whole decor view is the search root, so setContentView must already have run; otherwise
   * every required lookup fails.
   */
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another class, and the
    // quoted field name goes into the message. Fields are filled top to bottom, so one failure
    // leaves all later fields unset.
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.pur_freq_tv = Utils.findRequiredViewAsType(source, R.id.pur_freq_tv, "field 'pur_freq_tv'", TextView.class);
    target.custom_number_tv = Utils.findRequiredViewAsType(source, R.id.custom_number_tv, "field 'custom_number_tv'", TextView.class);

    //餐厅信息
    target.restaurantLayout = Utils.findRequiredView(source, R.id.restaurant, "field 'restaurantLayout'");
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.canting_tv = Utils.findRequiredViewAsType(source, R.id.canting_tv, "field 'canting_tv'", TextView.class);

    //供应商
    target.supplyLayout = Utils.findRequiredView(source, R.id.supply_layout, "field 'supplyLayout'");
    target.supplyAddressTv = Utils.findRequiredViewAsType(source, R.id.supply_address_tv, "field 'supplyAddressTv'", TextView.class);
    target.supplyTv = Utils.findRequiredViewAsType(source, R.id.supply_tv, "field 'supplyTv'", TextView.class);

    target.pur_category_tv = Utils.findRequiredViewAsType(source, R.id.pur_category_tv, "field 'pur_category_tv'", TextView.class);
    target.flavor_brand_tv = Utils.findRequiredViewAsType(source, R.id.flavor_brand_tv, "field 'flavor_brand_tv'", TextView.class);
    target.rest_type_tv = Utils.findRequiredViewAsType(source, R.id.rest_type_tv, "field 'rest_type_tv'", TextView.class);
    target.tvDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // The view at ct_restaurant must itself be a ConstraintLayout, because the cast is checked
    // against that class.
    target.canTingLayout = Utils.findRequiredViewAsType(source, R.id.ct_restaurant, "field 'canTingLayout'", ConstraintLayout.class);
    // The text input is found under the namTV id and must be a TextInputEditText.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.namTV, "field 'nameEdit'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a second unbind call throw IllegalStateException
    // instead of quietly doing nothing.
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any later read of
    // these fields sees null.
    target.positionTv = null;
    target.pur_freq_tv = null;
    target.custom_number_tv = null;
    target.restaurantLayout = null;
    target.address_tv = null;
    target.canting_tv = null;
    target.supplyLayout = null;
    target.supplyAddressTv = null;
    target.supplyTv = null;
    target.pur_category_tv = null;
    target.flavor_brand_tv = null;
    target.rest_type_tv = null;
    target.tvDetermine = null;
    target.tvClose = null;
    target.canTingLayout = null;
    target.nameEdit = null;
  }
}
