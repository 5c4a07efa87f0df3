/*
 * Applies the result of a praise or favorite toggle to the recipe detail screen. The action string
 * given at construction picks the branch. "changepraise" updates the praise flag, the praise
 * count, its label, color and icon, and any other action updates the favorite flag, icon, label
 * and checkFavorite. A reply value of 1 means the item was added, and any other value means it was
 * removed. Each branch posts a RecipeEvent on the default EventBus after the screen state has been
 * changed.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.receiver.RecipeEvent;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZToast;

import org.greenrobot.eventbus.EventBus;

class RecipeDetailActivity$17 extends ZCallBack<RespBody<Integer>> {
    final RecipeDetailActivity detailActivity;
    /**
     * Matched with equals against "changepraise", and every other value takes the favorite branch;
     * a null action throws inside the try and is only printed.
     */
    final String action;

    RecipeDetailActivity$17(final RecipeDetailActivity detailActivity, final String action) {
        super();
        this.detailActivity = detailActivity;
        this.action = action;
    }

    @Override
    public void callBack(RespBody<Integer> response) {
        try {
            // Needs a reply that has not failed and a non-null Integer; otherwise nothing changes
            // and no event is posted.
            if (!fail && response.data != null) {
                RecipeEvent mEvent = new RecipeEvent();
                if (response.data == 1) { // 添加后
                    if (action.equals("changepraise")) {// 点赞
                        mEvent.setRecipeId(detailActivity.mId);
                        detailActivity.mDetail.setPraise(true);
                        // The count is adjusted locally, not reloaded: 9 becomes 10 and is shown
                        // through convertNumToStrUnit.
                        detailActivity.mDetail.setPraiseCount(detailActivity.mDetail.getPraiseCount() + 1);
                        detailActivity.parseTv.setText(TextViewKtxKt.convertNumToStrUnit(detailActivity.mDetail.getPraiseCount(), null));
                        detailActivity.parseTv.setTextColor(detailActivity.getResources().getColor(R.color.color_FCB351, null));
                        detailActivity.parseIv.setImageResource(R.mipmap.icon_dianzan_yellow);
                        ZanDialog2 zanDialog2 = new ZanDialog2(detailActivity);
                        zanDialog2.show();
                    } else {
                        mEvent.setType(1);
                        detailActivity.mDetail.setFavorite(true);
                        detailActivity.collectIv.setImageResource(R.mipmap.ic_collect_yellow);
                        detailActivity.collectTv.setTextColor(detailActivity.getResources().getColor(R.color.color_FCB351, null));
                        detailActivity.collectTv.setText("已收藏");
                        ZToast.toast("收藏成功");
                        // checkFavorite mirrors the favorite flag and goes back to false in the
                        // removal branch.
                        detailActivity.checkFavorite = true;
                        // While the author is not yet followed, the count of the author's
                        // favorited recipes is requested by the author's aid.
                        if (!detailActivity.mDetail.isFollow()) {
                            detailActivity.getFavAuthorRecipesCount(detailActivity.mDetail.getAid());
                        }
                    }
                    EventBus.getDefault().post(mEvent);
                } else { // 取消后
                    if (action.equals("changepraise")) {
                        mEvent.setRecipeId(detailActivity.mId);
                        detailActivity.mDetail.setPraise(false);
                        detailActivity.mDetail.setPraiseCount(detailActivity.mDetail.getPraiseCount() - 1);
                        // Removing a praise when the count is 1 gives 0, and then the plain praise
                        // label replaces the number.
                        if (detailActivity.mDetail.getPraiseCount() == 0) {
                            detailActivity.parseTv.setText("点赞");
                        } else {
                            detailActivity.parseTv.setText(TextViewKtxKt.convertNumToStrUnit(detailActivity.mDetail.getPraiseCount(), null));
                        }

                        detailActivity.parseTv.setTextColor(detailActivity.getResources().getColor(R.color.color_1C1C1E, null));
                        detailActivity.parseIv.setImageResource(R.mipmap.icon_dianzan);
                    } else {
                        // The favorite event carries type 1 and no recipe id, while the praise
                        // event carries the recipe id and no type.
                        mEvent.setType(1);
                        detailActivity.mDetail.setFavorite(false);
                        detailActivity.collectIv.setImageResource(R.mipmap.icon_collection);
                        detailActivity.collectTv.setText("收藏");
                        detailActivity.collectTv.setTextColor(detailActivity.getResources().getColor(R.color.color_1C1C1E, null));
                        ZToast.toast("取消收藏成功");
                        detailActivity.checkFavorite = false;
                    }
                    EventBus.getDefault().post(mEvent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
