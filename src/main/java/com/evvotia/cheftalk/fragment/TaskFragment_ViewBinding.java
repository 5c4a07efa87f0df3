/*
 * Binds the views of an inflated task screen to fields of a TaskFragment and later releases them.
 * The constructor looks up each view by resource id under the given root and stores it in the
 * matching field, so it must run after inflation and before the fragment reads those fields.
 * unbind nulls the same fields and drops the fragment reference, so the two calls pair up once
 * each.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set from construction until unbind; null afterwards is how unbind
     * detects that the bindings were already cleared.
     */
    private TaskFragment target;

    /**
     * ButterKnife's required-view helpers throw with the quoted field description when an id is
     * absent from the root or the view has another type, so a layout missing any of these ids
     * fails here rather than later with a null field.
     */
    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;
                target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
                target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userAvatar'", RoundishImageView.class);
                target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TextView.class);
                target.chuzhiTv = Utils.findRequiredViewAsType(source, R.id.chuzhi_tv, "field 'chuzhiTv'", TextView.class);
                // Seven task slots follow, each a FrameLayout, a TextView and a divider; the text
                // views use ids named for the days of the week, and the seventh slot has no
                // divider.
                target.taskLayout1 = Utils.findRequiredViewAsType(source, R.id.task_1, "field 'taskLayout1'", FrameLayout.class);
                target.taskTv1 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInMonday, "field 'taskTv1'", TextView.class);
                // Dividers use findRequiredView, which checks presence only and returns a plain
                // View.
                target.taskDivider1 = Utils.findRequiredView(source, R.id.task_divider1, "field 'taskDivider1'");
                target.taskLayout2 = Utils.findRequiredViewAsType(source, R.id.task_2, "field 'taskLayout2'", FrameLayout.class);
                target.taskTv2 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInTuesday, "field 'taskTv2'", TextView.class);
                target.taskDivider2 = Utils.findRequiredView(source, R.id.task_divider2, "field 'taskDivider2'");
                target.taskLayout3 = Utils.findRequiredViewAsType(source, R.id.task_3, "field 'taskLayout3'", FrameLayout.class);
                target.taskTv3 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInWednesday, "field 'taskTv3'", TextView.class);
                target.taskDivider3 = Utils.findRequiredView(source, R.id.task_divider3, "field 'taskDivider3'");
                target.taskLayout4 = Utils.findRequiredViewAsType(source, R.id.task_4, "field 'taskLayout4'", FrameLayout.class);
                target.taskTv4 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInThursday, "field 'taskTv4'", TextView.class);
                target.taskDivider4 = Utils.findRequiredView(source, R.id.task_divider4, "field 'taskDivider4'");
                target.taskLayout5 = Utils.findRequiredViewAsType(source, R.id.task_5, "field 'taskLayout5'", FrameLayout.class);
                target.taskTv5 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInFriday, "field 'taskTv5'", TextView.class);
                target.taskDivider5 = Utils.findRequiredView(source, R.id.task_divider5, "field 'taskDivider5'");
                target.taskLayout6 = Utils.findRequiredViewAsType(source, R.id.task_6, "field 'taskLayout6'", FrameLayout.class);
                target.taskTv6 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInSaturday, "field 'taskTv6'", TextView.class);
                target.taskDivider6 = Utils.findRequiredView(source, R.id.task_divider6, "field 'taskDivider6'");
                target.taskLayout7 = Utils.findRequiredViewAsType(source, R.id.task_7, "field 'taskLayout7'", FrameLayout.class);
                target.taskTv7 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInSunday, "field 'taskTv7'", TextView.class);
                // check_button is also bound as a plain View, so only View methods are reachable
                // on it without a cast.
                target.check_button = Utils.findRequiredView(source, R.id.check_button, "field 'check_button'");
                target.nSvTaskFragment = Utils.findRequiredViewAsType(source, R.id.nSvTaskFragment, "field 'nSvTaskFragment'", NestedScrollView.class);
                target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
            }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the fragment's fields are still
        // reached through it; clearing it makes a second unbind throw below.
        TaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added to the constructor
        // needs a matching line.
        target.moreRecyclerView = null;
        target.userAvatar = null;
        target.topLayout = null;
        target.chuzhiTv = null;
        target.taskLayout1 = null;
        target.taskTv1 = null;
        target.taskDivider1 = null;
        target.taskLayout2 = null;
        target.taskTv2 = null;
        target.taskDivider2 = null;
        target.taskLayout3 = null;
        target.taskTv3 = null;
        target.taskDivider3 = null;
        target.taskLayout4 = null;
        target.taskTv4 = null;
        target.taskDivider4 = null;
        target.taskLayout5 = null;
        target.taskTv5 = null;
        target.taskDivider5 = null;
        target.taskLayout6 = null;
        target.taskTv6 = null;
        target.taskDivider6 = null;
        target.taskLayout7 = null;
        target.taskTv7 = null;
        target.check_button = null;
        target.nSvTaskFragment = null;
        target.tvLevel = null;
    }
}
