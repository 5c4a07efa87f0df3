/*
 * Connects QuestionFragment's three view fields and the iv_menu click handler to an inflated
 * layout, and clears them again on unbind. The constructor finds each view by id and fails if any
 * is missing. unbind nulls the fields and removes the listener.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    /**
     * Keeps the clicked view so that unbind can remove its listener.
     */
    private View view7f0a039a;

    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClickCaixi'");
        view7f0a039a = view;
        // The debouncing listener drops rapid repeat clicks, and the tracing calls wrap
        // onClickCaixi.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClickCaixi();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // A second unbind throws, because the target was nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;

        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
    }
}
