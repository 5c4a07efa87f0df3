/*
 * Runs once the login check passes for a post report. It logs a confirm event and reads the typed
 * text. It stops with a toast when no reason is chosen or when a reason containing 其 has no text.
 * Otherwise it logs an input event and sends reportType, content, createdFrom and thirdId through
 * postTopic, and PostReportCallBack closes the sheet on success.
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
 * Builds and sends the report after the login check passes.
 */
class PostReportLoginCallback implements LoginCallback {
    /**
     * parent is the confirm listener, and parent.parent is the list callback that holds the
     * activity.
     */
    final PostReportConfirmClickListener parent;
    PostReportLoginCallback(final PostReportConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void callbackSucceed() {
        // Logged on every confirm before validation, so it appears even when a check then stops
        // submission.
        Application.APP.get().sentEvent(parent.parent.activity.mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" + (StringUtil.isEmpty(parent.mPostBo.getTitle()) ? "" : parent.mPostBo.getTitle()) + "_C::" + parent.mPostBo.getId() + "_D::_E::_F::_G::确定");
        EditText etInput = ((EditText) parent.view.findViewById(R.id.etBottomSheetReportTextInput));
        String inputStr = etInput.getText().toString();
        // A reason must be chosen, and tapping the chosen tag again sets selectedTag back to null.
        if (parent.parent.activity.selectedTag == null) {
            ZToast.toast("请选择举报理由");
            return;
        } else if (parent.parent.activity.selectedTag.getValue().contains("其") && StringUtil.isEmpty(inputStr)) {
            ZToast.toast("请输入举报原因");
            return;
        }
        Application.APP.get().sentEvent(parent.parent.activity.mCategory, "Input", "A::帖子详情:举报弹窗_B::帖子:" + (StringUtil.isEmpty(parent.mPostBo.getTitle()) ? "" : parent.mPostBo.getTitle()) + "_C::" + parent.mPostBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(parent.mPostBo.getAid()) ? parent.mPostBo.getAid() : "") + "_G::评论举报输入");
        // Starts from ZR.getDataMap, and the report fields are added to it.
        Map output = ZR.getDataMap();
        output.put("reportType", parent.parent.activity.selectedTag.getKey());
        // Only key "5" sends the typed text as content. Every other key sends the tag's value,
        // even if text was typed.
        output.put("content", "5".equals(parent.parent.activity.selectedTag.getKey()) ? inputStr : parent.parent.activity.selectedTag.getValue());
        output.put("createdFrom", 1);
        // thirdId is the post's id here, whereas the comment sheet sends the comment's id.
        output.put("thirdId", parent.mPostBo.getId());
        APIClient.getInstance().apiInterface.postTopic(output)
                .enqueue(new PostReportCallBack(this));
    }
}
