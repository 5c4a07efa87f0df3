/*
 * Binds the five views MyInviteActivity uses to its fields, and clears them again. The
 * one-argument constructor looks them up under the window's decor view. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a wrong view type fails at bind time. unbind nulls
 * every field and refuses a second call.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
    private MyInviteActivity target;

    public MyInviteActivity_ViewBinding(MyInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInviteActivity_ViewBinding(MyInviteActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
        target.past_url = Utils.findRequiredViewAsType(source, R.id.past_url, "field 'past_url'", TextView.class);
        target.activateTv = Utils.findRequiredViewAsType(source, R.id.activate, "field 'activateTv'", TextView.class);
        target.unActivate = Utils.findRequiredViewAsType(source, R.id.un_activate, "field 'unActivate'", TextView.class);
    }

    @Override
    public void unbind() {
        MyInviteActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.taskLayout = null;
        target.past_url = null;
        target.activateTv = null;
        target.unActivate = null;
    }
}
