/*
 * Fills the activity's six view fields from its layout by id and clears them again. The
 * one-argument constructor searches the window's decor view; each lookup uses ButterKnife's
 * required-view helper with the field name as its error text. unbind nulls every field and may run
 * only once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchMenuResultActivity_ViewBinding implements Unbinder {
  private SearchMenuResultActivity target;

  /**
   * The decor view holds the content set by setContentView, so this must run after that call.
   */
  public SearchMenuResultActivity_ViewBinding(SearchMenuResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMenuResultActivity_ViewBinding(SearchMenuResultActivity target, View source) {
    this.target = target;

    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelTv'", TextView.class);
    target.cleanIv = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'cleanIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchIv'", ImageView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchMenuResultActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.cleanIv = null;
    target.searchIv = null;
    target.inputEditText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
