/*
 * Connects a PublishVideoProductActivity's view fields to the views in its layout, and detaches
 * them again. The two-argument constructor looks up each id in the given view tree and casts the
 * view to the field's type; it throws if a view is missing or has another type. The one-argument
 * constructor searches the activity's whole window. After one unbind call, a second call throws.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.cheftalk.R;
import com.xiasuhuei321.loadingdialog.view.LoadCircleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishVideoProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings were already cleared.
   */
  private PublishVideoProductActivity target;

  public PublishVideoProductActivity_ViewBinding(PublishVideoProductActivity target) {
    // The decor view holds the content only after setContentView, so build this binding after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoProductActivity_ViewBinding(PublishVideoProductActivity target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the lookup fails.
    target.loadCircleView = Utils.findRequiredViewAsType(source, R.id.lcv_circleload, "field 'loadCircleView'", LoadCircleView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.selectedTopicTv = Utils.findRequiredViewAsType(source, R.id.select_topic_tv, "field 'selectedTopicTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", TextInputEditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.service_description_et, "field 'contentEt'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TextView.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishVideoProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.loadCircleView = null;
    target.flowLayout = null;
    target.selectedTopicTv = null;
    target.titleEt = null;
    target.contentEt = null;
    target.tipLayout = null;
    target.publishButton = null;
    target.countTv = null;
    target.serviceImage = null;
  }
}
