/*
 * Supplies one TextView per report reason to the post report sheet's TagFlowLayout, showing the
 * reason's value. The sheet's listeners, not the adapter, decide which tag is selected.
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
 * Tag adapter for report reasons. Each tag shows its value in a report_tv view.
 */
class PostReportTagAdapter extends TagAdapter<KeyValue> {
    final PostReportListCallBack parent;
    /**
     * The parent that getView inflates against, so each tag gets flow layout params.
     */
    final TagFlowLayout tagFlowLayout;
    PostReportTagAdapter(final PostReportListCallBack parent, List datas, final TagFlowLayout tagFlowLayout) {
        super(datas);
        this.parent = parent;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, KeyValue tag) {
        // attachToRoot is false because the flow layout adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, tagFlowLayout, false);
        tv.setText(tag.getValue());
        return tv;
    }

    @Override
    public boolean setSelected(int position, KeyValue keyValue) {
        return false;
    }
}
