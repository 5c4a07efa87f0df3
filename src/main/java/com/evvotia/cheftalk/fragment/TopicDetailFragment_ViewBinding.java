/*
 * Binds the list, refresh layout and empty view of a TopicDetailFragment layout to its fields,
 * failing at construction if an id is missing, and nulls them again in unbind.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class TopicDetailFragment_ViewBinding implements Unbinder {
    private TopicDetailFragment target;

    public TopicDetailFragment_ViewBinding(TopicDetailFragment target, View source) {
        this.target = target;
                target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
                target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
                target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLl'", LinearLayout.class);
            }

    @Override
    public void unbind() {
        TopicDetailFragment target = this.target;
        // A second unbind finds the target already cleared and throws, so unbind runs once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLl = null;
    }
}
