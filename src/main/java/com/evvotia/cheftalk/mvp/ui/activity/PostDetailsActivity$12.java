/*
 * Handles the result of a follow or unfollow request on the post details screen. On success it
 * writes the returned status into the activity's postBo, refreshes both top follow buttons, shows
 * a toast and sends an analytics event. Status 1 counts as followed and any other value as not
 * followed.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZToast;

class PostDetailsActivity$12 extends ZCallBackWithProgress<RespBody<MemberFollow>> {
    final PostDetailsActivity activity;
    PostDetailsActivity$12(final PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(RespBody<MemberFollow> result) {
        try {
            // When the inherited fail flag is set, nothing is touched and the buttons keep their
            // previous state.
            if (!fail) {
                // The follow value and the compatible status both take the same returned status,
                // and the compatible flag marks that the post now holds it.
                activity.postBo.setFollow(result.data.getStatus());
                activity.postBo.setCompatibleFollow(true);
                activity.postBo.setCompatibleStatus(result.data.getStatus());
                activity.successfulOperation();
                activity.tvTopAttention.setSelected(result.data.getStatus() == 1);
                activity.tvTopAttentionChef.setSelected(result.data.getStatus() == 1);
                activity.tvTopAttention.setText(result.data.getStatus() == 1 ? "已关注" : "关注");
                activity.tvTopAttentionChef.setText(result.data.getStatus() == 1 ? "已关注" : "关注");
                if (result.data.getStatus() == 1) {
                    ZToast.toast("已关注");
                    // Empty titles and aids become empty text in the label, so a title of Soup, id
                    // 7 and an empty aid give a label ending in ":Soup_C::7_D::_E::_F::".
                    Application.APP.get().sentEvent(activity.mCategory, "Follow", "A::帖子详情_B::帖子:" + (StringUtil.isEmpty(activity.postBo.getTitle()) ? "" : activity.postBo.getTitle()) + "_C::" + activity.postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(activity.postBo.getAid()) ? activity.postBo.getAid() : ""));
                } else {
                    ZToast.toast("已取消关注");
                    Application.APP.get().sentEvent(activity.mCategory, "CancelFollow", "A::帖子详情_B::帖子:" + (StringUtil.isEmpty(activity.postBo.getTitle()) ? "" : activity.postBo.getTitle()) + "_C::" + activity.postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(activity.postBo.getAid()) ? activity.postBo.getAid() : ""));
                }
            }
        } catch (Exception e) {
            // An exception, for example from a null data field, is only printed, and updates made
            // before it stay in place.
            e.printStackTrace();
        }
    }
}
