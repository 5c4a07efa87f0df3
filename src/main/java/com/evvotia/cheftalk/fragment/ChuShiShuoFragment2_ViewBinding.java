/*
 * Binds ChuShiShuoFragment2's annotated fields to views in an inflated layout and clears them
 * again. The constructor looks up each id under source, and ButterKnife's Utils throws if a
 * required view is missing or of the wrong type. unbind sets every bound field back to null and
 * can run only once per binding.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ChuShiShuoFragment2_ViewBinding implements Unbinder {
  private ChuShiShuoFragment2 target;

  @UiThread
  public ChuShiShuoFragment2_ViewBinding(ChuShiShuoFragment2 target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.feedBack = Utils.findRequiredView(source, R.id.feed_back, "field 'feedBack'");
    target.suggestTv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggestTv'", TextView.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    target.huatiTv = Utils.findRequiredViewAsType(source, R.id.huati_tv, "field 'huatiTv'", TextView.class);
    target.zuxinTv = Utils.findRequiredViewAsType(source, R.id.zuixin_tv, "field 'zuxinTv'", TextView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.qiandaoTv = Utils.findRequiredViewAsType(source, R.id.qiandao_tv, "field 'qiandaoTv'", TextView.class);
    target.noticeIv = Utils.findRequiredViewAsType(source, R.id.notice_iv, "field 'noticeIv'", ImageView.class);
    target.messageLayout = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuShiShuoFragment2 target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.feedBack = null;
    target.suggestTv = null;
    target.guanzhuTv = null;
    target.huatiTv = null;
    target.zuxinTv = null;
    target.searchLayout = null;
    target.qiandaoTv = null;
    target.noticeIv = null;
    target.messageLayout = null;
  }
}
