/*
 * Connects MainActivity's view fields to views found under a root view, then clears them again.
 * The constructor looks up each view by id and assigns it directly onto the activity's fields,
 * throwing if a view is missing or has the wrong type. unbind nulls the same fields. The stored
 * target is cleared on the first unbind call, so each binding can be unbound once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class MainActivity_ViewBinding  implements Unbinder {
    private MainActivity target;

    /**
     * @param target 目标Activity
     */
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标Activity
     * @param source 查找控件的根视图
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // If the id is absent or the view is not of the requested class, findRequiredViewAsType
        // throws an exception that names the field through its description string.
        target.xiaoxiRed = Utils.findRequiredViewAsType(source, R.id.xiaoxi_red, "field 'xiaoxiRed'", TextView.class);
        target.zViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'zViewPager'", ViewPager.class);
        target.chushishuoTv = Utils.findRequiredViewAsType(source, R.id.first_page_title_tv, "field 'chushishuoTv'", TextView.class);
        target.tvHomePage2 = Utils.findRequiredViewAsType(source, R.id.tv_home_page2, "field 'tvHomePage2'", TextView.class);
        target.viewFabu = Utils.findRequiredViewAsType(source, R.id.view_fa_bu, "field 'viewFabu'", ImageView.class);
        target.xiaoxiTv = Utils.findRequiredViewAsType(source, R.id.xiaoxi_page_title_tv, "field 'xiaoxiTv'", TextView.class);
        target.myTv = Utils.findRequiredViewAsType(source, R.id.my_page_title_tv, "field 'myTv'", TextView.class);
        // container and viewStubBg are bound as plain View, so no class check is made for them.
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        target.viewStubBg = Utils.findRequiredView(source, R.id.viewStubBg, "field 'viewStubBg'");

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Reached on a second unbind, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is dropped before the fields are nulled, so the binding stops referencing the
        // activity even though it keeps existing.
        this.target = null;
        target.xiaoxiRed = null;
        target.zViewPager = null;
        target.chushishuoTv = null;
        target.tvHomePage2 = null;
        target.viewFabu = null;
        target.xiaoxiTv = null;
        target.myTv = null;
        target.container = null;
        target.viewStub = null;
        target.viewStubBg = null;


    }
}
