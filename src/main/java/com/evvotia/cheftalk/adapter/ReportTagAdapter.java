/*
 * Turns each report reason into a TextView from report_tv that shows its value, for the report
 * sheet's tag flow layout.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.KeyValue;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class ReportTagAdapter extends TagAdapter<KeyValue> {
    final ReportListCallback outer;
    final View bottomSheetView;
    ReportTagAdapter(ReportListCallback outer, List datas, View bottomSheetView) {
        super(datas);
        this.outer = outer;
        this.bottomSheetView = bottomSheetView;
    }

    @Override
    public View getView(FlowLayout parent, int position, KeyValue s) {
        // Inflating against the sheet's flow layout with attachToRoot false gives the tag that
        // parent's layout params, while the flow layout itself adds the view.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv,
                (ViewGroup) bottomSheetView.findViewById(R.id.flowlayoutBottomSheetReport), false);
        tv.setText(s.getValue());
        return tv;
    }

    @Override
    public boolean setSelected(int position, KeyValue t) {
        // Returning false preselects nothing here; the first reason is selected by
        // setSelectedList(0) instead.
        return false;
    }
}
