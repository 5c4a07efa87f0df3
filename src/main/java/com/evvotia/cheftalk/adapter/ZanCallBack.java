/*
 * Applies a finished praise or unpraise request to a post. It flips the post's praise flag
 * locally, adjusts its praise count and restyles the label, and after a praise it also shows a
 * ZanDialog2.
 */
package com.evvotia.cheftalk.adapter;

import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZToast;

class ZanCallBack extends ZCallBackWithProgress<RespBody<Object>> {
    final ZanClickListener outer;
    final RecipeProduct data;
    final TextView zanTv;
    ZanCallBack(ZanClickListener outer, RecipeProduct data, TextView zanTv) {
        this.outer = outer;
        this.data = data;
        this.zanTv = zanTv;
    }

    @Override
    public void callBack(RespBody<Object> response) {
        try {
            if (!fail) {
                // The result is a local flip, not read from the response: 0 becomes 1 and takes
                // the praise branch, and 1 becomes 0 and takes the unpraise branch.
                data.setIsPraise(data.getIsPraise() == 0 ? 1 : 0);
                if (data.getIsPraise() == 1) {
                    new ZanDialog2(outer.adapter.mContext).show();
                    data.setPraiseNum(data.getPraiseNum() + 1);
                    zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dianzan_yellow, 0, 0, 0);
                    zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
                    zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_FCB351));
                    ZToast.toast("点赞成功");
                } else {
                    data.setPraiseNum(data.getPraiseNum() - 1);
                    zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
                    zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_1C1C1E));
                    // A count that drops to zero shows the plain label text instead of a number.
                    // For example, a post with 1 praise that is unpraised goes to 0 and reads
                    // "点赞".
                    if (data.getPraiseNum() == 0) {
                        zanTv.setText("点赞");
                    } else {
                        zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
                    }
                    ZToast.toast("取消点赞成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
