/*
 * Binds the twelve views GuanzhuShareDialog wires up to its fields by id, and clears them on
 * unbind. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument one searches the view given. Every lookup is required, so a layout lacking any of
 * these ids fails at construction with an error naming the field.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class GuanzhuShareDialog_ViewBinding implements Unbinder {
  private GuanzhuShareDialog target;

  public GuanzhuShareDialog_ViewBinding(GuanzhuShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuanzhuShareDialog_ViewBinding(GuanzhuShareDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // weCollect takes the view with the qq id.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.home = Utils.findRequiredView(source, R.id.home, "field 'home'");
    target.dislikeLayout = Utils.findRequiredView(source, R.id.dislike_layout, "field 'dislikeLayout'");
    target.jubaoLayout = Utils.findRequiredView(source, R.id.jubao_layout, "field 'jubaoLayout'");
    target.feedbackLayout = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    target.deleteButtonLayout = Utils.findRequiredView(source, R.id.delete_button_layout, "field 'deleteButtonLayout'");
    // Only the dislike icon is checked for type, since its field is an ImageView; the rest are
    // plain Views.
    target.dislikeIv = Utils.findRequiredViewAsType(source, R.id.dislike_iv, "field 'dislikeIv'", ImageView.class);
    target.cancelAction = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction'");
  }

  @Override
  public void unbind() {
    GuanzhuShareDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weShare = null;
    target.weCollect = null;
    target.weMoments = null;
    target.qqKongjian = null;
    target.download = null;
    target.home = null;
    target.dislikeLayout = null;
    target.jubaoLayout = null;
    target.feedbackLayout = null;
    target.deleteButtonLayout = null;
    target.dislikeIv = null;
    target.cancelAction = null;
  }
}
