/*
 * Attaches the user share dialog's close icon, five share target views and block text to its
 * fields by id, and clears them on unbind. The close and block views are cast to ImageView and
 * TextView. A missing or wrongly typed view makes the lookup throw with the field's name.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class UserInfoShareDialog_ViewBinding implements Unbinder {
  private UserInfoShareDialog target;

  public UserInfoShareDialog_ViewBinding(UserInfoShareDialog target) {
    // Searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoShareDialog_ViewBinding(UserInfoShareDialog target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // weCollect is bound to the qq view.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoShareDialog target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.weShare = null;
    target.weCollect = null;
    target.weMoments = null;
    target.qqKongjian = null;
    target.download = null;
    target.tvBlock = null;
  }
}
