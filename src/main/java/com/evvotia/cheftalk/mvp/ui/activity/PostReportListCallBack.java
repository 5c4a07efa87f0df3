/*
 * Opens the report sheet for the post shown in PostDetailsActivity once the reason list arrives.
 * The dialog's setup listener fills the tag layout, preselects the first reason in the activity's
 * shared selectedTag, and wires tag taps, the close icon and the confirm button.
 * PostReportConfirmClickListener, PostReportLoginCallback and PostReportCallBack then carry the
 * submission. Each response with data creates and shows a new dialog.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Receives the report reasons and shows the report bottom sheet. A null body or null list shows
 * nothing.
 */
@NBSInstrumented
class PostReportListCallBack extends ZCallBackWithProgress<RespBody<List<KeyValue>>> {
    /**
     * Supplies the fragment manager, the analytics category, isLogin's context and the shared
     * selectedTag.
     */
    final PostDetailsActivity activity;
    /**
     * The reported post. Its title, id and aid fill the event text, and its id later becomes
     * thirdId.
     */
    final PostBo mPostBo;
    PostReportListCallBack(final PostDetailsActivity activity, final PostBo mPostBo) {
        this.activity = activity;
        this.mPostBo = mPostBo;
    }

    @Override
    public void callBack(final RespBody<List<KeyValue>> adapter) {
        // With a null body or a null list, the method returns without a sheet and selectedTag is
        // left as it was.
        if (adapter != null && adapter.data != null) {
            final List<KeyValue> data = adapter.data;
            final BottomReportDialog dialog = new BottomReportDialog();
            // Setup runs only once the sheet's view is ready, so the findViewById calls below see
            // the inflated layout.
            dialog.setOnBottomSheetListener(view -> {
                TagFlowLayout flowLayout = view.findViewById(R.id.flowlayoutBottomSheetReport);
                // The adapter and the tap handler share the same data list, so a tag's position is
                // its index in data.
                flowLayout.setAdapter(new PostReportTagAdapter(this, data, flowLayout));
                // The first reason is preselected in both activity state and layout, so confirming
                // without tapping reports data.get(0). Expects at least one reason.
                activity.selectedTag = data.get(0);
                flowLayout.getAdapter().setSelectedList(0);
                flowLayout.setOnTagClickListener((view1, position, parent) -> {
                    KeyValue keyValue = data.get(position);
                    // Unlike the comment sheet, G here logs the reason's value, and D is the
                    // tapped position, for example 0 for the first tag.
                    Application.APP.get().sentEvent(activity.mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" + (StringUtil.isEmpty(mPostBo.getTitle()) ? "" : mPostBo.getTitle()) + "_C::" + mPostBo.getId() + "_D::" + position + "_E::_F::" + (!StringUtil.isEmpty(mPostBo.getAid()) ? mPostBo.getAid() : "") + "_G::" + keyValue.getValue());
                    // A tap toggles the selection. Matching the current selection clears it to
                    // null; otherwise the tapped tag becomes selected. Returning true marks the
                    // tap as handled.
                    if (activity.selectedTag != null && activity.selectedTag.getValue() == keyValue.getValue()) {
                        activity.selectedTag = null;
                    } else {
                        activity.selectedTag = keyValue;
                    }
                    return true;
                });
                View ivClose = view.findViewById(R.id.ivBottomSheetReportClose);
                // Cancel is logged before the dialog closes, and no report is sent.
                ivClose.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent(activity.mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" + (StringUtil.isEmpty(mPostBo.getTitle()) ? "" : mPostBo.getTitle()) + "_C::" + mPostBo.getId() + "_D::_E::_F::_G::取消");
                    // selectedTag is not cleared on cancel. The next sheet setup overwrites it
                    // with the first reason.
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                View textView = view.findViewById(R.id.tvBottomSheetReportConfirmBtn);
                // The confirm listener gets the sheet's view so it can read the text input at
                // click time.
                textView.setOnClickListener(new PostReportConfirmClickListener(this, mPostBo, view, dialog));
            });
            // Shown with the tag bottomSheet through the activity's support fragment manager.
            dialog.show(activity.getSupportFragmentManager(), "bottomSheet");
        }
    }
}
