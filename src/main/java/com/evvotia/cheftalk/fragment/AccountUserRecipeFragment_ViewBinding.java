/*
 * Binds AccountUserRecipeFragment's annotated view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind. The constructor performs every lookup at bind
 * time, so a missing id or a view of the wrong class fails right away instead of later in the
 * fragment. unbind may run only once per binding.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class AccountUserRecipeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it is set to null by unbind to mark the binding cleared.
     */
    private AccountUserRecipeFragment target;

    public AccountUserRecipeFragment_ViewBinding(AccountUserRecipeFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given class,
        // naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // draftLayout is declared as a plain View, so it needs no type check.
        target.draftLayout = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout'");
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty'", FrameLayout.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLl'", LinearLayout.class);
        target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        AccountUserRecipeFragment target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view tree; any fragment code that runs after this and
        // touches them would get null.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.draftLayout = null;
        target.empty = null;
        target.emptyLl = null;
        target.emptyIv = null;
        target.emptyTv = null;
        target.nestedScrollView = null;
    }
}
