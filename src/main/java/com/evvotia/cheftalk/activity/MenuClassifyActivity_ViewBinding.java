/*
 * Connects MenuClassifyActivity's view fields to views found by id under a root view, and clears
 * them on unbind. The constructor assigns every lookup straight onto the activity, so the
 * activity's fields are usable only after construction succeeds. Each lookup throws if its id is
 * not found, and the typed lookups also throw when the view has the wrong class. unbind clears the
 * stored target first, then nulls every field the constructor set. A second call finds target null
 * and throws instead of clearing anything twice.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.MaxHeightScrollView;

public class MenuClassifyActivity_ViewBinding implements Unbinder {
    private MenuClassifyActivity target;

    /**
     * @param target 目标Activity
     */
    public MenuClassifyActivity_ViewBinding(MenuClassifyActivity target) {
        // Falls back to the window's decor view as the search root, which works only after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标Activity
     * @param source 查找控件的根视图
     */
    public MenuClassifyActivity_ViewBinding(MenuClassifyActivity target, View source) {
        this.target = target;
        // Untyped lookups like this one require the id to exist but accept any View subclass.
        target.topTagLayout = Utils.findRequiredView(source, R.id.topTagLayout, "field 'topTagLayout'");
        // Typed lookups also check the class. For example, a view with id tab_layout that is not a
        // TabLayout makes construction throw, and later fields stay unassigned.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.closeView = Utils.findRequiredView(source, R.id.closeView, "field 'closeView'");
        target.closeTagLayout = Utils.findRequiredView(source, R.id.close_tag_layout, "field 'closeTagLayout'");
        target.allTagLayout = Utils.findRequiredView(source, R.id.allTagLayout, "field 'allTagLayout'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // This id comes from the com.libRG R class, not the app's own R, but it is still searched
        // for under the same source view and must be a MaxHeightScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, com.libRG.R.id.scrollView, "field 'scrollView'", MaxHeightScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
        // viewStub is bound as a ViewStub, so this field refers to the stub object, which stays
        // valid only until something inflates it.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        target.viewStubBg = Utils.findRequiredView(source, R.id.viewStubBg, "field 'viewStubBg'");

    }

    @Override
    public void unbind() {
        MenuClassifyActivity target = this.target;
        // A binding can be unbound once; calling unbind again arrives here with target already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding no longer keeps the activity
        // reachable.
        this.target = null;
        target.topTagLayout = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.searchTv = null;
        target.titleTv = null;
        target.tvWhole = null;
        target.vLine = null;
        target.closeView = null;
        target.closeTagLayout = null;
        target.allTagLayout = null;
        target.recyclerView = null;
        target.mRecyclerView = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.textView7 = null;
        target.viewStub = null;
        target.viewStubBg = null;

    }
}
