/*
 * Looks up the title, refresh layout and list views by id and stores them in
 * AllCommentsOfRecipeActivity's fields. Each lookup requires the view to exist with the stated
 * type. unbind sets the same three fields back to null.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class AllCommentsOfRecipeActivity_ViewBinding implements Unbinder {
    private AllCommentsOfRecipeActivity target;

    public AllCommentsOfRecipeActivity_ViewBinding(AllCommentsOfRecipeActivity target) {
        // Looks in the activity window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AllCommentsOfRecipeActivity_ViewBinding(AllCommentsOfRecipeActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllCommentsOfRecipeActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.refreshLayout = null;
        target.moreRecyclerView = null;
    }
}
