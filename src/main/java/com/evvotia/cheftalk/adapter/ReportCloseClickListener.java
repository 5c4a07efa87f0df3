/*
 * Closes the report bottom sheet when its close icon is tapped, without sending a report.
 */
package com.evvotia.cheftalk.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.dialog.BottomReportDialog;

@NBSInstrumented
class ReportCloseClickListener implements View.OnClickListener {
    final ReportListCallback outer;
    final BottomReportDialog dialog;
    ReportCloseClickListener(ReportListCallback outer, BottomReportDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The dismiss sits between the NBS enter and exit calls, with the view click tracked last,
        // the same order the other click handlers in this package use.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
