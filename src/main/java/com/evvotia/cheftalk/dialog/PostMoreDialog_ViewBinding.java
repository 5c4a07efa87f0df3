/*
 * Binds PostMoreDialog's fields to the views in its dialog_post_more content and nulls them on
 * unbind. The one-argument constructor searches the window's decor view; the other searches the
 * root it is given. Each lookup is required, so the layout must hold every listed id, including
 * the second row, the divider and the title. PostMoreDialog's own initView binds through
 * ButterKnife rather than by calling these constructors directly.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class PostMoreDialog_ViewBinding implements Unbinder {
  private PostMoreDialog target;

  public PostMoreDialog_ViewBinding(PostMoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostMoreDialog_ViewBinding(PostMoreDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // weCollect is bound to the qq id, which onClick maps to code 3.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.home = Utils.findRequiredView(source, R.id.home, "field 'home'");
    target.jubaoLayout = Utils.findRequiredView(source, R.id.jubao_layout, "field 'jubaoLayout'");
    target.feedbackLayout = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    target.deleteButtonLayout = Utils.findRequiredView(source, R.id.delete_button_layout, "field 'deleteButtonLayout'");
    target.dislikeButtonLayout = Utils.findRequiredView(source, R.id.dislike_button_layout, "field 'dislikeButtonLayout'");
    target.secondLineLl = Utils.findRequiredView(source, R.id.second_ll, "field 'secondLineLl'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // closeIv holds the cancel_action view, whose click reports -1.
    target.closeIv = Utils.findRequiredView(source, R.id.cancel_action, "field 'closeIv'");
    // Only the title is typed as a TextView, because the constructors call setText on it.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PostMoreDialog target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weShare = null;
    target.weCollect = null;
    target.weMoments = null;
    target.qqKongjian = null;
    target.home = null;
    target.jubaoLayout = null;
    target.feedbackLayout = null;
    target.deleteButtonLayout = null;
    target.dislikeButtonLayout = null;
    target.secondLineLl = null;
    target.line = null;
    target.closeIv = null;
    target.titleTv = null;
  }
}
