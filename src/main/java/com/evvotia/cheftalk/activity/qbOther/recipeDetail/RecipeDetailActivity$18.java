/*
 * Handles the reply to posting a comment on the recipe detail screen. On success it stores an
 * empty string under the cached input key "cai_pu_detail_" plus the recipe id and shows a toast.
 * It then raises the local comment count by one and calls loadCommentDataScroll.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class RecipeDetailActivity$18 extends ZCallBackWithProgress<RespBody<Integer>> {
    final RecipeDetailActivity detailActivity;

    RecipeDetailActivity$18(final RecipeDetailActivity detailActivity) {
        super();
        this.detailActivity = detailActivity;
    }

    @Override
    public void callBack(RespBody<Integer> response) {
        try {
            // Only the fail flag is checked here; the data body of the reply is never read.
            if (!fail) {
                Application.APP.get().mInputCache.put("cai_pu_detail_" + detailActivity.mId, "");
                ZToast.toast("评论成功");
                detailActivity.mDetail.setCommentNum(detailActivity.mDetail.getCommentNum() + 1);
                detailActivity.loadCommentDataScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
