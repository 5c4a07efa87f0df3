/*
 * Binds JoinCommunityActivity's four view fields and its qrCode drawable under a root view, and
 * sends clicks on tvCopy and linBc to onViewClicked inside instrumentation enter and exit calls.
 * unbind nulls the view fields and detaches both listeners, and it can run only once per binding.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;

public class JoinCommunityActivity_ViewBinding implements Unbinder {
  private JoinCommunityActivity target;

  private View tvCopyView;

  private View linBcView;

  public JoinCommunityActivity_ViewBinding(JoinCommunityActivity target) {
    // The decor view is the lookup root, so setContentView must already have run, as it does in
    // JoinCommunityActivity.onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public JoinCommunityActivity_ViewBinding(final JoinCommunityActivity target, View source) {
    this.target = target;

    target.tvQh = Utils.findRequiredViewAsType(source, R.id.tvQh, "field 'tvQh'", TextView.class);
    View view;
    // The description strings name the field and the method. They appear in the
    // IllegalStateException thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.imgQrcode, "field 'imgQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linBc, "field 'linBc' and method 'onViewClicked'");
    target.linBc = Utils.castView(view, R.id.linBc, "field 'linBc'", LinearLayout.class);
    linBcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Loaded from the root view's context to fill the @BindDrawable field. unbind leaves this
    // field in place.
    target.qrCode = ContextCompat.getDrawable(source.getContext(), R.mipmap.wx_qrcode);
  }

  @Override
  public void unbind() {
    JoinCommunityActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQh = null;
    target.tvCopy = null;
    target.imgQrcode = null;
    target.linBc = null;

    // tvCopyView and linBcView are kept only so these listeners can be removed after the activity
    // fields are nulled.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    linBcView.setOnClickListener(null);
    linBcView = null;
  }
}
