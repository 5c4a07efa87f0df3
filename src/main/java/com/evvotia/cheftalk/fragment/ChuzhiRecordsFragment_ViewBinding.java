/*
 * Binds the single RecyclerView of a ChuzhiRecordsFragment from its inflated layout by id and
 * clears it again on unbind; a second unbind throws because the stored target is cleared first.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ChuzhiRecordsFragment_ViewBinding implements Unbinder {
  private ChuzhiRecordsFragment target;

  public ChuzhiRecordsFragment_ViewBinding(ChuzhiRecordsFragment target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChuzhiRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
  }
}
