/*
 * Submits a post report once the login check has passed. It reads the typed text from the sheet's
 * input field, checks the reason selected on the activity, logs two analytics events, fills the
 * common map from ZR.getDataMap and posts it with postTopic. Everything it reads comes through the
 * wrapped click listener: the activity's category and selected tag, the post and its list
 * position, and the sheet view. The reply is handled asynchronously by
 * RecommendedPostReportCallBack, which receives this object.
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
 * Runs only after the login check passes on the post report confirm button. It checks the chosen
 * reason and then reports the post itself.
 */
class RecommendedPostReportLoginCallback implements LoginCallback {
    /**
     * The source of all state the submit reads. It is passed on, through this object, to the
     * response callback.
     */
    final RecommendedPostReportConfirmClickListener clickListener;

    RecommendedPostReportLoginCallback(final RecommendedPostReportConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void callbackSucceed() {
        // The click event is logged before validation, so it fires even when a toast below stops
        // the submit. A missing title becomes an empty segment, e.g. "...帖子:_C::" followed by the
        // id.
        Application.APP.get().sentEvent(this.clickListener.callback.activity.mCategory, "Click", "A::帖子详情:推荐更多:举报弹窗_B::帖子:" + (StringUtil.isEmpty(this.clickListener.postBo.getTitle()) ? "" : this.clickListener.postBo.getTitle()) + "_C::" + this.clickListener.postBo.getId() + "_D::" + this.clickListener.position + "_E::_F::_G::确定");
        // The text is read before the checks because both the 其 rule and the key "5" branch below
        // depend on it.
        String reportContent = ((EditText) this.clickListener.view.findViewById(R.id.etBottomSheetReportTextInput)).getText().toString();
        // A second tap on the selected tag leaves no reason chosen, so submit stops here with a
        // prompt.
        if (this.clickListener.callback.activity.selectedTag == null) {
            ZToast.toast("请选择举报理由");
            return;
        }
        // A reason whose label contains 其 needs typed text before the report is sent.
        if (this.clickListener.callback.activity.selectedTag.getValue().contains("其") && StringUtil.isEmpty(reportContent)) {
            ZToast.toast("请输入举报原因");
            return;
        }
        // This input event is logged only after both checks pass. An empty aid leaves the F
        // segment blank.
        Application.APP.get().sentEvent(this.clickListener.callback.activity.mCategory, "Input", "A::帖子详情:推荐更多:举报弹窗_B::帖子:" + (StringUtil.isEmpty(this.clickListener.postBo.getTitle()) ? "" : this.clickListener.postBo.getTitle()) + "_C::" + this.clickListener.postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(this.clickListener.postBo.getAid()) ? this.clickListener.postBo.getAid() : "") + "_G::评论举报输入");
        Map map = ZR.getDataMap();
        map.put("reportType", this.clickListener.callback.activity.selectedTag.getKey());
        // for reason key "5" the typed text is sent instead of the reason label
        map.put("content", "5".equals(this.clickListener.callback.activity.selectedTag.getKey()) ? reportContent : this.clickListener.callback.activity.selectedTag.getValue());
        map.put("createdFrom", 1);
        // thirdId is the reported post's id, and the request goes to postTopic.
        map.put("thirdId", this.clickListener.postBo.getId());
        // enqueue returns at once, so the outcome of the report is known only in
        // RecommendedPostReportCallBack.
        APIClient.getInstance().apiInterface.postTopic(map).enqueue(new RecommendedPostReportCallBack(this));
    }
}
