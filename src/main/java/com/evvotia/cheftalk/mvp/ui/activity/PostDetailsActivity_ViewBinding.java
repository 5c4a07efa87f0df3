/*
 * Binds the views of a post details screen into fields of PostDetailsActivity and sends clicks on
 * six of them to its onViewClicked method. The constructor looks up each id under a root view,
 * casts it to the field's type and assigns it. It keeps its own reference to every view that gets
 * a click listener. unbind must be called once: it nulls the activity's fields and removes those
 * listeners, and a second call throws.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as cleared, which is what makes a
   * repeated unbind fail.
   */
  private PostDetailsActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners. back_layout has no
   * field on the activity at all.
   */
  private View viewRvTopUserIcon;

  private View viewTvTopUserName;

  private View viewTvTopAttention;

  private View viewTvTopAttentionChef;

  private View viewShareButton;

  private View viewBackLayout;

  /**
   * Uses the window's decor view as the search root, so it works only after the activity's content
   * view has been set; before that, the required lookups fail.
   */
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id or wrong view type stops construction with an
   * exception, leaving the later fields unassigned. The quoted text names the field or method in
   * that error.
   */
  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_topUserIcon, "field 'rvTopUserIcon' and method 'onViewClicked'");
    target.rvTopUserIcon = Utils.castView(view, R.id.rv_topUserIcon, "field 'rvTopUserIcon'", RoundishImageView.class);
    viewRvTopUserIcon = view;
    // The binding library's debouncing listener drops a click that arrives before the previous
    // click has returned to the main loop, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // All six click bindings call this same method, so the activity must tell them apart by
        // v's id. The enter and exit calls around it bracket the handler for click
        // instrumentation.
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topUserName, "field 'tvTopUserName' and method 'onViewClicked'");
    target.tvTopUserName = Utils.castView(view, R.id.tv_topUserName, "field 'tvTopUserName'", TextView.class);
    viewTvTopUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click binding use the combined find-and-cast lookup and get no local
    // reference, since unbind only has to null their fields.
    target.tvTopCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_topCreateTime, "field 'tvTopCreateTime'", TextView.class);
    target.ivTopGradeImage = Utils.findRequiredViewAsType(source, R.id.iv_topGradeImage, "field 'ivTopGradeImage'", ImageView.class);
    target.ivTopMedalImg = Utils.findRequiredViewAsType(source, R.id.iv_topMedalImg, "field 'ivTopMedalImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_topAttention, "field 'tvTopAttention' and method 'onViewClicked'");
    target.tvTopAttention = Utils.castView(view, R.id.tv_topAttention, "field 'tvTopAttention'", TextView.class);
    viewTvTopAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_topAttentionChef, "field 'tvTopAttentionChef' and method 'onViewClicked'");
    target.tvTopAttentionChef = Utils.castView(view, R.id.tv_topAttentionChef, "field 'tvTopAttentionChef'", TextView.class);
    viewTvTopAttentionChef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppBarLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onViewClicked'");
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", ImageButton.class);
    viewShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", RelativeLayout.class);
    target.dialogRoot = Utils.findRequiredViewAsType(source, R.id.dialog_root, "field 'dialogRoot'", ConstraintLayout.class);
    // dialog2_3 and viewDialogBg are stored as plain View, so no type check is made for them.
    target.dialog2_3 = Utils.findRequiredView(source, R.id.dialog2_3, "field 'dialog2_3'");
    target.dialog2Close = Utils.findRequiredViewAsType(source, R.id.dialog2_close, "field 'dialog2Close'", ImageView.class);
    target.dialog2 = Utils.findRequiredViewAsType(source, R.id.dialog2, "field 'dialog2'", ConstraintLayout.class);
    target.viewDialogBg = Utils.findRequiredView(source, R.id.viewDialogBg, "field 'viewDialogBg'");
    // Bound last, so a lookup failure anywhere above leaves this view without a listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    viewBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailsActivity target = this.target;
    // Copying to a local and nulling the field before clearing anything makes a second unbind
    // throw here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that runs must expect these fields to be null.
    target.rvTopUserIcon = null;
    target.tvTopUserName = null;
    target.tvTopCreateTime = null;
    target.ivTopGradeImage = null;
    target.ivTopMedalImg = null;
    target.tvTopAttention = null;
    target.tvTopAttentionChef = null;
    target.back = null;
    target.titleTv = null;
    target.shareButton = null;
    target.moreRecyclerView = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.parentView = null;
    target.dialogRoot = null;
    target.dialog2_3 = null;
    target.dialog2Close = null;
    target.dialog2 = null;
    target.viewDialogBg = null;

    // The listeners reach the activity through target, so removing them drops that reference from
    // the views. These calls expect the constructor to have finished.
    viewRvTopUserIcon.setOnClickListener(null);
    viewRvTopUserIcon = null;
    viewTvTopUserName.setOnClickListener(null);
    viewTvTopUserName = null;
    viewTvTopAttention.setOnClickListener(null);
    viewTvTopAttention = null;
    viewTvTopAttentionChef.setOnClickListener(null);
    viewTvTopAttentionChef = null;
    viewShareButton.setOnClickListener(null);
    viewShareButton = null;
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
  }
}
