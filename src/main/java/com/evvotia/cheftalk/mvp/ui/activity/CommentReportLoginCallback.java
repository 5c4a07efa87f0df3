/*
 * Builds and sends a comment report once ZR.isLogin accepts the user. It logs a confirm event,
 * reads the typed text from the sheet, and validates the activity's selectedTag. It then logs an
 * input event, fills a data map with reportType, content, createdFrom and thirdId, and enqueues
 * commentReport with a CommentReportCallBack, which closes the sheet on success.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.widget.EditText;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.interf.LoginCallback;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.Map;

/**
 * Runs after login passes on the comment report confirm button. It makes the same checks as the
 * post report but sends to commentReport.
 */
class CommentReportLoginCallback implements LoginCallback {
    /**
     * The route back to the activity, the sheet view, the comment and the dialog.
     */
    final CommentReportConfirmClickListener clickListener;

    CommentReportLoginCallback(final CommentReportConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void callbackSucceed() {
        // The confirm event is logged before validation, so it is recorded even when a check then
        // stops submission.
        Application.APP.get().sentEvent(this.clickListener.callback.activity.mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" + (StringUtil.isEmpty(this.clickListener.callback.activity.postBo.getTitle()) ? "" : this.clickListener.callback.activity.postBo.getTitle()) + "_C::" + this.clickListener.callback.activity.postBo.getId() + "_D::_E::_F::_G::确定");
        // Read at confirm time, so it holds whatever was typed into the sheet before the tap.
        String reportContent = ((EditText) this.clickListener.view.findViewById(R.id.etBottomSheetReportTextInput)).getText().toString();
        // With no reason selected, for example after a second tap clears it, submission stops with
        // a prompt.
        if (this.clickListener.callback.activity.selectedTag == null) {
            ZToast.toast("请选择举报理由");
            return;
        }
        // A label containing 其 requires typed text.
        if (this.clickListener.callback.activity.selectedTag.getValue().contains("其") && StringUtil.isEmpty(reportContent)) {
            ZToast.toast("请输入举报原因");
            return;
        }
        Application.APP.get().sentEvent(this.clickListener.callback.activity.mCategory, "Input", "A::帖子详情:评论举报弹窗_B::帖子:" + (!StringUtil.isEmpty(this.clickListener.callback.activity.postBo.getTitle()) ? this.clickListener.callback.activity.postBo.getTitle() : "") + "_C::" + this.clickListener.callback.activity.postBo.getId() + "_D::_E::_F::_G::评论举报输入");
        // The map comes from ZR.getDataMap, and the report fields are added to it.
        Map map = ZR.getDataMap();
        map.put("reportType", this.clickListener.callback.activity.selectedTag.getKey());
        // for reason key "5" the typed text is sent instead of the reason label
        map.put("content", "5".equals(this.clickListener.callback.activity.selectedTag.getKey()) ? reportContent : this.clickListener.callback.activity.selectedTag.getValue());
        map.put("createdFrom", 1);
        // thirdId is the comment's id, while the analytics lines describe the activity's post.
        map.put("thirdId", this.clickListener.commentPostBo.getId());
        // The request runs asynchronously, and the sheet stays open until CommentReportCallBack
        // sees success.
        APIClient.getInstance().apiInterface.commentReport(map).enqueue(new CommentReportCallBack(this));
    }
}
