/*
 * Binds the share dialog's close icon and five share target views to its fields by id, and clears
 * them again on unbind. The constructor looks up each required view under the given root and
 * stores it on the dialog; unbind nulls those same fields.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the content views must already be
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // weCollect is bound to the qq view.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Because target is cleared first, a second unbind fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.weShare = null;
    target.weCollect = null;
    target.weMoments = null;
    target.qqKongjian = null;
    target.download = null;
  }
}
