/*
 * Fills the four annotated fields of WeChatFocusDialog by resource id from a source view, checking
 * that each view exists and has the declared type. unbind clears those fields again. The
 * one-argument constructor searches the dialog's decor view.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class WeChatFocusDialog_ViewBinding implements Unbinder {
  private WeChatFocusDialog target;

  public WeChatFocusDialog_ViewBinding(WeChatFocusDialog target) {
    // The dialog's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatFocusDialog_ViewBinding(WeChatFocusDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivDialogBigImage, "field 'imageView'", RoundishImageView.class);
    target.view = Utils.findRequiredView(source, R.id.root_view, "field 'view'");
    target.tvBottomSheetMissionCancelBtn = Utils.findRequiredViewAsType(source, R.id.tvBottomSheetMissionCancelBtn, "field 'tvBottomSheetMissionCancelBtn'", TextView.class);
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
  }

  @Override
  public void unbind() {
    WeChatFocusDialog target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.view = null;
    target.tvBottomSheetMissionCancelBtn = null;
    target.download = null;
  }
}
