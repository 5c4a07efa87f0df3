/*
 * Wires the views of a ProductDetailShareDialog to its fields and releases them again. The
 * one-argument constructor looks up ids in the dialog window's decor view, so the dialog's content
 * must already be set. The second constructor does the lookups in any given root. unbind nulls the
 * target and every field and can run only once.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ProductDetailShareDialog_ViewBinding implements Unbinder {
  private ProductDetailShareDialog target;

  public ProductDetailShareDialog_ViewBinding(ProductDetailShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source and names the field in the message;
   * dislike_iv is also cast to ImageView.
   */
  public ProductDetailShareDialog_ViewBinding(ProductDetailShareDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    // The qq id fills weCollect, matching the @BindView on that field.
    target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.home = Utils.findRequiredView(source, R.id.home, "field 'home'");
    target.dislikeLayout = Utils.findRequiredView(source, R.id.dislike_layout, "field 'dislikeLayout'");
    target.jubaoLayout = Utils.findRequiredView(source, R.id.jubao_layout, "field 'jubaoLayout'");
    target.feedbackLayout = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    target.deleteButtonLayout = Utils.findRequiredView(source, R.id.delete_button_layout, "field 'deleteButtonLayout'");
    target.dislikeIv = Utils.findRequiredViewAsType(source, R.id.dislike_iv, "field 'dislikeIv'", ImageView.class);
    target.cancelAction = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction'");
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields so a repeated call hits the check above.
    ProductDetailShareDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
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
