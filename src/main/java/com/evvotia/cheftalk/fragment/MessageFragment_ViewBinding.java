/*
 * Copies views from an inflated layout into a MessageFragment's fields and later clears them. The
 * constructor looks up each view by id under source. unbind nulls every field the constructor set
 * and drops the fragment reference, so the two must run in that order and unbind only once.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind has run, which is what makes a
   * second unbind fail.
   */
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.suggestTv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggestTv'", TextView.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    target.huatiTv = Utils.findRequiredViewAsType(source, R.id.huati_tv, "field 'huatiTv'", TextView.class);
    target.zuxinTv = Utils.findRequiredViewAsType(source, R.id.zuixin_tv, "field 'zuxinTv'", TextView.class);
    target.pinglunRed = Utils.findRequiredViewAsType(source, R.id.pinglunRed, "field 'pinglunRed'", TextView.class);
    target.zuixinred = Utils.findRequiredViewAsType(source, R.id.zuixinred, "field 'zuixinred'", TextView.class);
    target.guanzhured = Utils.findRequiredViewAsType(source, R.id.guanzhured, "field 'guanzhured'", TextView.class);
    target.huozanred = Utils.findRequiredViewAsType(source, R.id.huozanred, "field 'huozanred'", TextView.class);
    target.suggestLl = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'suggestLl'", ConstraintLayout.class);
    target.guanzhuLl = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'guanzhuLl'", ConstraintLayout.class);
    target.huatiLl = Utils.findRequiredViewAsType(source, R.id.ll_huati, "field 'huatiLl'", ConstraintLayout.class);
    target.zuixinLl = Utils.findRequiredViewAsType(source, R.id.ll_zuixin, "field 'zuixinLl'", ConstraintLayout.class);
    // These three lines are bound as plain View, so no type check happens for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // The field is read into a local and null-checked first, so a repeated unbind fails loudly
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.suggestTv = null;
    target.guanzhuTv = null;
    target.huatiTv = null;
    target.zuxinTv = null;
    target.pinglunRed = null;
    target.zuixinred = null;
    target.guanzhured = null;
    target.huozanred = null;
    target.suggestLl = null;
    target.guanzhuLl = null;
    target.huatiLl = null;
    target.zuixinLl = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
  }
}
