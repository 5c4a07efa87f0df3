/*
 * Connects a LevelPrivilegesActivity to its layout with ButterKnife. The constructor looks up each
 * required view by resource id and stores it in a field of the activity. It attaches click
 * listeners to eight of those views, and all eight forward to the activity's onViewClicked. Those
 * eight views are also kept in this binder's viewSource fields so that unbind can detach their
 * listeners. Construct once after the layout is in place and call unbind at most once, because a
 * second unbind throws IllegalStateException.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class LevelPrivilegesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LevelPrivilegesActivity target;

  /**
   * Holds the tvShuoming view only so unbind can remove its click listener. viewSource2 through
   * viewSource8 do the same for the other seven clickable views, in binding order.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  public LevelPrivilegesActivity_ViewBinding(LevelPrivilegesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw IllegalStateException with the quoted description,
   * and a view of the wrong class makes castView throw. The layout must therefore contain every id
   * below with a matching type. Binding stops at the first failure, leaving earlier fields set and
   * no later listeners attached.
   */
  public LevelPrivilegesActivity_ViewBinding(final LevelPrivilegesActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a lookup failure says what depended
    // on this view.
    view = Utils.findRequiredView(source, R.id.tvShuoming, "field 'tvShuoming' and method 'onViewClicked'");
    target.tvShuoming = Utils.castView(view, R.id.tvShuoming, "field 'tvShuoming'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The onViewClicked call is bracketed by NBSActionInstrumentation enter and exit calls. If
        // onViewClicked throws, the exit call is skipped.
        NBSActionInstrumentation.onClickEventEnter(p0);
        // Each clickable view in this binder calls this same method with the clicked view. For
        // example, a tap on tvJumpTask passes the view whose id is R.id.tvJumpTask.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same sequence as tvShuoming: look up, cast to ImageView, keep for unbind, then attach the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tvShuoming2, "field 'tvShuoming2' and method 'onViewClicked'");
    target.tvShuoming2 = Utils.castView(view, R.id.tvShuoming2, "field 'tvShuoming2'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.imgBackGround = Utils.findRequiredViewAsType(source, R.id.imgBackGround, "field 'imgBackGround'", ImageView.class);
    target.baojiTv = Utils.findRequiredViewAsType(source, R.id.baoji_tv, "field 'baojiTv'", TextView.class);
    target.nextTime = Utils.findRequiredViewAsType(source, R.id.nextTime, "field 'nextTime'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvJumpTask, "field 'tvJumpTask' and method 'onViewClicked'");
    target.tvJumpTask = Utils.castView(view, R.id.tvJumpTask, "field 'tvJumpTask'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The field name differs from the id: userAvatar comes from R.id.user_iv, and that view must
    // be a RoundishImageView.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userAvatar'", RoundishImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlLeve1 = Utils.findRequiredViewAsType(source, R.id.rlLeve1, "field 'rlLeve1'", RelativeLayout.class);
    target.rlLeve2 = Utils.findRequiredViewAsType(source, R.id.rlLeve2, "field 'rlLeve2'", RelativeLayout.class);
    target.rlLeve3 = Utils.findRequiredViewAsType(source, R.id.rlLeve3, "field 'rlLeve3'", RelativeLayout.class);
    // rlCsb is clickable, unlike the rlLeve1 to rlLeve3 rows bound just above. It is stored in
    // viewSource4.
    view = Utils.findRequiredView(source, R.id.rlCsb, "field 'rlCsb' and method 'onViewClicked'");
    target.rlCsb = Utils.castView(view, R.id.rlCsb, "field 'rlCsb'", RelativeLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlLeve4 = Utils.findRequiredViewAsType(source, R.id.rlLeve4, "field 'rlLeve4'", RelativeLayout.class);
    target.rlLeve5 = Utils.findRequiredViewAsType(source, R.id.rlLeve5, "field 'rlLeve5'", RelativeLayout.class);
    // Ids lin5_1, lin5_2, lin6_1 and lin7_1 feed fields named rlLeve5Vx, rlLeve5Dj, rlLeve6Dj and
    // rlLeve7Dj. Each of these views must be a RelativeLayout in the layout, whatever its id
    // suggests.
    view = Utils.findRequiredView(source, R.id.lin5_1, "field 'rlLeve5Vx' and method 'onViewClicked'");
    target.rlLeve5Vx = Utils.castView(view, R.id.lin5_1, "field 'rlLeve5Vx'", RelativeLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5_2, "field 'rlLeve5Dj' and method 'onViewClicked'");
    target.rlLeve5Dj = Utils.castView(view, R.id.lin5_2, "field 'rlLeve5Dj'", RelativeLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlLeve6 = Utils.findRequiredViewAsType(source, R.id.rlLeve6, "field 'rlLeve6'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin6_1, "field 'rlLeve6Dj' and method 'onViewClicked'");
    target.rlLeve6Dj = Utils.castView(view, R.id.lin6_1, "field 'rlLeve6Dj'", RelativeLayout.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlLeve7 = Utils.findRequiredViewAsType(source, R.id.rlLeve7, "field 'rlLeve7'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin7_1, "field 'rlLeve7Dj' and method 'onViewClicked'");
    target.rlLeve7Dj = Utils.castView(view, R.id.lin7_1, "field 'rlLeve7Dj'", RelativeLayout.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv3Lq = Utils.findRequiredViewAsType(source, R.id.tv3Lq, "field 'tv3Lq'", TextView.class);
    target.tv5Lq = Utils.findRequiredViewAsType(source, R.id.tv5Lq, "field 'tv5Lq'", TextView.class);
    target.tv5_2Lq = Utils.findRequiredViewAsType(source, R.id.tv5_2Lq, "field 'tv5_2Lq'", TextView.class);
    target.tv6Lq = Utils.findRequiredViewAsType(source, R.id.tv6Lq, "field 'tv6Lq'", TextView.class);
    target.tv7Lq = Utils.findRequiredViewAsType(source, R.id.tv7Lq, "field 'tv7Lq'", TextView.class);
    // The scroll view, the two toolbars, the empty-state views and the root layouts bound from
    // here on get no click handler in this binder.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", FrameLayout.class);
    target.mToolBar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'mToolBar2'", FrameLayout.class);
    // The names cross here. The field empty takes R.id.empty_layout as a FrameLayout, while
    // emptyLl takes R.id.empty as a LinearLayout.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty'", FrameLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLl'", LinearLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tvMyTitle, "field 'tvMyTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  /**
   * Drops the activity's view references and detaches the eight click listeners set by the
   * constructor.
   */
  @Override
  public void unbind() {
    LevelPrivilegesActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. After this, activity code that reads any of
    // them gets null.
    target.tvShuoming = null;
    target.tvShuoming2 = null;
    target.imgBackGround = null;
    target.baojiTv = null;
    target.nextTime = null;
    target.smartRefreshLayout = null;
    target.tvJumpTask = null;
    target.userAvatar = null;
    target.nameTv = null;
    target.titleIcon = null;
    target.userIcon = null;
    target.recyclerView = null;
    target.imgLevel = null;
    target.viewPager = null;
    target.rlLeve1 = null;
    target.rlLeve2 = null;
    target.rlLeve3 = null;
    target.rlCsb = null;
    target.rlLeve4 = null;
    target.rlLeve5 = null;
    target.rlLeve5Vx = null;
    target.rlLeve5Dj = null;
    target.rlLeve6 = null;
    target.rlLeve6Dj = null;
    target.rlLeve7 = null;
    target.rlLeve7Dj = null;
    target.tv3Lq = null;
    target.tv5Lq = null;
    target.tv5_2Lq = null;
    target.tv6Lq = null;
    target.tv7Lq = null;
    target.mScrollView = null;
    target.mToolBar = null;
    target.mToolBar2 = null;
    target.empty = null;
    target.emptyLl = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.img = null;
    target.tvMyTitle = null;
    target.rootView = null;
    target.rl = null;

    // Removing the listeners stops clicks from reaching the released activity. Each viewSource
    // field is non-null here, because a constructed binder has set all eight.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
  }
}
