/*
 * Opens a report sheet for a post picked from the recommend list on the post details screen. When
 * the reason list arrives, it creates a BottomReportDialog whose setup listener fills a
 * TagFlowLayout and preselects the first reason in the activity's selectedTag. The listener also
 * wires tag toggling and the close icon, and attaches a RecommendedPostReportConfirmClickListener
 * to the confirm button. The post and its list position travel with that listener to submission.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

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
 * Takes the reason list for reporting a post from the recommend list and opens the report sheet. A
 * null body or null list shows no sheet.
 */
@NBSInstrumented
class RecommendedPostReportListCallBack extends ZCallBackWithProgress<RespBody<List<KeyValue>>> {
    /**
     * Supplies the fragment manager, the analytics category and the shared selectedTag.
     */
    final PostDetailsActivity activity;
    /**
     * Taken from the constructor rather than from activity.postBo, so the events here describe
     * this post.
     */
    final PostBo postBo;
    /**
     * Passed unchanged to the confirm listener, and callBack itself does not read it.
     */
    final int position;

    RecommendedPostReportListCallBack(final PostDetailsActivity activity, final PostBo postBo, final int position) {
        super();
        this.activity = activity;
        this.postBo = postBo;
        this.position = position;
    }

    @Override
    public void callBack(final RespBody<List<KeyValue>> data) {
        // A null body or a null list ends here, with no sheet and no change to selectedTag.
        if (data != null && data.data != null) {
            final List<KeyValue> items = data.data;
            final BottomReportDialog dialog = new BottomReportDialog();
            // The tag layout and buttons can only be wired once the sheet has inflated its view,
            // so all setup lives in this listener.
            dialog.setOnBottomSheetListener((view) -> {
                final TagFlowLayout mFlowLayout = (TagFlowLayout) view.findViewById(R.id.flowlayoutBottomSheetReport);
                // The adapter and the tap handler share items, so the tag at index tv is
                // items.get(tv).
                mFlowLayout.setAdapter(new RecommendedPostReportTagAdapter(this, items, mFlowLayout));
                // The reason list must hold at least one entry. The first reason is preselected
                // both in activity state and in the layout, so confirm works without a tap.
                // selectedTag lives on the activity and is reset each time a sheet is set up.
                activity.selectedTag = items.get(0);
                mFlowLayout.getAdapter().setSelectedList(0);
                mFlowLayout.setOnTagClickListener((v, tv, fl) -> {
                    // tv is the position of the tapped tag and is also logged as D.
                    final KeyValue appointAttr = items.get(tv);
                    // G logs the reason's value, whereas the comment sheet logs its key.
                    Application.APP.get().sentEvent(activity.mCategory, "Click", "A::帖子详情:推荐更多:举报弹窗_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + tv + "_E::_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()) + "_G::" + appointAttr.getValue());
                    // tapping the selected tag again clears the selection
                    if (activity.selectedTag != null && activity.selectedTag.getValue() == appointAttr.getValue()) {
                        activity.selectedTag = null;
                    }
                    else {
                        activity.selectedTag = appointAttr;
                    }
                    // Returning true reports the tap to the flow layout as handled.
                    return true;
                });
                view.findViewById(R.id.ivBottomSheetReportClose).setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The close event uses the action Close with G 关闭, unlike the Click and 取消
                    // pair in the other report sheets.
                    Application.APP.get().sentEvent(activity.mCategory, "Close", "A::帖子详情:推荐更多:举报弹窗_B::帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::_G::关闭");
                    // Dismissing leaves selectedTag as it was, and the next setup resets it to the
                    // first reason.
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Confirm gets the sheet view to read the typed text and the dialog to close it
                // after a successful report.
                view.findViewById(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener(new RecommendedPostReportConfirmClickListener(this, postBo, position, view, dialog));
            });
            // Shown with the same bottomSheet tag as the other report sheets, through the
            // activity's support fragment manager.
            dialog.show(activity.getSupportFragmentManager(), "bottomSheet");
        }
    }
}
