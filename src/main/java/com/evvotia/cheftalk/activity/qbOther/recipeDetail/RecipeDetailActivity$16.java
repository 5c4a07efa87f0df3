/*
 * Handles the server reply to a follow or unfollow request from the recipe detail screen. It sets
 * the follow flag on the activity's mDetail and restyles two follow buttons so that they agree
 * with that flag. Any exception thrown while updating the views is caught and printed, so it does
 * not leave this callback.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class RecipeDetailActivity$16 extends ZCallBackWithProgress<RespBody<MemberFollow>> {
    /**
     * Activity whose mDetail follow flag and whose two follow buttons, gzTv and tvCelebrityGz,
     * this reply rewrites.
     */
    final RecipeDetailActivity detailActivity;

    RecipeDetailActivity$16(final RecipeDetailActivity detailActivity) {
        super();
        this.detailActivity = detailActivity;
    }

    @Override
    public void callBack(RespBody<MemberFollow> response) {
        try {
            // Only a reply that has not failed and has a data body changes anything; status 1
            // means followed, and any other status is treated as unfollowed.
            if (!fail && response.data != null) {
                if (response.data.getStatus() == 1) { // 1-关注
                    detailActivity.mDetail.setFollow(true);
                    detailActivity.gzTv.setText("已关注");
                    detailActivity.gzTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                    detailActivity.gzTv.setTextColor(detailActivity.gzTv.getContext().getColor(R.color.color_B4B4B4));
                    detailActivity.tvCelebrityGz.setText("已关注");
                    detailActivity.tvCelebrityGz.setBackgroundResource(R.drawable.follow_recipe);
                    detailActivity.tvCelebrityGz.setTextColor(detailActivity.tvCelebrityGz.getContext().getColor(R.color.color_FAC197));

                    // After a follow, the server's toast message is skipped when isFirst is true;
                    // the unfollow branch always shows it.
                    if (!response.data.isFirst()) {
                        ZToast.toast(response.data.getToastMessage());
                    }
                } else {//取消
                    detailActivity.mDetail.setFollow(false);
                    detailActivity.gzTv.setText("关注");
                    detailActivity.gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                    detailActivity.gzTv.setTextColor(detailActivity.gzTv.getContext().getColor(R.color.color_FA6E3D));
                    detailActivity.tvCelebrityGz.setText("关注");
                    detailActivity.tvCelebrityGz.setBackgroundResource(R.drawable.follow_recipe_no);
                    detailActivity.tvCelebrityGz.setTextColor(detailActivity.tvCelebrityGz.getContext().getColor(R.color.color_574133));

                    ZToast.toast(response.data.getToastMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
