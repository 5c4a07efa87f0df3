/*
 * Turns a fetched list of report reasons into a bottom sheet for reporting one comment. When the
 * response has data, it creates a BottomReportDialog and registers a setup listener. That listener
 * fills a TagFlowLayout with the reasons and wires tag taps, the close icon and the confirm
 * button, and then the sheet is shown. The chosen reason is kept in the activity's selectedTag.
 * Tag taps toggle it, and CommentReportLoginCallback reads it when the user confirms.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Takes the reason list for reporting a comment and opens the report sheet. Nothing is shown if
 * the body or its list is null.
 */
@NBSInstrumented
class CommentReportListCallBack extends ZCallBackWithProgress<RespBody<List<KeyValue>>> {
    /**
     * Supplies the fragment manager, the analytics category, the post used in the event text, and
     * the shared selectedTag field.
     */
    final PostDetailsActivity activity;
    /**
     * The comment being reported. It is passed on to the confirm listener, and the login callback
     * sends its id as thirdId.
     */
    final CommentPostBo commentPostBo;

    CommentReportListCallBack(final PostDetailsActivity activity, final CommentPostBo commentPostBo) {
        super();
        this.activity = activity;
        this.commentPostBo = commentPostBo;
    }

    @Override
    public void callBack(final RespBody<List<KeyValue>> data) {
        // With a null body or a null list, nothing is shown and selectedTag keeps its previous
        // value.
        if (data != null && data.data != null) {
            final List<KeyValue> items = data.data;
            // A new dialog is made for each response, so the close and confirm listeners below act
            // on this instance only.
            final BottomReportDialog dialog = new BottomReportDialog();
            // Setup waits until the sheet has inflated its view.
            dialog.setOnBottomSheetListener((view) -> {
                final TagFlowLayout mFlowLayout = (TagFlowLayout) view.findViewById(R.id.flowlayoutBottomSheetReport);
                mFlowLayout.setAdapter(new CommentReportTagAdapter(this, items, mFlowLayout));
                // Needs a non-empty list, because the first reason is preselected in both the
                // activity and the layout. selectedTag is the same activity field the post report
                // sheet uses, and it is reset here.
                activity.selectedTag = items.get(0);
                mFlowLayout.getAdapter().setSelectedList(0);
                mFlowLayout.setOnTagClickListener((v, tv, fl) -> {
                    // tv is the index of the tapped tag in items, and it is also logged as D, for
                    // example 2 for the third tag.
                    final KeyValue appointAttr = items.get(tv);
                    // Here G carries the reason key, not its label.
                    Application.APP.get().sentEvent(activity.mCategory, "Click", "A::帖子详情:评论举报弹窗_B::帖子:" + (StringUtil.isEmpty(activity.postBo.getTitle()) ? "" : activity.postBo.getTitle()) + "_C::" + activity.postBo.getId() + "_D::" + tv + "_E::_F::" + (StringUtil.isEmpty(activity.postBo.getAid()) ? "" : activity.postBo.getAid()) + "_G::" + appointAttr.getKey());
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
                    // Closing logs a cancel event that carries only the post title and id, then
                    // dismisses. selectedTag is left unchanged until the next sheet setup resets
                    // it.
                    Application.APP.get().sentEvent(activity.mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" + (StringUtil.isEmpty(activity.postBo.getTitle()) ? "" : activity.postBo.getTitle()) + "_C::" + activity.postBo.getId() + "_D::_E::_F::_G::取消");
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Confirm gets the comment, the sheet view for the typed text, and the dialog to
                // close on success.
                view.findViewById(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener(new CommentReportConfirmClickListener(this, view, commentPostBo, dialog));
            });
            // The sheet is shown with the tag bottomSheet through the activity's support fragment
            // manager. Each response with data adds a new sheet.
            dialog.show(activity.getSupportFragmentManager(), "bottomSheet");
        }
    }
}
