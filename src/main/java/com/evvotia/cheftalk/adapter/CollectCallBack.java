/*
 * Applies a finished collect or uncollect request to one post. It flips the post's collection flag
 * locally, adjusts its collection count and restyles the collect label to match.
 */
package com.evvotia.cheftalk.adapter;

import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class CollectCallBack extends ZCallBackWithProgress<RespBody<Object>> {
    final CollectClickListener outer;
    final RecipeProduct data;
    final TextView collectTv;
    CollectCallBack(CollectClickListener outer, RecipeProduct data, TextView collectTv) {
        this.outer = outer;
        this.data = data;
        this.collectTv = collectTv;
    }

    @Override
    public void callBack(RespBody<Object> response) {
        try {
            if (!fail) {
                // The new state comes from flipping the local flag, not from the response. A post
                // at 0 becomes 1 and takes the collected branch, and a post at 1 becomes 0 and
                // takes the other branch.
                data.setIsCollection(data.getIsCollection() == 0 ? 1 : 0);
                if (data.getIsCollection() == 1) {
                    ZToast.toast("收藏成功");

                    collectTv.setText("已收藏");
                    collectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_collect_yellow, 0, 0, 0);
                    data.setCollectionNum(data.getCollectionNum() + 1);
                    collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_FCB351));
                }
                else {
                    ZToast.toast("取消收藏成功");
                    collectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
                    data.setCollectionNum(data.getCollectionNum() - 1);
                    collectTv.setText("收藏");
                    collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_1C1C1E));
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the flag may already be flipped while the
            // label is only partly updated.
            e.printStackTrace();
        }
    }
}
