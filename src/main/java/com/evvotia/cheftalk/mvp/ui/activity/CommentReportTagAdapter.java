/*
 * Renders each comment report reason as a TextView tag for the flow layout built in
 * CommentReportListCallBack. Selection is driven from outside, through setSelectedList and the tag
 * click listener, not by this adapter.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.KeyValue;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Tag adapter for the comment report reasons. Each tag shows the reason's label in report_tv,
 * inflated without attaching it to the layout.
 */
class CommentReportTagAdapter extends TagAdapter<KeyValue> {
    final CommentReportListCallBack callback;
    /**
     * Used as the inflation parent in getView, so report_tv gets layout params that suit the flow
     * layout.
     */
    final TagFlowLayout tagFlowLayout;

    CommentReportTagAdapter(final CommentReportListCallBack callback, final List datas, final TagFlowLayout tagFlowLayout) {
        // The reason list reaches TagAdapter as a raw List, and getView receives its entries as
        // KeyValue.
        super(datas);
        this.callback = callback;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(final FlowLayout parent, final int position, final KeyValue s) {
        final TextView tv = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, this.tagFlowLayout, false);
        // The tag shows the reason's value, while its key is only sent with the report.
        tv.setText(s.getValue());
        return tv;
    }

    /**
     * Returning false means the adapter marks no tag itself. The first tag is marked through
     * setSelectedList instead.
     */
    @Override
    public boolean setSelected(final int position, final KeyValue s) {
        return false;
    }
}
