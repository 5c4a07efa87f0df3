/*
 * Looks up nine views by resource id in the fragment's inflated layout, stores them in the fields
 * of a ChuShiShuoFragment, and releases them again on unbind. The constructor does every lookup at
 * once, so the fragment's fields can be used as soon as it returns. After unbind, the fragment
 * holds no references to these views.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChuShiShuoFragment_ViewBinding implements Unbinder {
  private ChuShiShuoFragment target;

  public ChuShiShuoFragment_ViewBinding(ChuShiShuoFragment target, View source) {
    this.target = target;

    // Each required lookup fails when source has no view with the id, and the typed form also
    // checks the view's class; the quoted text names the field in that failure message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.qiandaoTv = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'qiandaoTv'", ImageView.class);
    target.noticeIv = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'noticeIv'", ImageView.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.itemSearch, "field 'itemSearch'", RelativeLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChuShiShuoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.qiandaoTv = null;
    target.noticeIv = null;
    target.itemSearch = null;
    target.view3 = null;
    target.view0 = null;
    target.view1 = null;
    target.root = null;
  }
}
