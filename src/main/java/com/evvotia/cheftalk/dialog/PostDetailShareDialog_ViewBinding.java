/*
 * Looks up each clickable area of a PostDetailShareDialog's content and stores it in the dialog's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument constructor searches any given root view. Every
 * lookup is required, so the layout must contain each id. unbind works once: it clears target
 * first, so a second call throws.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class PostDetailShareDialog_ViewBinding implements Unbinder {
  private PostDetailShareDialog target;

  public PostDetailShareDialog_ViewBinding(PostDetailShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailShareDialog_ViewBinding(PostDetailShareDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // weCollect is bound to the qq id, so it shares its view with that entry rather than with an
    // id of its own.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.home = Utils.findRequiredView(source, R.id.tv_home, "field 'home'");
    target.jubaoLayout = Utils.findRequiredView(source, R.id.tv_report, "field 'jubaoLayout'");
    target.feedbackLayout = Utils.findRequiredView(source, R.id.tv_feedback, "field 'feedbackLayout'");
    target.deleteButtonLayout = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteButtonLayout'");
    // ivClose is the only field resolved as a typed ImageView; every other field stays a plain
    // View.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostDetailShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weShare = null;
    target.weCollect = null;
    target.weMoments = null;
    target.qqKongjian = null;
    target.download = null;
    target.home = null;
    target.jubaoLayout = null;
    target.feedbackLayout = null;
    target.deleteButtonLayout = null;
    target.ivClose = null;
  }
}
