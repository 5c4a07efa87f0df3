/*
 * Callback for the avatar upload started by EditInfoActivity$9. It reaches the activity and the
 * ImageString through that runnable. It first hides the activity's loadCircleView, then branches
 * on the callback's fail flag: on success it stores the returned data as both the image URL and
 * the member's avatar, and otherwise it shows a toast.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class EditInfoActivity$9$1 extends ZCallBack<RespBody<String>> {
    final EditInfoActivity$9 parent;

    EditInfoActivity$9$1(final EditInfoActivity$9 parent) {
        this.parent = parent;
    }

    @Override
    public void callBack(RespBody<String> respBody) {
        // 8 is View.GONE. It is set before the branch, so the view is hidden on both success and
        // failure.
        this.parent.activity.loadCircleView.setVisibility(8);
        if (!this.fail) {
            this.parent.imageString.setLoading(false);
            this.parent.imageString.setImageUrl(respBody.data);
            this.parent.activity.member.setAvatar(respBody.data);
            return;
        }
        // Failure leaves the ImageString's loading flag, its URL and the member's avatar
        // unchanged.
        ZToast.toast("上传图像失败");
    }
}
