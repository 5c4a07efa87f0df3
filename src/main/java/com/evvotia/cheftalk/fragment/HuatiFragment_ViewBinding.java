/*
 * Binds views from an inflated fragment layout into fields of HuatiFragment, and later releases
 * them. The constructor must run after the layout is inflated: it looks up each id in the source
 * view and stores the result in the matching field. unbind clears the same fields so the fragment
 * no longer holds its views. Between the two calls the binding keeps the fragment in target, and a
 * second unbind finds it null and throws.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class HuatiFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private HuatiFragment target;

  /**
   * source is the inflated root, and every lookup searches its hierarchy. A missing id, or a view
   * of the wrong class, makes the call throw with the quoted field description in the message, so
   * the layout must contain all of these ids.
   */
  public HuatiFragment_ViewBinding(HuatiFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrool_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    // The lookups from user_iv2 to number_tv3 repeat the first row's five views for the rows
    // suffixed 2 and 3. Each id must go to the field with the same suffix.
    target.userIv2 = Utils.findRequiredViewAsType(source, R.id.user_iv2, "field 'userIv2'", ImageView.class);
    target.nameTv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'nameTv2'", TextView.class);
    target.userIcon2 = Utils.findRequiredViewAsType(source, R.id.user_icon2, "field 'userIcon2'", ImageView.class);
    target.subTitleTv2 = Utils.findRequiredViewAsType(source, R.id.sub_title_tv2, "field 'subTitleTv2'", TextView.class);
    target.numberTv2 = Utils.findRequiredViewAsType(source, R.id.number_tv2, "field 'numberTv2'", TextView.class);
    target.userIv3 = Utils.findRequiredViewAsType(source, R.id.user_iv3, "field 'userIv3'", ImageView.class);
    target.nameTv3 = Utils.findRequiredViewAsType(source, R.id.name_tv3, "field 'nameTv3'", TextView.class);
    target.userIcon3 = Utils.findRequiredViewAsType(source, R.id.user_icon3, "field 'userIcon3'", ImageView.class);
    target.subTitleTv3 = Utils.findRequiredViewAsType(source, R.id.sub_title_tv3, "field 'subTitleTv3'", TextView.class);
    target.numberTv3 = Utils.findRequiredViewAsType(source, R.id.number_tv3, "field 'numberTv3'", TextView.class);
    // These six are fetched as plain View with no class check, so a view of any type with these
    // ids satisfies them.
    target.checkAllButton = Utils.findRequiredView(source, R.id.check_all_button, "field 'checkAllButton'");
    target.userLayout3 = Utils.findRequiredView(source, R.id.user_layout3, "field 'userLayout3'");
    target.userLayout2 = Utils.findRequiredView(source, R.id.user_layout2, "field 'userLayout2'");
    target.userLayout = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
    target.chuzhiPaiHang = Utils.findRequiredView(source, R.id.chuzhi_paihang, "field 'chuzhiPaiHang'");
    target.allPaihang = Utils.findRequiredView(source, R.id.all_paihang, "field 'allPaihang'");
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared. A repeated
    // unbind therefore hits the null check and throws instead of running again.
    HuatiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 25 in each. A field added there must also
    // be cleared here, or the fragment keeps a view after unbinding.
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.moreRecyclerView = null;
    target.refreshLayout = null;
    target.userIv = null;
    target.nameTv = null;
    target.userIcon = null;
    target.subTitleTv = null;
    target.numberTv = null;
    target.userIv2 = null;
    target.nameTv2 = null;
    target.userIcon2 = null;
    target.subTitleTv2 = null;
    target.numberTv2 = null;
    target.userIv3 = null;
    target.nameTv3 = null;
    target.userIcon3 = null;
    target.subTitleTv3 = null;
    target.numberTv3 = null;
    target.checkAllButton = null;
    target.userLayout3 = null;
    target.userLayout2 = null;
    target.userLayout = null;
    target.chuzhiPaiHang = null;
    target.allPaihang = null;
  }
}
