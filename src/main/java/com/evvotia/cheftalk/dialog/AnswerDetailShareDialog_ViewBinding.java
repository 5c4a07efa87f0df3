/*
 * Fills the view fields of an AnswerDetailShareDialog with views looked up by resource id, and
 * sets them back to null on unbind. The one-argument constructor searches the dialog window's
 * decor view, while the two-argument one searches any root it is given. Each ButterKnife required
 * lookup throws if its id is absent from that tree.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class AnswerDetailShareDialog_ViewBinding implements Unbinder {
  private AnswerDetailShareDialog target;

  public AnswerDetailShareDialog_ViewBinding(AnswerDetailShareDialog target) {
    // The decor view holds whatever content was set on the dialog, so that content must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailShareDialog_ViewBinding(AnswerDetailShareDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // The weCollect field receives the view whose id is qq, not an id named after the field.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.home = Utils.findRequiredView(source, R.id.home, "field 'home'");
    target.jubaoLayout = Utils.findRequiredView(source, R.id.jubao_layout, "field 'jubaoLayout'");
    target.feedbackLayout = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    target.deleteButtonLayout = Utils.findRequiredView(source, R.id.delete_button_layout, "field 'deleteButtonLayout'");
    target.cancelAction = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction'");
  }

  @Override
  public void unbind() {
    AnswerDetailShareDialog target = this.target;
    // A second call to unbind throws. Clearing target before the fields marks this binder as used.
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
    target.cancelAction = null;
  }
}
