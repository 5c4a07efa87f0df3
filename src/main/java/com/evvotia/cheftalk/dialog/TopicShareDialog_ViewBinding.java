/*
 * Attaches the topic share dialog's ten views to its fields by id and detaches them on unbind. The
 * ten are five share targets plus home, report, feedback, delete and close. The constructor runs
 * every lookup under one root view. If a required id is missing from that root, the lookup throws
 * and names the field from its description string. unbind clears the target reference and every
 * field it set.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class TopicShareDialog_ViewBinding implements Unbinder {
  private TopicShareDialog target;

  public TopicShareDialog_ViewBinding(TopicShareDialog target) {
    // The one-argument form searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TopicShareDialog_ViewBinding(TopicShareDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // weCollect is bound to the qq view.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.home = Utils.findRequiredView(source, R.id.tv_home, "field 'home'");
    target.jubaoLayout = Utils.findRequiredView(source, R.id.tv_report, "field 'jubaoLayout'");
    target.feedbackLayout = Utils.findRequiredView(source, R.id.tv_feedback, "field 'feedbackLayout'");
    target.deleteButtonLayout = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteButtonLayout'");
    // The close icon uses R.id while the other views use R.id.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicShareDialog target = this.target;
    // A second call fails here because target is cleared before the fields.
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
