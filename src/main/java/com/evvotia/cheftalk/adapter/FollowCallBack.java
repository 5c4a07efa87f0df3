/*
 * Applies a follow or unfollow reply to a post. The server's status is stored on the post and
 * decides how the follow label is styled and whether a toast appears.
 */
package com.evvotia.cheftalk.adapter;

import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class FollowCallBack extends ZCallBackWithProgress<RespBody<MemberFollow>> {
    final MenuPostAdapter adapter;
    final RecipeProduct data;
    final TextView followTv;
    FollowCallBack(MenuPostAdapter adapter, RecipeProduct data, TextView followTv) {
        this.adapter = adapter;
        this.data = data;
        this.followTv = followTv;
    }


    @Override
    public void callBack(RespBody<MemberFollow> response) {
        try {
            if (!fail) {
                // A reply without data leaves both the post and the label unchanged.
                if (response.data == null) {
                    return;
                }
                // Unlike the collect and praise callbacks, the state comes from the response
                // status rather than a local flip, so the label matches what the server returned.
                data.setIsFollow(response.data.getStatus());
                if (response.data.getStatus() == 1) {
                    followTv.setText("已关注");
                    followTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                    followTv.setTextColor(followTv.getContext().getColor(R.color.color_8F8F8F));
                    // A follow shows the server's message only when isFirst is false, while an
                    // unfollow below always shows it.
                    if (!response.data.isFirst()) {
                        ZToast.toast(response.data.getToastMessage());
                    }
                } else {
                    followTv.setText("关注");
                    followTv.setTextColor(adapter.mContext.getResources().getColor(R.color.color_FA6E3D, null));
                    followTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
                    ZToast.toast(response.data.getToastMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
