/*
 * Shows recommended users to follow, each row with an avatar, a nickname and a follow toggle.
 * setData replaces the list. onViewAttachedToWindow logs one impression per item, using the item's
 * isFirst flag as an already-reported marker. onBindViewHolder draws the follow state and wires
 * the button and the avatar. A follow tap goes through ZR.isLogin, then sends follow or
 * clearFollow, and changes the bean and button only when the callback reports no failure.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.FollowRequest;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.RecommendFollowList;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.MightInterestViewHolder;

import java.util.List;

@NBSInstrumented
public class MightInterestFragmentAdapter extends RecyclerView.Adapter<MightInterestViewHolder> {
    /**
     * Must be set through setData before the RecyclerView queries the adapter, because
     * getItemCount and the attach hook read its size directly.
     */
    List<RecommendFollowList> list;

    @NonNull
    @Override
    public MightInterestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.might_interest_viewholder, parent, false);
        return new MightInterestViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MightInterestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The size check skips positions beyond the current list. Setting isFirst on the item
        // itself means that scrolling back to a row does not log it again. A fresh list from
        // setData brings fresh flags.
        int position = holder.getLayoutPosition();
        if (list.size() > position) {
            RecommendFollowList info = list.get(position);
            if (!info.isFirst && getItemViewType(position) == 0) {
                list.get(position).isFirst = true;
                Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Impression",
                        "A::你可能感兴趣_B::_C::_D::" + position + "_E::" + info.getNickname() + "_F::" + info.getAid() + "_G::厨师展示");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MightInterestViewHolder holder, int position) {
        final int clickPosition = holder.getAdapterPosition();
        getItemViewType(clickPosition);
        final RecommendFollowList bean = list.get(clickPosition);
        ZR.setCircleImage(holder.mImageView, bean.getAvatar(), 100);
        holder.userNameTv.setText(bean.getNickname());
        // Same two styles as the callbacks below. Followed rows get a grey style and the
        // subscribed icon, and the others get an orange-bordered style.
        if (bean.isFollow()) {
            holder.followButton.setText("已关注");
            holder.followButton.setBackgroundResource(R.drawable.rectangle_with_corner_grey_nine);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.grey_B4));
            holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_subscribe, 0, 0, 0);
        } else {
            holder.followButton.setText("关注");
            holder.followButton.setBackgroundResource(R.drawable.rectangle_shape_with_border);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.orange_color));
            holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_not_subscribe, 0, 0, 0);
        }
        holder.followButton.setOnClickListener(v -> {
            // The request is built only inside the callback handed to ZR.isLogin.
            ZR.isLogin(v.getContext(), () -> {

                FollowRequest followRequest = new FollowRequest();
                followRequest.setFollowerAid(bean.getAid());
                // The direction is decided from bean.isFollow at tap time, so a state changed by
                // an earlier successful callback flips the next tap.
                if (bean.isFollow()) {
                    Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "CancelFollow", "A::你可能感兴趣_B::_C::_D::" + position + "_E::" + bean.getNickname()
                            + "_F::" + bean.getAid());
                    APIClient.getInstance().apiInterface.clearFollow(followRequest).enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
                        @Override
                        public void callBack(RespBody<PublishTopicSuccess> responseBody) {
                            try {
                                // fail comes from ZCallBackWithProgress. The bean and button
                                // change only on success, and any exception while updating, such
                                // as from missing response data, is only printed.
                                if (!fail) {
                                    bean.setFollow(false);
                                    holder.followButton.setText("关注");
                                    holder.followButton.setBackgroundResource(R.drawable.rectangle_shape_with_border);
                                    holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.orange_color));
                                    holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_not_subscribe, 0, 0, 0);
                                    ZToast.toast(responseBody.data.getToastMessage());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                } else {
                    Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Follow", "A::你可能感兴趣_B::_C::_D::" + position + "_E::" + bean.getNickname()
                            + "_F::" + bean.getAid());
                    APIClient.getInstance().apiInterface.follow(followRequest).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                        @Override
                        public void callBack(RespBody<ShareResponse> responseBody) {
                            try {
                                if (!fail) {
                                    bean.setFollow(true);
                                    holder.followButton.setText("已关注");
                                    holder.followButton.setBackgroundResource(R.drawable.rectangle_with_corner_grey_nine);
                                    holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.grey_B4));
                                    holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_subscribe, 0, 0, 0);
                                    // After a follow, the server's toast is shown only when
                                    // isFirst() is false.
                                    if (!responseBody.data.isFirst())
                                        ZToast.toast(responseBody.data.getToastMessage());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            });
        });
        holder.mImageView.setOnClickListener(v -> {
            // Re-reads the item at the adapter position captured when this row was bound.
            RecommendFollowList auth = list.get(clickPosition);
            Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Click", "A::你可能感兴趣_B::_C::_D::" + position
                    + "_E::" + auth.getNickname()
                    + "_F::" + auth.getAid() + "_G::厨师头像");

            Intent mIntent = new Intent(v.getContext(), UserActivity.class);
            mIntent.putExtra("USER_ID", auth.getAid());
            v.getContext().startActivity(mIntent);
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference, redraws all rows and logs the new size.
     */
    public void setData(List<RecommendFollowList> followList) {
        list = followList;
        notifyDataSetChanged();
        Logger.d("list" + list.size());
    }


}
