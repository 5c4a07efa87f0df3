/*
 * Looks up every view the product-publishing screen needs under a root view, stores them into the
 * activity's fields, and wires six clickable views so each click is forwarded to the activity's
 * selectCircle method. The constructor does all lookups in one pass, and each lookup throws if its
 * id is missing or has the wrong type, so the layout must already be in place. The views that
 * carry listeners are also kept in this object's own fields, because unbind needs them to detach
 * the listeners after the activity's fields are cleared. unbind works once; a second call throws.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.CircleProgressView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private PublishProductActivity target;

  /**
   * Listener-carrying views are kept here so unbind can remove their listeners; three of them
   * (service image delete, explanation, cover image delete) have no field on the activity at all.
   */
  private View rlCircleLayoutView;

  private View coverClickLayoutView;

  private View coverLayoutView;

  private View serviceImageDeleteButtonView;

  private View explanationView;

  private View coverImageDeleteButtonView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found; the content view must be set before this runs.
   */
  public PublishProductActivity_ViewBinding(final PublishProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and its message uses the field
   * or method text given as the third argument.
   */
  public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
    this.target = target;

    target.tvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_titleSize, "field 'tvTitleSize'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvGrey = Utils.findRequiredViewAsType(source, R.id.tv_grey, "field 'tvGrey'", TextView.class);
    target.tgCircleLayout = Utils.findRequiredViewAsType(source, R.id.tg_circleLayout, "field 'tgCircleLayout'", TagFlowLayout.class);
    target.tgTopicLayout = Utils.findRequiredViewAsType(source, R.id.tg_topicLayout, "field 'tgTopicLayout'", TagFlowLayout.class);
    target.recommendedTag = Utils.findRequiredViewAsType(source, R.id.recommendedTag, "field 'recommendedTag'", TagFlowLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // Fetched as a plain View first because the same view is both a field and a click target;
    // castView then checks that it is a RelativeLayout before storing it.
    View view = Utils.findRequiredView(source, R.id.rl_circleLayout, "field 'rlCircleLayout' and method 'selectCircle'");
    target.rlCircleLayout = Utils.castView(view, R.id.rl_circleLayout, "field 'rlCircleLayout'", RelativeLayout.class);
    rlCircleLayoutView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap calls selectCircle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler for instrumentation; exit runs only if
        // selectCircle returns normally, since there is no finally.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.selectCircle(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewCir = Utils.findRequiredView(source, R.id.viewCir, "field 'viewCir'");
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", TextInputEditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.service_description_et, "field 'contentEt'", EditText.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tvTagGrey = Utils.findRequiredViewAsType(source, R.id.tv_tag_grey, "field 'tvTagGrey'", TextView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.clVideoLayout = Utils.findRequiredView(source, R.id.cl_videoLayout, "field 'clVideoLayout'");
    target.loadCircleView = Utils.findRequiredViewAsType(source, R.id.lcv_circleload, "field 'loadCircleView'", CircleProgressView.class);
    target.loadCircleView1 = Utils.findRequiredViewAsType(source, R.id.lcv_circleload1, "field 'loadCircleView1'", CircleProgressView.class);
    target.ivPlayIcon = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon'");
    // No cast here: the activity's coverClickLayout field takes a plain View, so the lookup result
    // is stored directly.
    view = Utils.findRequiredView(source, R.id.cover_click_layout, "field 'coverClickLayout' and method 'selectCircle'");
    target.coverClickLayout = view;
    coverClickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.selectCircle(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_layout, "field 'coverLayout' and method 'selectCircle'");
    target.coverLayout = view;
    coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.selectCircle(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_progressValue = Utils.findRequiredViewAsType(source, R.id.tv_progressValue, "field 'tv_progressValue'", TextView.class);
    target.tv_progressValue1 = Utils.findRequiredViewAsType(source, R.id.tv_progressValue1, "field 'tv_progressValue1'", TextView.class);
    target.goDraft = Utils.findRequiredViewAsType(source, R.id.goDraft, "field 'goDraft'", TextView.class);
    // Bound only for its click; the binding's own field is the only reference used to detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.service_image_delete_button, "method 'selectCircle'");
    serviceImageDeleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.selectCircle(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // As with the other five listeners, the click goes to selectCircle, and the passed view p0 is
    // the only thing telling the handler which view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_explanation, "method 'selectCircle'");
    explanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.selectCircle(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_image_delete_button, "method 'selectCircle'");
    coverImageDeleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.selectCircle(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears the target reference first, so a second call fails the null check, then every activity
   * field, then each listener, so the views no longer point back to the activity through these
   * listeners.
   */
  @Override
  public void unbind() {
    PublishProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleSize = null;
    target.tvLeft = null;
    target.tvGrey = null;
    target.tgCircleLayout = null;
    target.tgTopicLayout = null;
    target.recommendedTag = null;
    target.view1 = null;
    target.view2 = null;
    target.rlCircleLayout = null;
    target.viewCir = null;
    target.moreRecyclerView = null;
    target.titleEt = null;
    target.contentEt = null;
    target.publishButton = null;
    target.tagTv = null;
    target.tvTagGrey = null;
    target.serviceImage = null;
    target.coverImage = null;
    target.clVideoLayout = null;
    target.loadCircleView = null;
    target.loadCircleView1 = null;
    target.ivPlayIcon = null;
    target.coverClickLayout = null;
    target.coverLayout = null;
    target.tv_progressValue = null;
    target.tv_progressValue1 = null;
    target.goDraft = null;

    // Listeners are removed through the binding's own fields because the activity's
    // rlCircleLayout, coverClickLayout and coverLayout fields were just set to null.
    rlCircleLayoutView.setOnClickListener(null);
    rlCircleLayoutView = null;
    coverClickLayoutView.setOnClickListener(null);
    coverClickLayoutView = null;
    coverLayoutView.setOnClickListener(null);
    coverLayoutView = null;
    serviceImageDeleteButtonView.setOnClickListener(null);
    serviceImageDeleteButtonView = null;
    explanationView.setOnClickListener(null);
    explanationView = null;
    coverImageDeleteButtonView.setOnClickListener(null);
    coverImageDeleteButtonView = null;
  }
}
